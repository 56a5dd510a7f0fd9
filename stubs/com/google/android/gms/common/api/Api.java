// Stand-in for GMS base's Api and its Client: sign-in need, scopes, the service it got and disconnects.
package com.google.android.gms.common.api;

import java.util.Set;

import com.google.android.gms.common.internal.IAccountAccessor;

public final class Api {

    private Api() {
    }

    public static class Client {

        private final boolean signIn;
        private final Set<Object> scopes;

        /** The account accessor and scopes the remote service was asked with. */
        public IAccountAccessor remoteServiceAccessor;
        public Set<?> remoteServiceScopes;
        public boolean connected;

        /** Why it was disconnected, once it was. */
        public String disconnectReason;

        public Client(boolean requiresSignIn, Set<Object> scopes) {
            this.signIn = requiresSignIn;
            this.scopes = scopes;
        }

        public boolean requiresSignIn() {
            return this.signIn;
        }

        public void getRemoteService(IAccountAccessor accessor, Set<?> scopes) {
            this.remoteServiceAccessor = accessor;
            this.remoteServiceScopes = scopes;
            this.connected = true;
        }

        public Set<Object> getScopesForConnectionlessNonSignIn() {
            return this.scopes;
        }

        public void disconnect(String reason) {
            this.disconnectReason = reason;
            this.connected = false;
        }

        public void disconnect() {
            disconnect("disconnect");
        }
    }
}
