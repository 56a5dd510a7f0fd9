// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: keeps the configuration it is opened with.
package valueimpl;

import android.content.Context;

import values.ValueRequest;
import values.ValueResult;

public final class ValueImpl implements ValueResult {

    public final ValueRequest configuration;

    public ValueImpl(Context context, String name, Object callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.configuration = new ValueRequest(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery);
    }
}
