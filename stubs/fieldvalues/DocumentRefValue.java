// Stand-in for Firestore's DocumentReference: its client and its path.
package fieldvalues;

import com.google.firebase.firestore.FirebaseFirestore;

public final class DocumentRefValue {

    public final FirebaseFirestore firestore;

    private final String path;

    public DocumentRefValue(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
