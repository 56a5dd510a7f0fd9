// Stand-in for GMS base's SignInCoordinator: scopes, sign-in client and connection callbacks.
package com.google.android.gms.common.api.internal;

import java.util.Set;

import com.google.android.gms.common.api.Api;

public final class SignInCoordinator {

    public final Set<Object> scopes;
    public final Api.Client signInClient;
    public final D6.e0_2 callbacks;

    public SignInCoordinator(Set<Object> scopes, Api.Client signInClient, D6.e0_2 callbacks) {
        this.scopes = scopes;
        this.signInClient = signInClient;
        this.callbacks = callbacks;
    }
}
