// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: keeps the configuration it is opened with.
package valueimpl;

import android.content.Context;

import values.ValueResult;

public final class ValueImpl implements ValueResult {

    public final Context context;

    public final String name;

    public final Object callback;

    public final boolean useNoBackupDirectory;

    public final boolean allowDataLossOnRecovery;

    public ValueImpl(Context context, String name, Object callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
