// Stand-in for androidx.profileinstaller's DiagnosticsCallback.
package profile;

public interface InstallReporter {
    void logCompressedProfile();

    void reportResultCode(int resultCode, Object resultData);
}
