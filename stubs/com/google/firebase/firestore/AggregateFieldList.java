// Stands in for the Firestore client's list of aggregate fields.
package com.google.firebase.firestore;

import java.util.ArrayList;

public class AggregateFieldList extends ArrayList<AggregateField> {}
