/*
 * Wraps one progress insert as a function called with a database connection. invoke ignores the
 * connection and the kind, inserts the held progress row through the DAO and returns Unit.
 */
package app.security.scan;

import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Database task; kind 5 inserts a work progress row. */
public final class ProgressTask implements Function1<Object, Object> {
    public final int kind;
    public final WorkProgressDao_Impl dao;
    public final WorkProgress progress;

    public ProgressTask(int kind, WorkProgressDao_Impl dao, WorkProgress progress) {
        this.kind = kind;
        this.dao = dao;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object connection) {
        dao.insert(progress);
        return Unit.INSTANCE;
    }
}
