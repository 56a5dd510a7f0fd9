// Stands in for the Firestore client's list of aggregate fields (renamed).
package r4;

import com.google.firebase.firestore.AggregateField;
import java.util.ArrayList;

public class d0_2 extends ArrayList<AggregateField> {}
