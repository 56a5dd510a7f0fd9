/*
 * Protocol-buffer-style message holding a bundle name, a list of EventEntry messages, a start
 * timestamp, a duration and an appbackgrounded value. Scalar setters record presence in
 * bitField0_, which the has methods test. Each method that changes the list in place first calls
 * ensureEventsMutable, so the initial shared list is copied before the first write. dynamicMethod
 * supplies the runtime with the default instance, new instances, builders and the field layout.
 */
package app.collect;

import java.util.List;

public final class EventBundle extends ProtoMessageBase {
    private static final EventBundle DEFAULT_INSTANCE;
    private String name_ = "";
    private ProtoList event_ = ProtoArrayList.EMPTY;
    /**
     * Presence bits: 1 is name, 2 is start timestamp, 4 is duration and 8 is appbackgrounded.
     */
    private int bitField0_;
    private long startTimestampMs_;
    private long durationMs_;
    private int appbackgrounded_;

    static {
        EventBundle defaultInstance = new EventBundle();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(EventBundle.class, defaultInstance);
    }

    public static EventBundleBuilder newBuilder() {
        return (EventBundleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEvent(int index, EventEntry event) {
        this.ensureEventsMutable();
        this.event_.set(index, event);
    }

    public final void addEvent(EventEntry event) {
        // getClass forces a NullPointerException for a null event before the list is touched.
        event.getClass();
        this.ensureEventsMutable();
        this.event_.add(event);
    }

    public final void addAllEvents(Iterable events) {
        this.ensureEventsMutable();
        ProtoMessage.addAll(events, this.event_);
    }

    public final void clearEvents() {
        // Points the field back at ProtoArrayList.EMPTY instead of clearing in place; the next
        // mutator goes through ensureEventsMutable before writing.
        this.event_ = ProtoArrayList.EMPTY;
    }

    public final void removeEvent(int index) {
        this.ensureEventsMutable();
        this.event_.remove(index);
    }

    public final void setName(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    public final void setStartTimestampMs(long value) {
        this.bitField0_ |= 2;
        this.startTimestampMs_ = value;
    }

    public final void setDurationMs(long value) {
        this.bitField0_ |= 4;
        this.durationMs_ = value;
    }

    // Replaces an immutable event list with a mutable copy of double capacity.
    public final void ensureEventsMutable() {
        ProtoList events = this.event_;
        AbstractProtoList list = (AbstractProtoList) events;
        if (list.isMutable) {
            return;
        }
        // Doubling the size leaves room to grow, e.g. three events give a copy with capacity 6,
        // and an empty list gives capacity 0.
        int size = events.size();
        this.event_ = events.mutableCopyWithCapacity(size + size);
    }

    @Override
    public final Object dynamicMethod(int code) {
        // Codes are shifted by one: 1 returns 1, 3 the field layout, 4 a new message, 5 a builder
        // and 6 the default instance; any other code, including 2, throws a NullPointerException.
        switch (code - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", EventEntry.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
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
        // Returns the live list, not a copy.
        return this.event_;
    }

    public final int getEventsCount() {
        return this.event_.size();
    }

    public final EventEntry getEvents(int index) {
        return (EventEntry) this.event_.get(index);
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
