// Stand-in for GMS base's SignInCoordinator: scopes, sign-in client and connection callbacks.
package com.google.android.gms.common.api.internal;

import java.util.Set;

import com.google.android.gms.common.api.Api;

public final class SignInCoordinator {

    public final Set<Object> scopes;
    public final Api.Client signInClient;
    public final zabu callbacks;

    public SignInCoordinator(Set<Object> scopes, Api.Client signInClient, zabu callbacks) {
        this.scopes = scopes;
        this.signInClient = signInClient;
        this.callbacks = callbacks;
    }
}
