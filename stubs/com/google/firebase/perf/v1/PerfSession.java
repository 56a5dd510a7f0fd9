// Stand-in for Firebase Performance's PerfSession message: a session id.
package com.google.firebase.perf.v1;

public final class PerfSession {

    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
