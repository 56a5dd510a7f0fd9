// Stand-in for GMS sign-in's SignInCoordinator: scopes, sign-in client and connection callbacks.
package W2;

import java.util.Set;

import com.google.android.gms.common.api.Api;

public final class x_2 {

    public final Set<Object> k;
    public final Api.Client m;
    public final D6.e0_2 n;

    public x_2(Set<Object> scopes, Api.Client signInClient, D6.e0_2 callbacks) {
        this.k = scopes;
        this.m = signInClient;
        this.n = callbacks;
    }
}
