// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration: what an open helper is built from.
package values;

import android.content.Context;

public final class ValueRequest {

    public final Context context;

    public final String name;

    /**
     * The callback is a plain Object here, unlike androidx.sqlite, which takes a
     * SupportSQLiteOpenHelper.Callback.
     */
    public final Object callback;

    public final boolean useNoBackupDirectory;

    public final boolean allowDataLossOnRecovery;

    public ValueRequest(Context context, String name, Object callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
