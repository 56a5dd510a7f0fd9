// Stand-in for Firebase Messaging's entry class: only the static field the topic continuation reads.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    /** Read before a topic operation is submitted; nothing is set here. */
    public static Object l;

    private FirebaseMessaging() {
    }
}
