/*
 * Checks ConfigValueEnum against the static holders it reads: each test sets fields on
 * SamplingValues, RemoteFlags, UploadFlags or EventSinkState, calls one ConfigValueEnum member and
 * asserts the result or the shared state it leaves. The number passed to the constructor picks
 * what an instance reads or maps. The ConfigBuilder constructor instead writes target options into
 * the builder it receives. Because the holders are static and shared by every test, the @After
 * method puts them back so the tests pass in any order.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.query.MetricKind;
import collect.RemoteFlags;
import collect.SamplingValues;
import collect.UploadFlags;
import components.ComponentContainer;
import config.ConfigBuilder;
import eventsink.EventSinkState;
import eventtypes.EventTypeKey;
import firelog.FirelogEvent;
import index.CollectionScope;
import java.util.ArrayList;
import java.util.List;
import options.ConfigKeys;
import results.ComponentResult;
import org.junit.After;
import org.junit.Test;
import target.TargetClassMarker;
import valueimpl.ValueImpl;
import values.ValueRequest;

/** ConfigValueEnum: flag values by kind, enum maps, buffer bounds, the event report and the config builder. */
public class ConfigValueEnumTest {

    /**
     * Runs after every test, since JUnit fixes no method order; without it a TRUE flag, a live
     * sink or a queued event would carry into the next test.
     */
    @After
    public void resetState() {
        SamplingValues.intSetting15.value = 0L;
        SamplingValues.stringSetting21.value = "";
        RemoteFlags.booleanFlag22.value = Boolean.FALSE;
        UploadFlags.booleanFlag24.value = Boolean.FALSE;
        EventSinkState.sinkActive = false;
        EventSinkState.eventSink = null;
        EventSinkState.pendingEvents.clear();
    }

    @Test
    public void getValueReadsTheFlagOfItsKind() {
        // 4294967297 is 2^32 + 1, so getting 1 back shows the int setting keeps only the low 32
        // bits of the long field.
        SamplingValues.intSetting15.value = 4294967297L;
        assertEquals(1, ConfigValueEnum.INT_SETTING_15.getValue());
        // LONG_SETTING_17 is not written in this test and reads 0L; just below, a null string
        // field comes back as null rather than as an empty string.
        assertEquals(0L, ConfigValueEnum.LONG_SETTING_17.getValue());
        SamplingValues.stringSetting21.value = null;
        assertNull(ConfigValueEnum.STRING_SETTING_21.getValue());
        RemoteFlags.booleanFlag22.value = Boolean.TRUE;
        assertEquals(Boolean.TRUE, ConfigValueEnum.BOOLEAN_FLAG_22.getValue());
        assertEquals(Boolean.FALSE, ConfigValueEnum.BOOLEAN_FLAG_14.getValue());
        UploadFlags.booleanFlag24.value = Boolean.TRUE;
        // An instance built with kind 3 reads UploadFlags.booleanFlag24, which was just set to
        // TRUE.
        assertEquals(Boolean.TRUE, new ConfigValueEnum(3).getValue());
    }

    @Test
    public void findValueByNumberMapsMetricKindsForKind6AndScopesOtherwise() {
        // Kind 6 maps numbers to MetricKind (1 to GAUGE, 3 to CUMULATIVE) and kind 0 maps them to
        // CollectionScope; in both, an unmapped number gives null instead of an exception.
        ConfigValueEnum metrics = new ConfigValueEnum(6);
        assertSame(MetricKind.GAUGE, metrics.findValueByNumber(1));
        assertSame(MetricKind.CUMULATIVE, metrics.findValueByNumber(3));
        assertNull(metrics.findValueByNumber(4));
        ConfigValueEnum scopes = new ConfigValueEnum(0);
        assertSame(CollectionScope.COLLECTION_GROUP, scopes.findValueByNumber(2));
        assertNull(scopes.findValueByNumber(3));
    }

    @Test
    public void createBufferClampsItsSize() {
        // Sizes are clamped into 4096 to 1048576: 10 rises to 4096, 65536 is kept, and 2000000
        // falls to 1048576, which is 2^20.
        assertEquals(4096, ConfigValueEnum.createBuffer(10).capacity);
        assertEquals(65536, ConfigValueEnum.createBuffer(65536).capacity);
        assertEquals(1048576, ConfigValueEnum.createBuffer(2000000).capacity);
    }

    @Test
    public void reportEventGoesToAnActiveSinkElseIsQueuedOnce() {
        List<Object> sent = new ArrayList<>();
        EventSinkState.eventSink = sent::add;
        ConfigValueEnum.reportEvent();
        assertTrue(sent.isEmpty());
        // Nothing reached the sink while it was inactive; once active it receives one report, and
        // one entry is pending after these two calls.
        EventSinkState.sinkActive = true;
        ConfigValueEnum.reportEvent();
        assertEquals(List.of(187429), sent);
        assertEquals(1, EventSinkState.pendingEvents.size());

        // With no sink the event is queued again, yet the pending size stays at one and holds
        // EventTypeKey.instance, so the key is not added twice.
        EventSinkState.eventSink = null;
        ConfigValueEnum.reportEvent();
        assertEquals(1, EventSinkState.pendingEvents.size());
        assertTrue(EventSinkState.pendingEvents.contains(EventTypeKey.instance));
    }

    @Test
    public void configBuilderConstructorSetsTheTargetAndRejectsAnotherClass() {
        ConfigBuilder builder = new ConfigBuilder();
        // The first construction stores TargetClassMarker.class and a name made of its class name
        // and a hyphen.
        new ConfigValueEnum(builder);
        assertSame(TargetClassMarker.class, builder.retrieveOption(ConfigKeys.targetClassOption, null));
        String name = (String) builder.retrieveOption(ConfigKeys.targetNameOption, null);
        assertTrue(name.startsWith("target.TargetClassMarker-"));
        // A second construction on the same builder keeps the stored name instead of making a new
        // one.
        new ConfigValueEnum(builder);
        assertEquals(name, builder.retrieveOption(ConfigKeys.targetNameOption, null));

        ConfigBuilder other = new ConfigBuilder();
        other.insertOption(ConfigKeys.targetClassOption, String.class);
        assertThrows(IllegalArgumentException.class, () -> new ConfigValueEnum(other));
    }

    @Test
    public void factoriesBuildTheOpenHelperAndTheFirelogComponent() {
        ConfigValueEnum factory = new ConfigValueEnum(0);
        Object callback = new Object();
        ValueRequest request = ((ValueImpl) factory.build(new ValueRequest(null, "db", callback, true, false))).configuration;
        assertEquals("db", request.name);
        assertSame(callback, request.callback);
        assertTrue(request.useNoBackupDirectory);
        assertEquals(false, request.allowDataLossOnRecovery);

        // Clearing the static converter first lets the later assertNotNull show that
        // createComponent set it, even though the container returns null for every type.
        FirelogEvent.converter = null;
        ComponentResult component = (ComponentResult) factory.createComponent(new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return null;
            }
        });
        assertEquals(0, component.kind);
        assertNotNull(FirelogEvent.converter);
    }
}
