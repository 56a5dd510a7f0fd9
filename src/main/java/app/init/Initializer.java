package app.init;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** Lazy initialiser; kind 1 makes a fresh session id. */
public final class Initializer implements Function0<Object> {
    public final int kind;

    public Initializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
