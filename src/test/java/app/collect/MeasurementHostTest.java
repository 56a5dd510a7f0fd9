/*
 * Drives the upload callback with real Parcels under Robolectric, checking that transaction code 2
 * runs its task and code 1 does not. It also pins the flag defaults and the single shared objects
 * that the flag and config holders hand out.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upload callback as the measurement service calls it over Binder, and the measurement flags. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementHostTest {

    /**
     * Interface token that request() writes at the head of each call parcel.
     */
    private static final String DESCRIPTOR =
        "com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback";

    /**
     * Counts how often the callback's task ran.
     */
    private int runs;

    @Test
    public void uploadCallbackRunsItsTaskOnTransactionTwoOnly() throws Exception {
        UploadBatchesCallback callback = new UploadBatchesCallback(new UploadClient(), () -> runs++);
        assertTrue(callback.transact(2, request(), Parcel.obtain(), 0));
        assertEquals(1, runs);
        // Any other code is refused: transact returns false and the task does not run again.
        assertFalse(callback.transact(1, request(), Parcel.obtain(), 0));
        assertEquals(1, runs);
    }

    @Test
    public void flagsKeepTheirDefaults() {
        assertEquals(true, FixParamsFlags.fixParamsLogcatSpam.get());
        assertEquals(false, SessionFlags.BACKGROUND_FIX_FLAG.get());
        assertEquals("measurement.client.sessions.enable_fix_background_engagement",
            SessionFlags.BACKGROUND_FIX_FLAG.name);
        assertNotNull(FlagsHolder.sharedFlags);
        // Both holders refer to one and the same flag store.
        assertSame(FlagStoreHolder.store, FlagsHolder.sharedFlags);
        Object config = EventSupplier.INSTANCE.get();
        assertTrue(config instanceof DefaultEventConfig);
        assertSame(config, EventSupplier.INSTANCE.get());
        assertNotNull(ConfigHolder.EMPTY);
    }

    private static Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // Rewinds the parcel so the receiving side reads from the token just written.
        data.setDataPosition(0);
        return data;
    }
}
