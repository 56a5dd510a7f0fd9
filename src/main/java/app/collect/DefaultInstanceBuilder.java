package app.collect;

/** The builder of a measurement message: it holds a new instance made from the default one. */
public class DefaultInstanceBuilder {
    protected final ProtoMessageBase instance;

    public DefaultInstanceBuilder(ProtoMessageBase defaultInstance) {
        this.instance = (ProtoMessageBase) defaultInstance.dynamicMethod(4);
    }

    public final ProtoMessageBase build() {
        return this.instance;
    }
}
