package app.strings;

import cameracore.ImmutableConfig;

/** A use-case configuration of one kind, frozen from its builder's options. */
public final class Processor {

    public final int kind;

    public final ImmutableConfig config;

    public Processor(int kind, ImmutableConfig config) {
        this.kind = kind;
        this.config = config;
    }
}
