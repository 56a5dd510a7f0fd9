package xyz.velvira.galaxy.device

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Companion.MODE_MIUI_AUTO
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Companion.MODE_NO_RESTRICT
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Provenance
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus as Status

@RunWith(RobolectricTestRunner::class)
class OemBatteryModeTrustedResultStoreTest {
    @Test
    fun keepsOneFreshTrustedActivityResultAndWipesItOnceInvalid() {
        val store = OemBatteryModeTrustedResultStore(RuntimeEnvironment.getApplication())
        val pkg = "xyz.velvira.galaxy"
        val at = 1_000_000L
        val fresh = TrustedBatteryActivityResultEvidence(MODE_NO_RESTRICT, at, "session").toStatus()!!
        store.save(pkg, "session", fresh)
        val restored = fresh.copy(provenance = Provenance.CACHED_TRUSTED_RESULT)
        assertEquals(restored, store.read(pkg, at + OemBatteryModeTrustedResultStore.CACHE_TTL_MS))

        // Not saved, and the stored entry stays: a non-authoritative status, an exact status from another source,
        // a result that was itself restored from the store, a blank session.
        val denied = TrustedBatteryActivityResultEvidence(MODE_MIUI_AUTO, at, "other").toStatus()!!
        store.save(pkg, "other", Status.unavailable("null", diagnosticCode = "x", source = Status.Source.ACTIVITY_RESULT))
        store.save(pkg, "other", denied.copy(source = Status.Source.POWERKEEPER_PROVIDER, provenance = Provenance.NATIVE_POWERKEEPER_PROVIDER))
        store.save(pkg, "other", denied.copy(provenance = Provenance.CACHED_TRUSTED_RESULT))
        store.save(pkg, " ", denied)
        assertEquals(restored, store.read(pkg, at + 1))

        // A stale entry is wiped on read, so it stays gone whatever the clock says next.
        assertNull(store.read(pkg, at + OemBatteryModeTrustedResultStore.CACHE_TTL_MS + 1))
        assertNull(store.read(pkg, at + 1))
    }
}
