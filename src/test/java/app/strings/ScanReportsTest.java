/*
 * Checks the JSON writers behind the scan reports: PackageInfoJson fills a JSONObject from either
 * a list of TimedDetection findings or a set of ListenerRegistry objects. IntArrayHolder,
 * SettingsJson and LazyText produce the smaller pieces. Key names are never asserted; the helpers
 * collect an object's values whatever their keys and require a single array where one is expected.
 * A finding's digest comes from the real file at the app's publicSourceDir, so a temporary APK is
 * written first.
 */
package app.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.aheaditec.talsec_security.security.api.SuspiciousAppInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Android PackageInfo, ApplicationInfo and org.json classes for these
 * JVM tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanReportsTest {

    /**
     * Each test gets a fresh directory that is deleted afterwards, so the written APK never
     * outlives its test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The report's names stay hidden: values are found whatever their key. */
    private static List<Object> values(JSONObject json) throws Exception {
        List<Object> values = new ArrayList<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            values.add(json.get(keys.next()));
        }
        return values;
    }

    private static JSONArray onlyArray(JSONObject json) throws Exception {
        // Fails unless the object has exactly one key, then casts that key's value to a JSONArray.
        assertEquals(1, json.length());
        return (JSONArray) values(json).get(0);
    }

    @Test
    public void findingsReportDescribesEachAppWithItsApkDigest() throws Exception {
        File apk = folder.newFile("base.apk");
        // The digest in the report is computed from these three file bytes, so the expected hex
        // string below depends on them.
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.sms";
        info.firstInstallTime = 1234L;
        info.requestedPermissions = new String[] {"android.permission.READ_SMS"};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.publicSourceDir = apk.getPath();
        TimedDetection finding = new TimedDetection(new SuspiciousAppInfo(info, "sms", Set.of()), 7L, "reads sms");
        ArrayList<TimedDetection> findings = new ArrayList<>(List.of(finding));

        JSONObject report = new JSONObject();
        new PackageInfoJson(findings).populate(report);

        JSONObject entry = onlyArray(report).getJSONObject(0);
        List<Object> written = values(entry);
        assertTrue(written.contains("com.example.sms"));
        assertTrue(written.contains(1234L));
        assertTrue(written.contains("039058c6f2c0cb492c533b0a4d14ef77cc0f78abccced5287d84a1a2011cfb81"));
        // The permissions array is found by scanning for any array value whose first item is
        // READ_SMS.
        boolean permissions = false;
        for (Object value : written) {
            permissions |= value instanceof JSONArray && "android.permission.READ_SMS".equals(((JSONArray) value).get(0));
        }
        assertTrue(permissions);
        // packageToJson alone writes the same entry
        assertEquals(entry.toString(), PackageInfoJson.packageToJson(finding).toString());
    }

    @Test
    public void registriesReportHoldsOneEntryPerNonEmptyRegistry() throws Exception {
        ListenerRegistry hit = new ListenerRegistry();
        hit.register(new IntArrayHolder(new int[] {0, 2}));
        // Registering an equal holder twice leaves one listener, since IntArrayHolder compares by
        // array contents.
        hit.register(new IntArrayHolder(new int[] {0, 2}));
        assertEquals(1, hit.listeners.size());
        // The second registry is empty and adds no entry to the report.
        LinkedHashSet<ListenerRegistry> registries = new LinkedHashSet<>(List.of(hit, new ListenerRegistry()));

        JSONObject report = new JSONObject();
        new PackageInfoJson(registries).populate(report);

        JSONArray entries = onlyArray(report);
        assertEquals(1, entries.length());
        // The single entry holds one array, the indices 0 and 2 of the registered holder.
        JSONArray ruleIndices = onlyArray(entries.getJSONObject(0));
        assertEquals("[0,2]", ruleIndices.toString());
    }

    @Test
    public void intArrayHolderWritesItsValuesAsOneArray() throws Exception {
        JSONObject json = new JSONObject();
        new IntArrayHolder(new int[] {4, 5, 6}).populate(json);

        assertEquals("[4,5,6]", onlyArray(json).toString());
        assertEquals(new IntArrayHolder(new int[] {4, 5, 6}), new IntArrayHolder(new int[] {4, 5, 6}));
    }

    @Test
    public void settingsJsonWritesTheDetailAndAnExpiryWhenSet() throws Exception {
        SettingsJson settings = new SettingsJson();
        settings.detail = new DetailRecord("cached config");
        // With only the detail set the JSON has one value; setting expiry adds 99 as a second
        // value.
        assertEquals(List.of("cached config"), values(settings.toJson()));

        settings.expiry = 99L;
        List<Object> written = values(settings.toJson());
        assertEquals(2, written.size());
        assertTrue(written.containsAll(List.of("cached config", 99L)));
    }

    @Test
    public void lazyTextGivesOneSessionIdForTheProcess() {
        String id = LazyText.text();
        assertNotNull(id);
        // The id is 36 characters, and assertSame shows the second call returns the same String
        // object rather than a new one.
        assertEquals(36, id.length());
        assertSame(id, LazyText.text());
    }
}
