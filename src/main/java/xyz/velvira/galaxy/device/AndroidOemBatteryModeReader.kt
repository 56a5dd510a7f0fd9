/*
 * Works out whether this app is exempt from battery restrictions and returns the answer as a map
 * payload built from a BatteryNoRestrictionsStatus plus a diagnostics map. Both public read entry
 * points go through readBounded, which runs readStatus and then the diagnostics on time-bounded
 * runners. readStatus picks a route from the trust of the MIUI_POWERKEEPER_PACKAGE package,
 * background restriction and device family. When that package is a signature-matched system
 * package, its bound service and content provider are each read on their own executor under one
 * shared deadline, and the answers are aggregated; otherwise the app-op mode and the
 * battery-optimization allowlist feed a heuristic classifier. Every result passes through a
 * process-wide conflict latch, and the trusted-result store is then saved or cleared depending on
 * the outcome.
 */
package xyz.velvira.galaxy.device

import xyz.velvira.galaxy.device.AndroidOemBatteryModeClassifier.GenericReaderRoute
import xyz.velvira.galaxy.device.AndroidOemBatteryModeClassifier.ReaderRoute
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Availability
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Provenance
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Source
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.State
import xyz.velvira.galaxy.device.BatteryNoRestrictionsStatus.Verification

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.IBinder
import android.os.Parcel
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.os.UserHandle
import android.provider.Settings
import android.text.TextUtils

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Owns four single-thread executors, so close must be called to stop them; every other member
 * reads system state or one of the two stores on demand.
 */
class AndroidOemBatteryModeReader(
    context: Context,
) {
    /**
     * Keeps only the application context, so the reader never holds on to a shorter-lived context,
     * such as an activity, that was passed in.
     */
    private val appContext = context.applicationContext
    private val observationStore = OemBatteryModeObservationStore(appContext)
    /**
     * Holds a saved activity-result status per package; readStatus reads it as oemSupport and
     * either clears it or saves into it.
     */
    private val trustedResultStore = OemBatteryModeTrustedResultStore(appContext)
    /**
     * Comes from the companion object, so every reader instance in the process shares the same
     * breaker and therefore the same record of source failures.
     */
    private val sourceCircuitBreaker = SHARED_SOURCE_CIRCUIT_BREAKER
    /**
     * Process-wide latch that every raw status in readStatus passes through before any store
     * decision is made.
     */
    private val authoritativeConflictLatch = BatteryAuthoritativeConflictState.INSTANCE.process
    /**
     * Each reader builds its own coordinator, but all of them wrap the one shared breaker.
     */
    private val sourceReadCoordinator = BatterySourceReadCoordinator(sourceCircuitBreaker)
    /**
     * readStatus runs on this thread, and the AIDL, provider and diagnostics reads are submitted
     * to other threads; a single-thread executor waiting on a task queued behind itself could only
     * ever time out.
     */
    private val readExecutor = newSourceExecutor("Battery-Read")
    private val diagnosticsExecutor = newSourceExecutor("Battery-Diagnostics")
    /**
     * The AIDL and provider sources have separate threads, so a hung binder call cannot hold up
     * the provider query or the other way round.
     */
    private val aidlExecutor = newSourceExecutor("PowerKeeper-AIDL")
    private val providerExecutor = newSourceExecutor("PowerKeeper-Provider")
    /**
     * The 2_500 ms bound covers the whole block in readBounded, including the nested diagnostics
     * read with its own 400 ms bound.
     */
    private val readOperationRunner =
        BatteryBoundedOperationRunner(readExecutor, 2_500L)
    private val diagnosticsOperationRunner =
        BatteryBoundedOperationRunner(diagnosticsExecutor, DIAGNOSTICS_TIMEOUT_MS)

    /**
     * With no evidence, readPowerKeeperMode falls back to the trusted-result store for oemSupport.
     */
    fun read(): Map<String, Any?> = readBounded(activityResultEvidence = null)

    /**
     * Fresh evidence becomes the aosp input to aggregation, suppresses the cached store read, and
     * can be saved to the store by readStatus.
     */
    fun readAfterTrustedActivityResult(
        evidence: TrustedBatteryActivityResultEvidence?,
    ): Map<String, Any?> = readBounded(evidence)

    private fun readBounded(
        activityResultEvidence: TrustedBatteryActivityResultEvidence?,
    ): Map<String, Any?> {
        // Built before the read starts and handed to the runner as its first argument, the result
        // used when the bounded block does not finish.
        val cannotComplete = BatteryNoRestrictionsStatus.unavailable(
            detail = "read_deadline_exceeded",
            diagnosticCode = "read_deadline_exceeded",
        )
        // Status is read first and diagnostics second, so time spent on diagnostics still counts
        // toward the same 2_500 ms bound.
        return readOperationRunner.run(cannotComplete.toPayload()) {
            val status = readStatus(activityResultEvidence)
            status.toPayload(readDiagnosticsBounded())
        }
    }

    fun startBatteryNoRestrictionsCapture() {
        // Starts a capture for this app's own package in the observation store;
        // readDiagnosticsUnbounded later reads the observed mode back from it.
        observationStore.startCapture(appContext.packageName)
    }

    fun clearBatteryNoRestrictionsCapture() {
        observationStore.clearCapture()
    }

    fun clearTrustedBatteryNoRestrictionsResult() {
        trustedResultStore.clear()
    }

    /**
     * shutdownNow interrupts running tasks; after this, the executor service rejects any task
     * submitted by a later read.
     */
    fun close() {
        readExecutor.shutdownNow()
        diagnosticsExecutor.shutdownNow()
        aidlExecutor.shutdownNow()
        providerExecutor.shutdownNow()
    }

    // Single daemon thread per source so a stuck read cannot keep the process alive.
    private fun newSourceExecutor(name: String): ExecutorService =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "AndroidPermission-$name").apply { isDaemon = true }
        }

    private fun readStatus(
        activityResultEvidence: TrustedBatteryActivityResultEvidence?,
    ): BatteryNoRestrictionsStatus {
        // Captured once, so the aggregator and the store read in every branch share one timestamp.
        val observedAt = System.currentTimeMillis()
        // Tri-state: null below API 28, when ActivityManager is missing, or when the query throws.
        val backgroundRestricted = isBackgroundRestricted()
        val rawStatus: BatteryNoRestrictionsStatus
        // Tri-state as well: true only for a system package signed like the platform, false when
        // the package is not a system package or signatures differ, null when a lookup failed.
        val powerKeeperTrusted = isTrustedPowerKeeperPackage()
        // A trusted package wins over background restriction; the restriction flag is only passed
        // on to aggregation.
        if (powerKeeperTrusted == true) {
            rawStatus = readPowerKeeperMode(
                activityResultEvidence = activityResultEvidence,
                backgroundRestricted = backgroundRestricted,
                observedAt = observedAt,
            )
        } else if (backgroundRestricted == true) {
            // Reached when trust is false or null but the app is restricted. Both native sources
            // are reported unavailable, yet aggregation still runs with the restriction and the
            // cached store value.
            val aidl = unavailablePowerKeeperSource(
                Source.POWERKEEPER_AIDL,
                "powerkeeper_trust_unavailable",
                "aidl_trust_unavailable",
            )
            val provider = unavailablePowerKeeperSource(
                Source.POWERKEEPER_PROVIDER,
                "powerkeeper_trust_unavailable",
                "provider_trust_unavailable",
            )
            rawStatus = BatteryNoRestrictionsAggregator.aggregatePowerKeeper(
                aosp = null,
                aidl = aidl,
                provider = provider,
                oemSupport = trustedResultStore.read(appContext.packageName, observedAt),
                backgroundRestricted = true,
                observedAtEpochMillis = observedAt,
                unavailableDetail = "powerkeeper_trusted=$powerKeeperTrusted;background_restricted=true",
                availability = Availability.AVAILABLE,
            )
        } else if (powerKeeperTrusted == false) {
            // Trust is false here: an installed but untrusted package gives NOT_AVAILABLE; an
            // absent package hands the choice to the classifier.
            when (isPackageInstalled(MIUI_POWERKEEPER_PACKAGE)) {
                true -> {
                    rawStatus = BatteryNoRestrictionsStatus.unavailable(
                        detail = "powerkeeper_package_untrusted;background_restricted=" +
                            backgroundRestricted,
                        diagnosticCode = "powerkeeper_package_untrusted",
                        availability = Availability.NOT_AVAILABLE,
                    )
                }
                false -> rawStatus =
                    when (
                        AndroidOemBatteryModeClassifier
                            .INSTANCE.selectReaderRouteWhenPowerKeeperIsAbsent(
                                isXiaomiFamilyDevice(),
                            )
                    ) {
                        ReaderRoute.UNAVAILABLE ->
                            BatteryNoRestrictionsStatus.unavailable(
                                detail = "xiaomi_powerkeeper_absent;background_restricted=" +
                                    backgroundRestricted,
                                diagnosticCode = "exact_state_unverifiable",
                                availability = Availability.AVAILABLE,
                            )
                        ReaderRoute.ANDROID_APP_BATTERY_USAGE -> {
                            readAndroidAppBatteryUsage()
                        }
                        // Throws IllegalStateException if the classifier ever returns this route
                        // while the package is absent.
                        ReaderRoute.POWER_KEEPER -> error("PowerKeeper is absent")
                    }
                // Presence lookup failed for a reason other than NameNotFoundException, so
                // availability is UNKNOWN.
                null -> rawStatus = BatteryNoRestrictionsStatus.unavailable(
                    detail = "powerkeeper_presence_unknown;background_restricted=" +
                        backgroundRestricted,
                    diagnosticCode = "powerkeeper_presence_unknown",
                    availability = Availability.UNKNOWN,
                )
            }
        } else {
            // Trust lookup returned null and the app is not known to be restricted.
            rawStatus = BatteryNoRestrictionsStatus.unavailable(
                detail = "powerkeeper_trust_unknown;background_restricted=" +
                    backgroundRestricted,
                diagnosticCode = "powerkeeper_trust_unknown",
                availability = Availability.UNKNOWN,
            )
        }
        // The latch sees every route's result, and all checks below use its output rather than
        // rawStatus.
        val status = authoritativeConflictLatch.apply(rawStatus)
        // Each early return below clears the store first. For example, an untrusted package, a
        // conflict diagnostic, or a background-restriction source all leave no cached result for
        // the next plain read.
        if (powerKeeperTrusted == false) {
            trustedResultStore.clear()
            return status
        }
        if (status.diagnosticCode == BatteryNoRestrictionsStatus.DIAGNOSTIC_CONFLICTING_AUTHORITATIVE_SOURCES) {
            trustedResultStore.clear()
            return status
        }
        if (status.source == Source.ANDROID_BACKGROUND_RESTRICTION) {
            trustedResultStore.clear()
            return status
        }
        // A status is saved only when it came from an activity result, was not itself served from
        // the cache, and this call carried evidence whose sessionId keys the entry.
        val freshActivity = activityResultEvidence
        if (
            status.source == Source.ACTIVITY_RESULT &&
                status.provenance != Provenance.CACHED_TRUSTED_RESULT &&
                freshActivity != null
        ) {
            trustedResultStore.save(
                packageName = appContext.packageName,
                requestSessionId = freshActivity.sessionId,
                status = status,
            )
        }
        return status
    }

    private fun readPowerKeeperMode(
        activityResultEvidence: TrustedBatteryActivityResultEvidence?,
        backgroundRestricted: Boolean?,
        observedAt: Long,
    ): BatteryNoRestrictionsStatus {
        // One deadline is shared by both sources; each nextSourceTimeoutMillis call takes the time
        // left at that moment, so the provider gets whatever the AIDL read did not use.
        val deadline = BatteryPrivateReadDeadline(
            SystemClock.elapsedRealtime(),
            { SystemClock.elapsedRealtime() },
        )
        // The elvis branch covers both a null timeout from the deadline and a null result from the
        // coordinator, and both give the read_deadline_exceeded status.
        val aidl = deadline.nextSourceTimeoutMillis()?.let {
            // A reader is passed here, and readPowerKeeperAidl never returns null, so
            // readCancellable never falls through to the provider for this key.
            readBoundedPowerKeeperSource(
                cacheKey = SOURCE_KEY_AIDL,
                source = Source.POWERKEEPER_AIDL,
                executor = aidlExecutor,
                timeoutMillis = it,
                read = ::readPowerKeeperAidl,
            )
        } ?: unavailablePowerKeeperSource(
            Source.POWERKEEPER_AIDL,
            "read_deadline_exceeded",
            "aidl_read_deadline_exceeded",
        )
        val provider = deadline.nextSourceTimeoutMillis()?.let {
            // No reader is passed, so readCancellable goes straight to readPowerKeeperProvider;
            // the fresh CancellationSignal is the one the coordinator's timeout lambda cancels.
            readBoundedPowerKeeperSource(
                cacheKey = SOURCE_KEY_PROVIDER,
                source = Source.POWERKEEPER_PROVIDER,
                executor = providerExecutor,
                timeoutMillis = it,
                cancellationSignal = CancellationSignal(),
            )
        } ?: unavailablePowerKeeperSource(
            Source.POWERKEEPER_PROVIDER,
            "read_deadline_exceeded",
            "provider_read_deadline_exceeded",
        )
        return BatteryNoRestrictionsAggregator.aggregatePowerKeeper(
            aosp = activityResultEvidence?.toStatus(),
            aidl = aidl,
            provider = provider,
            oemSupport = if (
                activityResultEvidence == null
            ) {
                // The cached store result is used only on plain reads; with fresh evidence the
                // evidence itself is the aosp input.
                trustedResultStore.read(appContext.packageName, observedAt)
            } else {
                null
            },
            backgroundRestricted = backgroundRestricted,
            observedAtEpochMillis = observedAt,
            unavailableDetail = listOf(
                "powerKeeperAidl=${aidl.detail}",
                "powerKeeperProvider=${provider.detail}",
                "background_restricted=$backgroundRestricted",
            ).joinToString(";"),
            availability = Availability.AVAILABLE,
        )
    }

    // Runs one PowerKeeper source through the coordinator; without a reader, or when it
    // yields nothing, the provider is queried. Timing out cancels the provider query.
    private fun readBoundedPowerKeeperSource(
        cacheKey: String,
        source: Source,
        executor: ExecutorService,
        timeoutMillis: Long,
        read: (() -> BatteryNoRestrictionsStatus?)? = null,
        cancellationSignal: CancellationSignal? = null,
    ): BatteryNoRestrictionsStatus? =
        sourceReadCoordinator.read(
            cacheKey,
            source,
            executor,
            timeoutMillis,
            { cancellationSignal?.cancel() },
            { readCancellable(read, this, cancellationSignal) },
        )

    /**
     * Returns the raw app-op mode for run_any_in_background for this uid and package, or null
     * below API 28, when AppOpsManager is missing, or when the check throws.
     */
    private fun readBackgroundRestrictionMode(): Int? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
        val appOps = appContext.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            ?: return null
        return runCatching {
            // The string-op overload of checkOpNoThrow is deprecated in newer SDKs but still
            // returns the mode without throwing on denial.
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(
                APP_OP_RUN_ANY_IN_BACKGROUND,
                Process.myUid(),
                appContext.packageName,
            )
        }.getOrNull()
    }

    /**
     * Both system properties come back null when missing, blank or unreadable, so the classifier
     * must accept nulls.
     */
    private fun isXiaomiFamilyDevice(): Boolean = AndroidOemBatteryModeClassifier.INSTANCE.isXiaomiFamilyDevice(
        Build.MANUFACTURER,
        Build.BRAND,
        readSystemProperty("ro.miui.ui.version.name"),
        readSystemProperty("ro.miui.ui.version.code"),
    )

    /**
     * Tri-state: null when the settings-package lookup failed, false when it is not a system
     * package, otherwise whether either settings action resolves for this app's package: URI.
     */
    private fun isAppBatterySettingsAvailable(): Boolean? {
        return when (isSystemPackage(ANDROID_SETTINGS_PACKAGE)) {
            null -> null
            false -> false
            true -> {
                val intents = listOf(
                    Intent(VIEW_ADVANCED_POWER_USAGE_DETAIL_ACTION)
                        .setPackage(ANDROID_SETTINGS_PACKAGE),
                    Intent(APP_BATTERY_SETTINGS_ACTION)
                        .setPackage(ANDROID_SETTINGS_PACKAGE),
                )
                val uri = Uri.parse("package:${appContext.packageName}")
                runCatching {
                    // setData changes the intents in the list in place; any stops at the first
                    // intent that resolves.
                    intents.any { intent ->
                        appContext.packageManager.resolveActivity(intent.setData(uri), 0) != null
                    }
                }.getOrNull()
            }
        }
    }

    /**
     * Same tri-state rule for SAMSUNG_DEVICE_CARE_PACKAGE: absent or non-system gives false, a
     * failed lookup gives null, and otherwise any of the four intents resolving gives true.
     */
    private fun isSamsungNeverSleepingSettingsAvailable(): Boolean? {
        val samsungAvailable = isSystemPackage(SAMSUNG_DEVICE_CARE_PACKAGE)
        if (samsungAvailable == false) return false
        if (samsungAvailable == null) return null
        val intents = listOf(
            Intent(SAMSUNG_NEVER_SLEEPING_ACTION)
                .setPackage(SAMSUNG_DEVICE_CARE_PACKAGE)
                .putExtra(
                    "activity_type",
                    SAMSUNG_NEVER_SLEEPING_ACTIVITY_TYPE,
                ),
            Intent().setComponent(
                ComponentName(
                    SAMSUNG_DEVICE_CARE_PACKAGE,
                    SAMSUNG_BATTERY_ACTIVITY,
                ),
            ),
            Intent().setComponent(
                ComponentName(
                    SAMSUNG_DEVICE_CARE_PACKAGE,
                    SAMSUNG_BATTERY_USAGE_ACTIVITY,
                ),
            ),
            Intent().setComponent(
                ComponentName(
                    SAMSUNG_DEVICE_CARE_PACKAGE,
                    SAMSUNG_LEGACY_BATTERY_ACTIVITY,
                ),
            ),
        )
        // A throw from resolveActivity turns into null (unknown) rather than false.
        return runCatching {
            intents.any { appContext.packageManager.resolveActivity(it, 0) != null }
        }.getOrNull()
    }

    /**
     * Only the READ_APP_BATTERY_USAGE route yields a real state; every other route returns
     * UNAVAILABLE with a route-specific availability and detail.
     */
    private fun readAndroidAppBatteryUsage(): BatteryNoRestrictionsStatus {
        return when (
            AndroidOemBatteryModeClassifier.INSTANCE.selectGenericReaderRoute(
                isAppBatterySettingsAvailable(),
                isSamsungNeverSleepingSettingsAvailable(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P,
            )
        ) {
            GenericReaderRoute.READ_APP_BATTERY_USAGE -> {
                val backgroundRestrictionMode = readBackgroundRestrictionMode()
                val allowlisted = isPowerAllowlisted()
                val signals = "app_op=$backgroundRestrictionMode;allowlisted=$allowlisted"
                // The classifier returns a value that is matched against each State.value; any
                // value that is neither GRANTED nor DENIED becomes UNAVAILABLE.
                val state = AndroidOemBatteryModeClassifier.INSTANCE.classifyGenericState(
                    backgroundRestrictionMode,
                    allowlisted,
                )
                val status =
                    when (state) {
                        State.GRANTED.value -> State.GRANTED
                        State.DENIED.value -> State.DENIED
                        else -> State.UNAVAILABLE
                    }
                // Always HEURISTIC; for UNAVAILABLE, observedAt stays null and the diagnostic code
                // explains why. The detail keeps the raw inputs, for example
                // "app_op=0;allowlisted=true".
                BatteryNoRestrictionsStatus(
                    state = status,
                    source = Source.ANDROID_APP_BATTERY_USAGE,
                    availability = Availability.AVAILABLE,
                    verification = Verification.HEURISTIC,
                    provenance = Provenance.GENERIC_ANDROID_SIGNALS,
                    detail = signals,
                    observedAt = if (status == State.UNAVAILABLE) null else System.currentTimeMillis(),
                    diagnosticCode = if (status == State.UNAVAILABLE) "generic_state_unverifiable" else null,
                )
            }

            GenericReaderRoute.APP_BATTERY_SETTINGS_UNAVAILABLE ->
                unavailableGenericStatus(
                    "app_battery_settings_unavailable",
                    Availability.NOT_AVAILABLE,
                    "app_battery_settings_unavailable",
                )

            GenericReaderRoute.CAPABILITY_UNKNOWN ->
                unavailableGenericStatus(
                    "generic_capability_unknown",
                    Availability.UNKNOWN,
                    "generic_capability_unknown",
                )

            GenericReaderRoute.SAMSUNG_POLICY_UNREADABLE ->
                unavailableGenericStatus(
                    "samsung_policy_unreadable",
                    Availability.AVAILABLE,
                    "samsung_policy_unreadable",
                )

            // Both SDK routes put the running level in the detail, for example
            // "sdk_unsupported:27", and differ only in availability.
            GenericReaderRoute.SDK_UNSUPPORTED_AVAILABLE ->
                unavailableGenericStatus(
                    "sdk_unsupported:${Build.VERSION.SDK_INT}",
                    Availability.AVAILABLE,
                    "sdk_unsupported",
                )

            GenericReaderRoute.SDK_UNSUPPORTED_NOT_AVAILABLE ->
                unavailableGenericStatus(
                    "sdk_unsupported:${Build.VERSION.SDK_INT}",
                    Availability.NOT_AVAILABLE,
                    "sdk_unsupported",
                )
        }
    }

    /**
     * Bounded at 400 ms; if the runner gives up, the empty map is the one handed to it as the
     * fallback.
     */
    private fun readDiagnosticsBounded(): Map<String, Any?> =
        diagnosticsOperationRunner.run(emptyMap<String, Any?>(), ::readDiagnosticsUnbounded)

    /**
     * Collects device and PowerKeeper signals without a time bound; callers run it
     * through the diagnostics runner.
     */
    internal fun readDiagnosticsUnbounded(): Map<String, Any?> {
        // Resolved once and reused for both the availability and the permission entries.
        val providerInfo = resolvePowerKeeperProvider()
        val observedMode = observationStore.readObservedMode(appContext.packageName)
        // Values may be null wherever the underlying check is tri-state or nullable. These checks
        // run separately from readStatus, so they can disagree with the status returned beside
        // them.
        return mapOf(
            "model" to Build.MODEL,
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "androidSdk" to Build.VERSION.SDK_INT,
            "miuiVersion" to readSystemProperty("ro.miui.ui.version.name"),
            "miuiVersionCode" to readSystemProperty("ro.miui.ui.version.code"),
            "powerKeeperActivityAvailable" to
                isPowerKeeperActivityAvailable(),
            "powerKeeperServiceAvailable" to
                isPowerKeeperServiceAvailable(),
            "powerKeeperProviderAvailable" to (providerInfo != null),
            "powerKeeperProviderPermission" to providerInfo?.let(::readProviderPermission),
            "powerAllowlisted" to isPowerAllowlisted(),
            "accessibilityServiceEnabled" to isAccessibilityServiceEnabled(appContext),
            "accessibilityObservedMode" to observedMode?.mode,
            "accessibilityObservedAt" to observedMode?.observedAt,
            "appBatterySettingsAvailable" to isAppBatterySettingsAvailable(),
            "samsungNeverSleepingSettingsAvailable" to
                isSamsungNeverSleepingSettingsAvailable(),
            "backgroundRestricted" to isBackgroundRestricted(),
            "backgroundRestrictionMode" to readBackgroundRestrictionMode(),
        )
    }

    /**
     * Public entry point that always goes through the 400 ms bound.
     */
    fun readDiagnostics(): Map<String, Any?> = readDiagnosticsBounded()

    /**
     * Returns null unless the trusted package's activity resolves, is exported and matches the
     * expected component exactly.
     */
    fun createBatteryNoRestrictionsIntent(): Intent? {
        if (!isPowerKeeperActivityAvailable()) return null

        val component =
            trustedPowerKeeperActivityComponent()

        // Passes this app's package name and its user-visible label as extras for the target
        // activity.
        return Intent()
            .setComponent(component)
            .putExtra("package_name", appContext.packageName)
            .putExtra(
                "package_label",
                appContext.applicationInfo.loadLabel(appContext.packageManager).toString(),
            )
    }

    /**
     * Keeps the binder together with the connection that produced it, so the caller can unbind
     * once the transaction is over.
     */
    data class BoundPowerKeeperService(
        val binder: IBinder,
        val connection: ServiceConnection,
    )

    /**
     * Each failure maps to a distinct AIDL diagnostic code; after a successful bind, the finally
     * block unbinds in every outcome.
     */
    internal fun readPowerKeeperAidl(): BatteryNoRestrictionsStatus {
        if (!isPowerKeeperServiceAvailable()) {
            return unavailablePowerKeeperSource(
                Source.POWERKEEPER_AIDL,
                "service_unavailable",
                "aidl_service_unavailable",
            )
        }
        val bound = bindPowerKeeperService()
            ?: return unavailablePowerKeeperSource(
                Source.POWERKEEPER_AIDL,
                "bind_failed",
                "aidl_bind_failed",
            )
        return try {
            // A false transact fails the check inside callPowerKeeperAidl and ends up in the
            // Throwable catch as transaction_failed.
            val mode = callPowerKeeperAidl(bound.binder)
            mapPowerKeeperMode(
                rawMode = mode,
                source = Source.POWERKEEPER_AIDL,
                provenance = Provenance.NATIVE_POWERKEEPER_AIDL,
                observedAt = System.currentTimeMillis(),
            )
        } catch (_: SecurityException) {
            unavailablePowerKeeperSource(
                Source.POWERKEEPER_AIDL,
                "security_exception",
                "aidl_security_exception",
            )
        } catch (_: Throwable) {
            unavailablePowerKeeperSource(
                Source.POWERKEEPER_AIDL,
                "transaction_failed",
                "aidl_transaction_failed",
            )
        } finally {
            runCatching { appContext.unbindService(bound.connection) }
        }
    }

    /**
     * Blocks for up to 1_000 ms waiting on connection callbacks. Those are delivered on the main
     * thread, so calling this from the main thread would always time out; it runs on the AIDL
     * executor.
     */
    private fun bindPowerKeeperService(): BoundPowerKeeperService? {
        val latch = CountDownLatch(1)
        var binder: IBinder? = null
        val connection = object : ServiceConnection {
            override fun onServiceConnected(
                name: ComponentName?,
                service: IBinder?,
            ) {
                // Connected, binding-died and null-binding all release the latch; only a connected
                // callback leaves a binder behind.
                binder = service
                latch.countDown()
            }

            // A disconnect after connecting does not release the latch; it only drops the binder.
            override fun onServiceDisconnected(name: ComponentName?) {
                binder = null
            }

            override fun onBindingDied(name: ComponentName?) {
                binder = null
                latch.countDown()
            }

            override fun onNullBinding(name: ComponentName?) {
                binder = null
                latch.countDown()
            }
        }
        val intent = Intent().setComponent(
            ComponentName(
                MIUI_POWERKEEPER_PACKAGE,
                MIUI_POWERKEEPER_BACKGROUND_SERVICE,
            ),
        )
        // A throw from bindService counts the same as a refused bind.
        val accepted = runCatching {
            appContext.bindService(
                intent,
                connection,
                Context.BIND_AUTO_CREATE,
            )
        }.getOrDefault(false)
        if (!accepted) return null

        // On interrupt, the flag is restored and the wait is treated as not ready.
        val ready = try {
            latch.await(POWERKEEPER_BIND_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        } catch (_: InterruptedException) {
            Thread.currentThread().interrupt()
            false
        }
        // A late or null binder unbinds here, so the connection is not left registered with the
        // system.
        val resolved = if (ready) binder else null
        if (resolved == null) {
            runCatching { appContext.unbindService(connection) }
            return null
        }
        return BoundPowerKeeperService(resolved, connection)
    }

    /**
     * Sends one synchronous transaction (flags 0) carrying this app's package under the "App" key
     * and returns the "AppConfigure" string from the reply, or null when it is absent.
     */
    private fun callPowerKeeperAidl(binder: IBinder): String? {
        val request = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            request.writeInterfaceToken(POWERKEEPER_AIDL_DESCRIPTOR)
            val arguments = Bundle()
            arguments.putString("App", appContext.packageName)
            // Parcelable argument: non-null marker followed by the bundle itself.
            request.writeInt(1)
            arguments.writeToParcel(request, 0)
            val transacted = binder.transact(
                POWERKEEPER_GET_APP_CONFIGURE_TRANSACTION,
                request,
                reply,
                0,
            )
            // Throws IllegalStateException when transact returns false.
            check(transacted)
            // Rethrows any exception written by the remote side before the payload is read.
            reply.readException()
            // The first reply int is skipped; the next one marks whether a bundle follows.
            reply.readInt()
            val bundle = if (reply.readInt() != 0) {
                Bundle.CREATOR.createFromParcel(reply)
            } else {
                // With no bundle in the reply, getString returns null, which mapPowerKeeperMode
                // reports with the detail "null".
                Bundle.EMPTY
            }
            return bundle.getString("AppConfigure")
        } finally {
            // Both parcels are recycled on every path, including when check or readException
            // throws.
            reply.recycle()
            request.recycle()
        }
    }

    /**
     * Needs a trusted provider and a user id before querying; only the first row of userTable for
     * this user and package is used.
     */
    private fun readPowerKeeperProvider(
        cancellationSignal: CancellationSignal?,
    ): BatteryNoRestrictionsStatus {
        resolvePowerKeeperProvider()
            ?: return unavailablePowerKeeperSource(
                Source.POWERKEEPER_PROVIDER,
                "provider_unavailable_or_untrusted",
                "provider_unavailable_or_untrusted",
            )
        val userId = readCurrentUserId()
            ?: return unavailablePowerKeeperSource(
                Source.POWERKEEPER_PROVIDER,
                "user_id_unavailable",
                "provider_user_id_unavailable",
            )
        return try {
            // The signal comes from the coordinator's timeout; a cancelled query throws, which the
            // generic catch turns into query_failed.
            appContext.contentResolver.query(
                Uri.parse("content://${MIUI_POWERKEEPER_CONFIGURE_PROVIDER}/userTable"),
                arrayOf("bgControl"),
                "userId = ? AND pkgName = ?",
                arrayOf(userId.toString(), appContext.packageName),
                null,
                cancellationSignal,
            )?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    null
                } else {
                    mapPowerKeeperMode(
                        rawMode = readString(cursor, "bgControl"),
                        source = Source.POWERKEEPER_PROVIDER,
                        provenance = Provenance.NATIVE_POWERKEEPER_PROVIDER,
                        observedAt = System.currentTimeMillis(),
                    )
                }
            } ?: unavailablePowerKeeperSource(
                Source.POWERKEEPER_PROVIDER,
                "empty",
                "provider_empty",
            )
        } catch (_: SecurityException) {
            unavailablePowerKeeperSource(
                Source.POWERKEEPER_PROVIDER,
                "security_exception",
                "provider_security_exception",
            )
        } catch (_: Throwable) {
            unavailablePowerKeeperSource(
                Source.POWERKEEPER_PROVIDER,
                "query_failed",
                "provider_query_failed",
            )
        }
    }

    /**
     * Both the canonical mode and its state must be known to give an AUTHORITATIVE result;
     * otherwise the source is reported unavailable.
     */
    private fun mapPowerKeeperMode(
        rawMode: String?,
        source: Source,
        provenance: Provenance,
        observedAt: Long,
    ): BatteryNoRestrictionsStatus {
        val canonicalMode = PowerKeeperModeCanonicalizer.INSTANCE.canonicalize(rawMode)
        val state = canonicalMode?.let { BatteryNoRestrictionsStatus.stateForCanonicalMode(it) }
        return if (canonicalMode != null && state != null) {
            BatteryNoRestrictionsStatus(
                state = state,
                source = source,
                availability = Availability.AVAILABLE,
                verification = Verification.AUTHORITATIVE,
                provenance = provenance,
                detail = canonicalMode,
                observedAt = observedAt,
            )
        } else {
            // The detail tells a missing value ("null") apart from an unrecognised one
            // ("unknown_mode"), but the code is the same, for example "aidl_unknown_mode" or
            // "provider_unknown_mode".
            val diagnosticPrefix = if (rawMode == null) "null" else "unknown_mode"
            val sourcePrefix =
                when (source) {
                    Source.POWERKEEPER_AIDL -> "aidl"
                    else -> "provider"
                }
            unavailablePowerKeeperSource(
                source = source,
                detail = diagnosticPrefix,
                diagnosticCode = "${sourcePrefix}_unknown_mode",
            )
        }
    }

    /**
     * Requires the trusted package and an authority owned by that same package, so a provider from
     * another package claiming the authority is rejected.
     */
    private fun resolvePowerKeeperProvider(): ProviderInfo? {
        if (!isTrustedSystemPackage(MIUI_POWERKEEPER_PACKAGE)) return null
        val info =
            appContext.packageManager.resolveContentProvider(
                MIUI_POWERKEEPER_CONFIGURE_PROVIDER,
                0,
            ) ?: return null
        return info.takeIf { it.packageName == MIUI_POWERKEEPER_PACKAGE }
    }

    /**
     * Prefers the read permission and falls back to the write permission; null when neither is
     * set.
     */
    private fun readProviderPermission(info: ProviderInfo): String? =
        info.readPermission ?: info.writePermission

    /**
     * Calls UserHandle.myUserId by reflection and falls back to the uid divided by the per-user
     * range, for example uid 1010123 / 100_000 = user 10.
     */
    private fun readCurrentUserId(): Int? {
        val reflectedUserId =
            runCatching {
                val myUserId = UserHandle::class.java.getMethod("myUserId")
                myUserId.invoke(null)
            }.getOrNull()
                ?.let { it as? Int }
        // A negative or non-Int reflected value falls through to the uid calculation.
        if (reflectedUserId != null && reflectedUserId >= 0) return reflectedUserId
        val uid = Process.myUid()
        return uid.takeIf { it >= 0 }?.let { it / ANDROID_UIDS_PER_USER }
    }

    private fun readString(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        // getColumnIndex returns -1 for a missing column, which becomes null rather than an
        // exception.
        if (index < 0) return null
        return cursor.getString(index)
    }

    /**
     * Null only when PowerManager is unavailable; otherwise reports whether this package is exempt
     * from battery optimizations.
     */
    private fun isPowerAllowlisted(): Boolean? {
        val powerManager =
            appContext.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return null
        return powerManager.isIgnoringBatteryOptimizations(appContext.packageName)
    }

    /**
     * Counts both preinstalled and updated system apps; a missing package gives false and any
     * other failure gives null.
     */
    fun isSystemPackage(packageName: String): Boolean? = try {
        val applicationInfo = appContext.packageManager.getApplicationInfo(packageName, 0)
        (applicationInfo.flags and
            (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
    } catch (_: PackageManager.NameNotFoundException) {
        false
    } catch (_: Throwable) {
        null
    }

    /**
     * Trusted only if the package is a system package and checkSignatures reports SIGNATURE_MATCH
     * against the platform package; a throw gives null.
     */
    private fun isTrustedPowerKeeperPackage(): Boolean? =
        when (isSystemPackage(MIUI_POWERKEEPER_PACKAGE)) {
            true -> runCatching {
                appContext.packageManager.checkSignatures(
                    MIUI_POWERKEEPER_PACKAGE,
                    ANDROID_PLATFORM_PACKAGE,
                ) == PackageManager.SIGNATURE_MATCH
            }.getOrNull()
            false -> false
            null -> null
        }

    /**
     * True for no package name other than MIUI_POWERKEEPER_PACKAGE, and then only when its trust
     * check returns true.
     */
    private fun isTrustedSystemPackage(packageName: String): Boolean =
        packageName == MIUI_POWERKEEPER_PACKAGE &&
            isTrustedPowerKeeperPackage() == true

    /**
     * The resolved activity must be exported and must be exactly the expected component, not a
     * substitute the resolver returned.
     */
    private fun isPowerKeeperActivityAvailable(): Boolean {
        if (!isTrustedSystemPackage(MIUI_POWERKEEPER_PACKAGE)) {
            return false
        }
        val expectedComponent = trustedPowerKeeperActivityComponent()
        val info = runCatching {
            appContext.packageManager.resolveActivity(
                Intent().setComponent(expectedComponent),
                0,
            )?.activityInfo
        }.getOrNull()
        return info != null &&
            info.exported &&
            ComponentName(info.packageName, info.name) == expectedComponent
    }

    private fun trustedPowerKeeperActivityComponent(): ComponentName {
        return ComponentName(
            MIUI_POWERKEEPER_PACKAGE,
            MIUI_POWERKEEPER_HIDDEN_APPS_CONFIG_ACTIVITY,
        )
    }

    /**
     * Same rule as the activity check, applied to the background service that
     * bindPowerKeeperService binds to.
     */
    private fun isPowerKeeperServiceAvailable(): Boolean {
        if (!isTrustedSystemPackage(MIUI_POWERKEEPER_PACKAGE)) {
            return false
        }
        val expectedComponent = ComponentName(
            MIUI_POWERKEEPER_PACKAGE,
            MIUI_POWERKEEPER_BACKGROUND_SERVICE,
        )
        val info = runCatching {
            appContext.packageManager.resolveService(
                Intent().setComponent(expectedComponent),
                0,
            )?.serviceInfo
        }.getOrNull()
        return info != null &&
            info.exported &&
            ComponentName(info.packageName, info.name) == expectedComponent
    }

    /**
     * Tri-state like isSystemPackage, but any installed package counts, whatever its flags.
     */
    private fun isPackageInstalled(packageName: String): Boolean? = try {
        appContext.packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    } catch (_: Throwable) {
        null
    }

    /**
     * Null below API 28, when ActivityManager is missing, or when the property read throws.
     */
    private fun isBackgroundRestricted(): Boolean? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
        val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return null
        return runCatching { manager.isBackgroundRestricted }.getOrNull()
    }

    /**
     * Reads a hidden system property by reflection; a blank value, a missing class or method, or
     * any throw becomes null.
     */
    private fun readSystemProperty(key: String): String? {
        return try {
            val method = Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
            val value = method.invoke(null, key) as? String
            if (value.isNullOrBlank()) null else value
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Every native-source failure keeps availability AVAILABLE and differs only in source, detail
     * and diagnostic code.
     */
    private fun unavailablePowerKeeperSource(
        source: Source,
        detail: String,
        diagnosticCode: String,
    ): BatteryNoRestrictionsStatus {
        return BatteryNoRestrictionsStatus.unavailable(
            detail = detail,
            availability = Availability.AVAILABLE,
            diagnosticCode = diagnosticCode,
            source = source,
        )
    }

    /**
     * Unlike the native helper, the caller sets availability here, and the result is always
     * HEURISTIC with no observedAt.
     */
    private fun unavailableGenericStatus(
        detail: String,
        availability: Availability,
        diagnosticCode: String,
    ): BatteryNoRestrictionsStatus =
        BatteryNoRestrictionsStatus(
            state = State.UNAVAILABLE,
            source = Source.ANDROID_APP_BATTERY_USAGE,
            availability = availability,
            verification = Verification.HEURISTIC,
            provenance = Provenance.GENERIC_ANDROID_SIGNALS,
            detail = detail,
            diagnosticCode = diagnosticCode,
        )

    /**
     * Holds the shared breaker and the fixed component names, so every reader instance in the
     * process uses the same values.
     */
    companion object {
        /** The PowerKeeper source read that the coordinator runs: the reader's result, else the provider. */
        @JvmStatic
        fun readCancellable(
            read: (() -> BatteryNoRestrictionsStatus?)?,
            reader: AndroidOemBatteryModeReader,
            cancellationSignal: CancellationSignal?,
        ): BatteryNoRestrictionsStatus = read?.invoke() ?: reader.readPowerKeeperProvider(cancellationSignal)

        private const val ANDROID_SETTINGS_PACKAGE = "com.android.settings"
        private const val APP_BATTERY_SETTINGS_ACTION =
            "android.settings.APP_BATTERY_SETTINGS"
        private const val VIEW_ADVANCED_POWER_USAGE_DETAIL_ACTION =
            "android.settings.VIEW_ADVANCED_POWER_USAGE_DETAIL"
        private const val SAMSUNG_DEVICE_CARE_PACKAGE = "com.samsung.android.lool"
        private const val SAMSUNG_NEVER_SLEEPING_ACTION =
            "com.samsung.android.sm.ACTION_OPEN_CHECKABLE_LISTACTIVITY"
        // Sent as the "activity_type" extra on the never-sleeping intent; only whether that intent
        // resolves is checked.
        private const val SAMSUNG_NEVER_SLEEPING_ACTIVITY_TYPE = 2
        private const val SAMSUNG_BATTERY_ACTIVITY =
            "com.samsung.android.sm.ui.battery.BatteryActivity"
        private const val SAMSUNG_BATTERY_USAGE_ACTIVITY =
            "com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity"
        private const val SAMSUNG_LEGACY_BATTERY_ACTIVITY =
            "com.samsung.android.sm.battery.ui.BatteryActivity"
        private const val APP_OP_RUN_ANY_IN_BACKGROUND =
            "android:run_any_in_background"
        // Upper bound for readDiagnosticsBounded, given to diagnosticsOperationRunner.
        private const val DIAGNOSTICS_TIMEOUT_MS = 400L
        // Cache keys that tell the coordinator which source a read belongs to.
        private const val SOURCE_KEY_AIDL = "aidl"
        private const val SOURCE_KEY_PROVIDER = "provider"
        private const val LEGACY_ACCESSIBILITY_SERVICE_CLASS_NAME =
            "xyz.velvira.galaxy.XiaomiBatteryModeAccessibilityService"
        private const val MIUI_POWERKEEPER_PACKAGE = "com.miui.powerkeeper"
        private const val MIUI_POWERKEEPER_BACKGROUND_SERVICE =
            "com.miui.powerkeeper.PowerKeeperBackgroundService"
        private const val MIUI_POWERKEEPER_HIDDEN_APPS_CONFIG_ACTIVITY =
            "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
        private const val MIUI_POWERKEEPER_CONFIGURE_PROVIDER = "com.miui.powerkeeper.configure"
        private const val POWERKEEPER_AIDL_DESCRIPTOR = "com.miui.powerkeeper.IPowerKeeper"
        private const val POWERKEEPER_GET_APP_CONFIGURE_TRANSACTION = 3
        // How long bindPowerKeeperService waits for a connection callback.
        private const val POWERKEEPER_BIND_TIMEOUT_MS = 1_000L
        private const val ANDROID_PLATFORM_PACKAGE = "android"
        // Size of one user's uid range, used by readCurrentUserId's fallback.
        private const val ANDROID_UIDS_PER_USER = 100_000

        // Uses elapsedRealtime, which keeps counting through sleep and is unaffected by wall-clock
        // changes.
        private val SHARED_SOURCE_CIRCUIT_BREAKER =
            BatterySourceCircuitBreaker(
                nowMillis = { SystemClock.elapsedRealtime() },
            )

        // Also used outside a read: the global accessibility flag must be 1 before the
        // enabled-services list is even parsed.
        fun isAccessibilityServiceEnabled(context: Context): Boolean {
            val resolver = context.applicationContext.contentResolver
            val accessibilityEnabled =
                Settings.Secure.getInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0)
            if (accessibilityEnabled != 1) return false
            val expected =
                ComponentName(
                    context.applicationContext.packageName,
                    LEGACY_ACCESSIBILITY_SERVICE_CLASS_NAME,
                )
            // A null setting means no services are enabled.
            val enabledServices =
                Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                    ?: return false
            // The setting is a colon-separated list of flattened component names;
            // unflattenFromString expands a short form such as "pkg/.Svc" to "pkg/pkg.Svc" before
            // the comparison.
            val colonSplitter = TextUtils.SimpleStringSplitter(':')
            colonSplitter.setString(enabledServices)
            return colonSplitter.any { service ->
                val parsed = ComponentName.unflattenFromString(service)
                parsed != null && parsed == expected
            }
        }
    }
}
