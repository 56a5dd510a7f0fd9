// Stand-in for Play Core's asset-pack error code table: a short description and the AssetPackErrorCode constant of each code.
package codes;

import java.util.HashMap;

public final class ErrorCodes {
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
    public static final HashMap<Integer, String> ANCHORS = new HashMap<>();

    private static void put(int code, String anchor, String message) {
        ANCHORS.put(code, anchor);
        MESSAGES.put(code, message);
    }

    static {
        put(-1, "APP_UNAVAILABLE", "The app is not known to the Play Store.");
        put(-2, "PACK_UNAVAILABLE", "The asset pack is not available for this app version.");
        put(-3, "INVALID_REQUEST", "The request is not valid.");
        put(-4, "DOWNLOAD_NOT_FOUND", "No download of that asset pack was found.");
        put(-5, "API_NOT_AVAILABLE", "The asset pack API is not available.");
        put(-6, "NETWORK_ERROR", "A network error kept the asset pack details from being fetched.");
        put(-7, "ACCESS_DENIED", "The download is not allowed in the app's current state.");
        put(-10, "INSUFFICIENT_STORAGE", "There is not enough storage for the asset pack.");
        put(-11, "PLAY_STORE_NOT_FOUND", "The Play Store app is missing or unofficial.");
        put(-12, "NETWORK_UNRESTRICTED", "Cellular download was asked for while no confirmation was needed.");
        put(-13, "APP_NOT_OWNED", "The app is not owned by a user on this device.");
        put(-14, "CONFIRMATION_NOT_REQUIRED", "The user's confirmation is not required.");
        put(-15, "UNRECOGNIZED_INSTALLATION", "The app was not installed by the Play Store.");
        put(-100, "INTERNAL_ERROR", "Unknown internal error.");
    }

    private ErrorCodes() {
    }
}
