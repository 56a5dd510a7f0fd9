// Stand-in for Firestore's Index.QueryScope protobuf enum.
package index;

import com.google.protobuf.Internal.EnumLite;

/**
 * Unlike a generated protobuf enum, this one has no UNRECOGNIZED constant.
 */
public enum CollectionScope implements EnumLite {
    QUERY_SCOPE_UNSPECIFIED(0),
    COLLECTION(1),
    COLLECTION_GROUP(2);

    private final int number;

    CollectionScope(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
