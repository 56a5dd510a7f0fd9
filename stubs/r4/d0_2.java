// Stands in for the Firestore client's list of aggregate fields (renamed).
package r4;

import java.util.ArrayList;

public class d0_2 extends ArrayList<d_2> {}
