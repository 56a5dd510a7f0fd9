/*
 * Checks the accessibility-permission channel: whether the app's accessibility service counts as
 * enabled, and that the open-settings call starts the system accessibility settings screen.
 * Settings.Secure values are written into the app's content resolver before each isEnabled() call,
 * which sends one channel call and returns its raw value.
 */
package xyz.velvira.galaxy.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.velvira.galaxy.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityPermissionChannelTest {

    private static final String CHANNEL = "xyz.velvira.galaxy/accessibility_permission";

    private final AppHarness harness = new AppHarness();

    @Test
    public void theServiceIsEnabledOnlyWithAccessibilityOnAndItsComponentListed() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Nothing is set yet, so the reply is false.
        assertEquals(false, isEnabled());

        // The component is listed, second in a colon-separated list, but the master switch is
        // still off, so the reply stays false.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other.app/other.app.Service:xyz.velvira.galaxy/xyz.velvira.galaxy.XiaomiBatteryModeAccessibilityService");
        assertEquals(false, isEnabled());

        // Only with ACCESSIBILITY_ENABLED set to 1 as well does the check turn true.
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        assertEquals(true, isEnabled());
    }

    @Test
    public void openAccessibilitySettingsStartsTheSettingsScreen() {
        // The call replies true, and the started intent carries the accessibility-settings action.
        assertEquals(true, harness.call(CHANNEL, "openAccessibilitySettings", null).value);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS,
                shadowOf(harness.activity()).getNextStartedActivity().getAction());
    }

    private Object isEnabled() {
        return harness.call(CHANNEL, "isAccessibilityServiceEnabled", null).value;
    }
}
