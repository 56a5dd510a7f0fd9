package app.codec;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

/** Room's DBUtil.performBlocking: runs a task on the database, in a transaction when asked. */
public final class DBUtil {
    private DBUtil() {
    }

    public static Object performBlocking(WorkDatabase database, boolean readOnly, boolean inTransaction, Function1 task) {
        if (!inTransaction) {
            return task.invoke(database);
        }
        database.beginTransaction();
        try {
            Object result = task.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
