// Stand-in for Firestore's Function, here mapping a row.
package com.google.firebase.firestore.util;

public interface Function<A, B> {
    B apply(A input);
}
