/*
 * Supplies configuration values and related helpers through one class whose int kind selects the
 * behavior. The static constants each fix a kind, and getValue switches on it to read a boolean,
 * int, long or string from a settings group. findValueByNumber uses the same field to map numbers
 * to MetricKind or CollectionScope constants. The ConfigBuilder constructor checks and fills the
 * target options and sets kind to 2. Static helpers size a bounded buffer and send an event either
 * to an attached Flutter event sink or to a pending set.
 */
package app.settings;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

import buffer.BoundedBuffer;

import config.ConfigBuilder;
import config.ConfigKey;

import eventtypes.EventTypeKey;

import eventsink.EventSinkState;

import options.ConfigKeys;

import app.query.MetricKind;

import policy.BufferPolicy;

import sources.ValueSource;

import target.TargetClassMarker;

import values.ValueFactory;
import values.ValueRequest;
import values.ValueResult;

import valueimpl.ValueImpl;

import components.ComponentContainer;
import components.ComponentRegistrar;

import io.flutter.plugin.common.EventChannel;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import collect.LogSettings;
import collect.LogSettingsValues;
import collect.QuerySettings;
import collect.BooleanSettingsValues;
import collect.ExperimentSettings;
import collect.ExperimentValue;
import collect.ExperimentFlags;
import collect.SamplingSettings;
import collect.SamplingValues;
import collect.UploadSettings;
import collect.UploadValue;
import collect.UploadFlags;
import collect.RemoteSettings;
import collect.RemoteValue;
import collect.RemoteFlags;

import firelog.FirelogEvent;
import firelog.FirelogEventBuilder;
import firelog.FirelogEventConverter;

import listeners.ScrollFeedbackCallbacks;

import registry.ComponentKey;

import flags.ConfigKeyProvider;
import flags.ConfigConstants;

import results.ComponentResult;
import index.CollectionScope;

public final class ConfigValueEnum implements EnumLiteMap<EnumLite>, ValueSource, ValueFactory, ScrollFeedbackCallbacks, ComponentRegistrar, ConfigKeyProvider {
    public static ConfigValueEnum sharedInstance;

    /**
     * Each constant's kind equals the number in its name and selects the matching getValue case;
     * BOOLEAN_FLAG_24 reaches the default branch.
     */
    public static final ConfigValueEnum BOOLEAN_FLAG_14 = new ConfigValueEnum(14);

    public static final ConfigValueEnum INT_SETTING_15 = new ConfigValueEnum(15);

    public static final ConfigValueEnum INT_SETTING_16 = new ConfigValueEnum(16);

    public static final ConfigValueEnum LONG_SETTING_17 = new ConfigValueEnum(17);

    public static final ConfigValueEnum INT_SETTING_18 = new ConfigValueEnum(18);

    public static final ConfigValueEnum LONG_SETTING_19 = new ConfigValueEnum(19);

    public static final ConfigValueEnum INT_SETTING_20 = new ConfigValueEnum(20);

    public static final ConfigValueEnum STRING_SETTING_21 = new ConfigValueEnum(21);

    public static final ConfigValueEnum BOOLEAN_FLAG_22 = new ConfigValueEnum(22);

    public static final ConfigValueEnum BOOLEAN_FLAG_23 = new ConfigValueEnum(23);

    public static final ConfigValueEnum BOOLEAN_FLAG_24 = new ConfigValueEnum(24);

    /**
     * Set once by a constructor and read by getValue and findValueByNumber, which send any kind
     * without its own case to their default branch.
     */
    private final int kind;

    public ConfigValueEnum(int kind) { this.kind = kind; }

    /**
     * Clamps desiredSize into the range 4096 to 1048576 before building the buffer: 100 becomes
     * 4096, 2000000 becomes 1048576, 65536 passes through unchanged, and a negative size also
     * becomes 4096.
     */
    public static BoundedBuffer createBuffer(int desiredSize) {
        // Buffer size limit is 1MB.
        int actualSize = Math.max(4 * 1024 /* 4KB */, desiredSize);
        actualSize = Math.min(1024 * 1024, actualSize);
        BufferPolicy policy = new BufferPolicy();
        return new BoundedBuffer(policy, actualSize);
    }

    // Sends the event code to an attached sink, otherwise queues the event.
    public static void reportEvent() {
        EventTypeKey eventTypeKey = EventTypeKey.instance;
        // The event goes straight to the sink only when the active flag is set and the sink is
        // non-null; an active flag with a null sink falls through to queueing.
        if (EventSinkState.sinkActive) {
            EventChannel.EventSink eventSink = EventSinkState.eventSink;
            if (eventSink != null) {
                eventSink.success(187429);
                return;
            }
        }

        Set pendingEvents = EventSinkState.pendingEvents;

        // Locks on the set itself, so this add is serialized with any other code that synchronizes
        // on the same set; because it is a Set, repeated reports while no sink is attached keep a
        // single entry for the same key.
        synchronized (pendingEvents) {
            pendingEvents.add(eventTypeKey);
        }
    }

    @Override
    public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {

    }

    @Override
    public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {

    }

    @Override
    public Object getValue() {
        // Each case reads its settings group's instance before the flag it returns and boxes the
        // result to match the constant's name; if any get() returns null, unboxing throws
        // NullPointerException.
        switch (kind) {


            case 14: {
                List unused = ConfigConstants.values;
                QuerySettings.instance.get();
                return Boolean.valueOf(((Boolean) BooleanSettingsValues.booleanFlag14.get()).booleanValue());
            } case 15: {
                List unused2 = ConfigConstants.values;
                SamplingSettings.instance.get();
                // The stored Long is narrowed with an int cast, so values outside the int range
                // wrap: 4294967297L yields 1.
                return Integer.valueOf((int) ((Long) SamplingValues.intSetting15.get()).longValue());
            } case 16: {
                List unused3 = ConfigConstants.values;
                SamplingSettings.instance.get();
                return Integer.valueOf((int) ((Long) SamplingValues.intSetting16.get()).longValue());
            } case 17: {
                List unused4 = ConfigConstants.values;
                SamplingSettings.instance.get();
                return Long.valueOf(((Long) SamplingValues.longSetting17.get()).longValue());
            } case 18: {
                List unused5 = ConfigConstants.values;
                SamplingSettings.instance.get();
                return Integer.valueOf((int) ((Long) SamplingValues.intSetting18.get()).longValue());
            } case 19: {
                List unused6 = ConfigConstants.values;
                LogSettings.instance.get();
                return Long.valueOf(((Long) LogSettingsValues.longSetting19.get()).longValue());
            } case 20: {
                List unused7 = ConfigConstants.values;
                SamplingSettings.instance.get();
                return Integer.valueOf((int) ((Long) SamplingValues.intSetting20.get()).longValue());
            } case 21: {
                List unused8 = ConfigConstants.values;
                SamplingSettings.instance.get();
                // The stored object is cast to String without unboxing, so a null value is
                // returned as null.
                return (String) SamplingValues.stringSetting21.get();
            } case 22: {
                List unused9 = ConfigConstants.values;
                RemoteValue remoteValue = (RemoteValue) RemoteSettings.instance.supplier.value;
                return Boolean.valueOf(((Boolean) RemoteFlags.booleanFlag22.get()).booleanValue());
            } case 23: {
                List unused10 = ConfigConstants.values;
                ExperimentValue experimentValue = (ExperimentValue) ExperimentSettings.instance.supplier.value;
                return Boolean.valueOf(((Boolean) ExperimentFlags.booleanFlag23.get()).booleanValue());
            } default: {
                List unused11 = ConfigConstants.values;
                UploadValue uploadValue = (UploadValue) UploadSettings.instance.supplier.value;
                return Boolean.valueOf(((Boolean) UploadFlags.booleanFlag24.get()).booleanValue());
            }
     }
    }

    @Override
    public ValueResult build(ValueRequest valueRequest) {
        // Copies the request's five fields into a new ValueImpl; nothing from this instance is
        // used.
        return new ValueImpl(valueRequest.context, valueRequest.name, valueRequest.callback, valueRequest.useNoBackupDirectory, valueRequest.allowDataLossOnRecovery);
    }

    @Override
    public EnumLite findValueByNumber(int number) {
        // Kind 6 maps 0 to 3 onto MetricKind, and every other kind maps 0 to 2 onto
        // CollectionScope; numbers outside the range return null, so 3 gives CUMULATIVE for kind 6
        // but null for kind 14.
        switch (kind) {


            case 6: {
                if (number == 0) {
                    return MetricKind.METRIC_KIND_UNSPECIFIED;
                }
                if (number == 1) {
                    return MetricKind.GAUGE;
                }
                if (number == 2) {
                    return MetricKind.DELTA;
                }
                if (number != 3) {
                    return null;
                }
                return MetricKind.CUMULATIVE;
            } default: {
                if (number == 0) {
                    return CollectionScope.QUERY_SCOPE_UNSPECIFIED;
                }
                if (number == 1) {
                    return CollectionScope.COLLECTION;
                }
                if (number != 2) {
                    return null;
                }
                return CollectionScope.COLLECTION_GROUP;
            }
    }
    }

    @Override
    public Object createComponent(ComponentContainer componentContainer) {
        componentContainer.get(ComponentKey.class);
        // FirelogEvent.class is the monitor for both the property check and the lazy setup of the
        // converter.
        Class<FirelogEvent> lock = FirelogEvent.class;
        synchronized (lock) {
            // Both required properties are always set here.
            byte setProperties = (byte) ((byte) 1 | 2);
            // Bit 1 stands for enableFirelog and bit 2 for firelogEventType; each clear bit adds
            // its name to the exception message.
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(missing.toString());
                throw new IllegalStateException(message);
            }
            FirelogEventBuilder eventBuilder = new FirelogEventBuilder();


            // A thread that already holds this monitor can enter it again, so the nested block
            // does not deadlock; the converter is created on first use and reused on later calls.
            synchronized (lock) {
                if (FirelogEvent.converter == null) {
                    FirelogEvent.converter = new FirelogEventConverter(0);
                }
                FirelogEvent.converter.convert(eventBuilder);
            }
        }

        // The same fresh ComponentResult(0) is returned whatever the converter did.
        return new ComponentResult(0);
    }

    /**
     * Sets kind to 2 and normalizes the builder's options: a target class other than
     * TargetClassMarker is rejected, and the option is then set to TargetClassMarker even if it
     * was already present.
     */
    public ConfigValueEnum(ConfigBuilder configBuilder) {
        kind = 2;
        ConfigKey targetClassOption = ConfigKeys.targetClassOption;
        Class targetClass = (Class) configBuilder.retrieveOption(targetClassOption, null);
        if (targetClass != null && !targetClass.equals(TargetClassMarker.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        configBuilder.insertOption(targetClassOption, TargetClassMarker.class);
        ConfigKey targetNameOption = ConfigKeys.targetNameOption;
        // Give the target a unique name when none is set.
        if (configBuilder.retrieveOption(targetNameOption, null) == null) {
            // Built from the marker class's canonical name, a dash and a random UUID string; a
            // name that is already present is kept.
            configBuilder.insertOption(targetNameOption, TargetClassMarker.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
