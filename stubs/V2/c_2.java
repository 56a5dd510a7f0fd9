// Stand-in for GMS base's API client: sign-in need, scopes, the service it got and disconnects.
package V2;

import java.util.Set;

import com.google.android.gms.common.internal.IAccountAccessor;

public class c_2 {

    private final boolean signIn;
    private final Set<Object> scopes;

    /** The account accessor and scopes the remote service was asked with. */
    public IAccountAccessor e;
    public Set<?> f;
    public boolean g;

    /** Why it was disconnected, once it was. */
    public String h;

    public c_2(boolean requiresSignIn, Set<Object> scopes) {
        this.signIn = requiresSignIn;
        this.scopes = scopes;
    }

    /** requiresSignIn */
    public boolean k() {
        return this.signIn;
    }

    /** getRemoteService */
    public void a(IAccountAccessor accessor, Set<?> scopes) {
        this.e = accessor;
        this.f = scopes;
        this.g = true;
    }

    /** the scopes the client asks for */
    public Set<Object> c() {
        return this.scopes;
    }

    /** disconnect with a reason */
    public void d(String reason) {
        this.h = reason;
        this.g = false;
    }

    public void disconnect() {
        d("disconnect");
    }
}
