/*
 * Tests two behaviours of SdkSession. First, getInstance builds one shared session and returns
 * that same session on later calls. Second, resolveConfig reads a config value from the "client"
 * preferences only after a presence entry has been written there. Each test builds its session
 * through the session helper, and the @After hook clears the static instance between tests.
 */
package app.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import app.request.RequestParams;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SdkSession: one shared session, and its config read from the client's preferences. */
@RunWith(RobolectricTestRunner.class)
public class SdkSessionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private final SharedPreferences preferences = context.getSharedPreferences("client", Context.MODE_PRIVATE);

    @After
    public void forgetSession() {
        // Clearing the static field lets each test's first getInstance call build a fresh session;
        // otherwise the "main"/"key-1" session from one test would still be returned in the next.
        SdkSession.instance = null;
    }

    private SdkSession session(String name, String apiKey) {
        // Every session here shares the same preferences object, which is where resolveConfig
        // looks for its entries.
        return SdkSession.getInstance(new SessionTarget(new ServerSettings(name), new ApiClient(preferences)),
                new RequestParams(apiKey), context, new MultiRoleAdapter(15));
    }

    @Test
    public void getInstanceMakesOneSessionAndIgnoresLaterArguments() {
        SdkSession first = session("main", "key-1");
        // The second call passes a different name and key yet gets back the same object, so
        // getInstance drops arguments after the first call.
        assertSame(first, session("other", "key-2"));
        assertEquals("main", first.getName());
        assertEquals("key-1", first.getApiKey());
        // appInfo is filled from the context handed to the first call: its package name and the id
        // InstallIdSource reports for it.
        assertEquals(context.getPackageName(), first.appInfo.packageName);
        assertEquals(InstallIdSource.get(context), first.appInfo.installId);
    }

    @Test
    public void resolveConfigReadsThePreferenceOnlyWhenItsKeyIsSet() {
        SdkSession session = session("main", "key");
        // With neither preference entry written yet, resolveConfig returns null.
        assertNull(session.resolveConfig());
        // The names are the code's byte arrays as they stand (the transform leaves them as they are).
        String presence = new String(new byte[] {-60, 54, -108, 111, 53, 94, 71, 13, 72, -94, -91}, StandardCharsets.UTF_8);
        String value = new String(new byte[] {-86, 1, -81, 8, -122, -122, -43, 2, 101, 30, 62}, StandardCharsets.UTF_8);
        // commit writes both entries before returning, so the very next resolveConfig call sees
        // them; the value entry supplies the text returned.
        preferences.edit().putString(presence, "").putString(value, "config").commit();
        assertEquals("config", session.resolveConfig());
    }
}
