/*
 * Holds one process-wide SDK session, created lazily from a target's settings and client, the
 * app's package metadata, an install id and local storage. Its getters serve InstallIdSource.
 * resolveConfig passes two byte tables through ApiClient.transform, checks the first resulting
 * string as a key on the client, and if present returns the preference stored under the second.
 */
package app.strings;

import android.content.Context;
import android.content.pm.PackageManager;

import app.camera.workaround.TaggedDelegate;
import app.request.RequestParams;

import java.nio.charset.StandardCharsets;

public final class SdkSession implements InstallIdSource {

    public static volatile SdkSession instance;
    public final String name;
    public final ApiClient client;
    public final String sessionId;
    public final AppMetadata appInfo;
    public final String apiKey;
    public final LocalStorage storage;
    public final TaggedDelegate cache;

    public SdkSession(String name, ApiClient client, String sessionId, AppMetadata appInfo, String apiKey, LocalStorage storage) {
        this.name = name;
        this.client = client;
        this.sessionId = sessionId;
        this.appInfo = appInfo;
        this.apiKey = apiKey;
        this.storage = storage;
        // Per-session TaggedDelegate built with a fixed argument of 12.
        this.cache = new TaggedDelegate(12);
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public StorageReader getStorage() {
        return storage;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    public String resolveConfig() {
        // The API client doubles as the preference store.
        PrefsStore store = client;
        byte[] key = {-60, 54, -108, 111, 53, 94, 71, 13, 72, -94, -91};
        byte[] out = {-120, -63, -53, 23, 28, 120, -43, -5, -119, -118, 31};
        ApiClient.transform(key, out);
        if (store.hasKey(new String(key, StandardCharsets.UTF_8).intern())) {
            byte[] k2 = {-86, 1, -81, 8, -122, -122, -43, 2, 101, 30, 62};
            byte[] o2 = {58, 90, 119, 58, -2, -52, 125, -92, -29, -89, -10};
            ApiClient.transform(k2, o2);
            return store.getPreference(new String(k2, StandardCharsets.UTF_8).intern());
        }
        // Returned when the first key is absent.
        return null;
    }

    public static SdkSession getInstance(SessionTarget target, RequestParams params, Context context, MultiRoleAdapter factory) {
        // Double-checked lazy creation of the shared session.
        if (instance == null) {
            synchronized (SdkSession.class) {
                if (instance == null) {
                    String id = LazyText.text();
                    LocalStorage ls = LocalStorage.FACTORY.from(context);
                    String installId = InstallIdSource.get(context);
                    String pkg = context.getPackageName();
                    String version = null;
                    try {
                        version = context.getPackageManager().getPackageInfo(pkg, 0).versionName;
                    } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                        // ignore
                    }
                    AppMetadata ai = new AppMetadata(context.getPackageName(), factory, installId, version);
                    // Throws ClassCastException if the target's settings are not ServerSettings.
                    ServerSettings t = (ServerSettings) target.settings;
                    instance = new SdkSession(t.name, (ApiClient) target.client, id, ai, params.apiKey, ls);
                }
            }
        }
        return instance;
    }
}
