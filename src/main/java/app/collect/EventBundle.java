package app.collect;

import java.util.List;

public final class EventBundle extends ProtoMessageBase {
    private static final EventBundle DEFAULT_INSTANCE;
    private String name_ = "";
    private ProtoList event_ = EmptyProtoList.EMPTY;
    private int bitField0_;
    private long startTimestampMs_;
    private long durationMs_;
    private int appbackgrounded_;

    static {
        EventBundle x = new EventBundle();
        DEFAULT_INSTANCE = x;
        ProtoMessageBase.registerDefaultInstance(EventBundle.class, x);
    }

    public static EventBundleBuilder newBuilder() {
        return (EventBundleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEvent(int i, EventEntry x) {
        this.ensureEventsMutable();
        this.event_.set(i, x);
    }

    public final void addEvent(EventEntry x) {
        x.getClass();
        this.ensureEventsMutable();
        this.event_.add(x);
    }

    public final void addAllEvents(Iterable iterable) {
        this.ensureEventsMutable();
        ProtoMessage.addAll(iterable, this.event_);
    }

    public final void clearEvents() {
        this.event_ = EmptyProtoList.EMPTY;
    }

    public final void removeEvent(int i) {
        this.ensureEventsMutable();
        this.event_.remove(i);
    }

    public final void setName(String string) {
        string.getClass();
        this.bitField0_ |= 1;
        this.name_ = string;
    }

    public final void setStartTimestampMs(long l) {
        this.bitField0_ |= 2;
        this.startTimestampMs_ = l;
    }

    public final void setDurationMs(long l) {
        this.bitField0_ |= 4;
        this.durationMs_ = l;
    }

    // Replaces an immutable event list with a mutable copy of double capacity.
    public final void ensureEventsMutable() {
        ProtoList protoList = this.event_;
        AbstractProtoList abstractProtoList = (AbstractProtoList) protoList;
        if (abstractProtoList.isMutable) {
            return;
        }
        int n = protoList.size();
        this.event_ = protoList.mutableCopyWithCapacity(n + n);
    }

    @Override
    public final Object dynamicMethod(int n) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectArray = {"", "", EventEntry.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                return new EventBundle();
            }
            case 4: {
                return new EventBundleBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }

    public final List getEventsList() {
        return this.event_;
    }

    public final int getEventsCount() {
        return this.event_.size();
    }

    public final EventEntry getEvents(int n) {
        return (EventEntry) this.event_.get(n);
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasStartTimestampMs() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getStartTimestampMs() {
        return this.startTimestampMs_;
    }

    public final boolean hasDurationMs() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getDurationMs() {
        return this.durationMs_;
    }

    public final boolean hasAppbackgrounded() {
        return (this.bitField0_ & 8) != 0;
    }

    public final int getAppbackgrounded() {
        return this.appbackgrounded_;
    }
}
