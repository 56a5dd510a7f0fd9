// Stand-in for Firebase Performance's session: its id, converted to session messages.
package com.google.firebase.perf.session;

import java.util.List;

public final class PerfSession {

    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The sessions as messages, in order (none is verbose, so nothing is moved first); null when there are none. */
    public static com.google.firebase.perf.v1.PerfSession[] buildAndSort(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        com.google.firebase.perf.v1.PerfSession[] messages = new com.google.firebase.perf.v1.PerfSession[sessions.size()];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = new com.google.firebase.perf.v1.PerfSession(sessions.get(i).sessionId);
        }
        return messages;
    }
}
