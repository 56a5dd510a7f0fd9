package app.security.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Database task; kind 5 inserts a work progress row. */
public final class ProgressTask implements Function1<Object, Object> {
    public final int kind;
    public final G1.o_2 dao;
    public final G1.n_2 progress;

    public ProgressTask(int kind, G1.o_2 dao, G1.n_2 progress) {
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
