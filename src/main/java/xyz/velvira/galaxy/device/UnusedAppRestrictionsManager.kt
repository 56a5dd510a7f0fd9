/*
 * Works out whether Android's unused-app restrictions apply to this app, and builds the intent
 * that opens their settings screen. read checks the system exemption first, then the app-ops user
 * exemption. Only if neither exempts the app does it query the androidx status future. Every path
 * ends in deliverResolved, which passes the androidx-derived fallback and both exemption reads to
 * UnusedAppRestrictionsStatusResolver before calling onResult. Exceptions from the readers become
 * "unknown" reads. An AtomicReference keeps the last resolved key, so a log line is written only
 * when the outcome changes.
 */
package xyz.velvira.galaxy.device

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.PackageManagerCompat
import java.util.concurrent.atomic.AtomicReference

/**
 * The constructor defaults wire in the Android-backed readers. Passing other readers changes where
 * the exemption, app-ops and future results come from, without changing how they are resolved.
 */
class UnusedAppRestrictionsManager internal constructor(
    context: Context,
    private val futureReader: UnusedAppRestrictionsFutureReader = UnusedAppRestrictionsFutureReader(
        timeoutScheduler = AndroidUnusedAppRestrictionsTimeoutScheduler(),
    ),
    private val appOpsReader: UnusedAppRestrictionsAppOpsReader = AndroidUnusedAppRestrictionsAppOpsReader(context),
    private val systemExemptionReader: UnusedAppRestrictionsSystemExemptionReader =
        AndroidUnusedAppRestrictionsSystemExemptionReader(context),
) : UnusedAppRestrictionsHost {
    companion object {
        private const val LOG_TAG = "UnusedAppRestrictions"
        private const val APPLICATION_DETAILS_FALLBACK_MIN_API = 31

        /**
         * This is true from API 31 upward: 30 gives false, while 31 and 34 give true.
         */
        fun supportsApplicationDetailsFallback(apiLevel: Int): Boolean {
            return apiLevel >= APPLICATION_DETAILS_FALLBACK_MIN_API
        }

        /**
         * The when is exhaustive over State, so a new State will not compile until it is given a
         * value here. An ERROR result opens settings as well, because the real state is unknown.
         */
        fun shouldOpenSettings(status: Status): Boolean {
            return when (status.state) {
                State.RESTRICTIONS_ENABLED,
                State.ERROR,
                -> true
                State.RESTRICTIONS_DISABLED,
                State.FEATURE_NOT_AVAILABLE,
                -> false
            }
        }
    }

    /**
     * These wireValue strings are what toPayload and logTransition emit.
     */
    enum class Source(val wireValue: String) {
        APPOPS("appops"),
        ANDROIDX("androidx"),
        SYSTEM_EXEMPTION("systemExemption"),
    }

    enum class State(val wireValue: String) {
        RESTRICTIONS_ENABLED("restrictionsEnabled"),
        RESTRICTIONS_DISABLED("restrictionsDisabled"),
        FEATURE_NOT_AVAILABLE("featureNotAvailable"),
        ERROR("error"),
    }

    enum class DiagnosticCode(val wireValue: String) {
        ANDROIDX_STATUS_ERROR("androidx_status_error"),
        UNKNOWN_STATUS("unknown_status"),
        STATUS_QUERY_FAILED("status_query_failed"),
        STATUS_QUERY_TIMEOUT("status_query_timeout"),
        STATUS_RESULT_FAILED("status_result_failed"),
        STATUS_LISTENER_FAILED("status_listener_failed"),
        STATUS_TIMEOUT_SCHEDULING_FAILED("status_timeout_scheduling_failed"),
        MANAGE_INTENT_CREATION_FAILED("manage_intent_creation_failed"),
        SETTINGS_LAUNCH_FAILED("settings_launch_failed"),
        ACTIVITY_UNAVAILABLE("activity_unavailable"),
        ACTIVITY_DETACHED("activity_detached"),
        ENGINE_DETACHED("engine_detached"),
    }

    /**
     * This key is compared by value in logTransition. toList stores a copy of the reasons, so the
     * key does not change if the Status's list is later altered.
     */
    data class ResolutionLogKey(
        val state: State,
        val rawStatus: Int?,
        val diagnosticCode: DiagnosticCode?,
        val source: Source?,
        val appOpsMode: Int?,
        val systemExemptionReasons: List<UnusedAppRestrictionsSystemExemptionReason>,
    ) {
        companion object {
            fun fromStatus(status: Status): ResolutionLogKey {
                return ResolutionLogKey(
                    state = status.state,
                    rawStatus = status.rawStatus,
                    diagnosticCode = status.diagnosticCode,
                    source = status.source,
                    appOpsMode = status.appOpsMode,
                    systemExemptionReasons = status.systemExemptionReasons.toList(),
                )
            }
        }
    }

    data class Status internal constructor(
        val state: State,
        val rawStatus: Int?,
        val diagnosticCode: DiagnosticCode? = null,
        val source: Source? = null,
        val appOpsMode: Int? = null,
        val systemExemptionReasons: List<UnusedAppRestrictionsSystemExemptionReason> = emptyList(),
    ) {
        init {
            // Reasons must be non-empty exactly when source is SYSTEM_EXEMPTION, and any other mix
            // throws IllegalArgumentException. Status.error() has no source and no reasons, so it
            // passes.
            require((source == Source.SYSTEM_EXEMPTION) == systemExemptionReasons.isNotEmpty())
        }

        /**
         * The map always holds "state" and leaves out null fields and an empty reasons list. For
         * example, fromRawStatus(2) yields {state=restrictionsDisabled, rawStatus=2}.
         */
        fun toPayload(): Map<String, Any> {
            val payload = mutableMapOf<String, Any>("state" to state.wireValue)
            rawStatus?.let { payload.put("rawStatus", it) }
            diagnosticCode?.let { payload.put("diagnosticCode", it.wireValue) }
            source?.let { payload.put("source", it.wireValue) }
            appOpsMode?.let { payload.put("appOpsMode", it) }
            if (systemExemptionReasons.isNotEmpty()) {
                payload.put("systemExemptionReasons", systemExemptionReasons.map { it.wireValue })
            }
            return payload
        }

        companion object {
            fun error(rawStatus: Int? = null, code: DiagnosticCode? = null): Status {
                return Status(
                    state = State.ERROR,
                    rawStatus = rawStatus,
                    diagnosticCode = code,
                )
            }

            // Maps the androidx unused-app restrictions status codes.
            fun fromRawStatus(rawStatus: Int): Status {
                // Codes 3, 4 and 5 all mean enabled. Code 0 becomes ERROR with
                // ANDROIDX_STATUS_ERROR. Any other value, such as 7, becomes ERROR with
                // UNKNOWN_STATUS and keeps rawStatus 7.
                return when (rawStatus) {
                    1 -> Status(State.FEATURE_NOT_AVAILABLE, rawStatus)
                    2 -> Status(State.RESTRICTIONS_DISABLED, rawStatus)
                    3,
                    4,
                    5,
                    -> Status(State.RESTRICTIONS_ENABLED, rawStatus)
                    0 -> error(
                        rawStatus = rawStatus,
                        code = DiagnosticCode.ANDROIDX_STATUS_ERROR,
                    )
                    else -> error(rawStatus = rawStatus, code = DiagnosticCode.UNKNOWN_STATUS)
                }
            }
        }
    }

    private val applicationContext = context.applicationContext
    /**
     * Every read shares this reference. A future result can update it from the main executor, and
     * getAndSet keeps each swap atomic.
     */
    private val lastObservedResolution = AtomicReference<ResolutionLogKey?>()

    override fun createManageIntent(): Intent {
        val packageName = applicationContext.packageName
        // Callers must be ready for UnsupportedOperationException when the feature check fails.
        if (!PackageManagerCompat.areUnusedAppRestrictionsAvailable(applicationContext.packageManager)) {
            throw UnsupportedOperationException("Unused App Restriction features are not available on this device")
        }

        // API 31 and above use the app details screen, and older levels use the auto-revoke
        // action. Below API 30 the intent is also pinned to the permission revocation verifier
        // app. The non-null assertion throws if that app cannot be found.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null))
        } else {
            Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS")
                .setData(Uri.fromParts("package", packageName, null))
                .apply {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        setPackage(PackageManagerCompat.getPermissionRevocationVerifierApp(applicationContext.packageManager)!!)
                    }
                }
        }
    }

    override fun read(onResult: (Status) -> Unit): UnusedAppRestrictionsReadHandle {
        val systemExemptionRead = readSystemExemption()
        // A system-exempt app skips app-ops and androidx entirely. The resolver gets a code-less
        // error fallback and the reads taken so far. Nothing is left pending, so the empty handle
        // is returned.
        if (systemExemptionRead.exemption == UnusedAppRestrictionsSystemExemption.EXEMPT) {
            deliverResolved(
                fallback = Status.error(),
                onResult = onResult,
                systemExemptionRead = systemExemptionRead,
                logAndroidXState = false,
            )
            return UnusedAppRestrictionsReadHandle.Companion.INSTANCE.none
        }

        val appOpsRead = readAppOps()
        // A user exemption also short-circuits, reusing both reads so neither reader runs twice.
        // The flag set to false logs "androidxQueried=false".
        if (appOpsRead.userExemption == UnusedAppRestrictionsUserExemption.USER_EXEMPT) {
            deliverResolved(
                fallback = Status.error(),
                onResult = onResult,
                systemExemptionRead = systemExemptionRead,
                appOpsRead = appOpsRead,
                logAndroidXState = false,
            )
            return UnusedAppRestrictionsReadHandle.Companion.INSTANCE.none
        }

        // When getUnusedAppRestrictionsStatus itself throws, the error carries
        // STATUS_QUERY_FAILED. The earlier reads are not passed on, so deliverResolved reads both
        // again.
        val future = try {
            PackageManagerCompat.getUnusedAppRestrictionsStatus(applicationContext)
        } catch (_: RuntimeException) {
            deliverResolved(
                fallback = Status.error(code = DiagnosticCode.STATUS_QUERY_FAILED),
                onResult = onResult,
            )
            return UnusedAppRestrictionsReadHandle.Companion.INSTANCE.none
        }

        // The result from futureReader arrives through the main executor and becomes the fallback.
        // Exemption and app-ops are read again at that point, so they reflect the state after the
        // future completed.
        return futureReader.read(
            statusFuture = future,
            callbackExecutor = ContextCompat.getMainExecutor(applicationContext),
        ) { result -> deliverResolved(result, onResult) }
    }

    private fun deliverResolved(
        fallback: Status,
        onResult: (Status) -> Unit,
        systemExemptionRead: UnusedAppRestrictionsSystemExemptionRead? = null,
        appOpsRead: UnusedAppRestrictionsAppOpsRead? = null,
        logAndroidXState: Boolean = true,
    ) {
        // Reads passed in are reused. If the system exemption applies, app-ops is not queried and
        // counts as unknown.
        val exemption = systemExemptionRead ?: readSystemExemption()
        val appOps = appOpsRead ?: if (exemption.exemption == UnusedAppRestrictionsSystemExemption.EXEMPT) {
            UnusedAppRestrictionsAppOpsRead.unknown
        } else {
            readAppOps()
        }

        val result = UnusedAppRestrictionsStatusResolver.resolve(
            androidxStatus = fallback,
            appOps = appOps,
            systemExemption = exemption,
        )
        // The log is written before onResult runs.
        logTransition(fallback, result, logAndroidXState)
        onResult(result)
    }

    private fun logTransition(fallback: Status, result: Status, logAndroidXState: Boolean) {
        val key = ResolutionLogKey.fromStatus(result)
        // The key is stored even when nothing is logged, so an ANDROIDX result still becomes the
        // baseline. Two reads in a row that resolve to the same key produce one log line, not two.
        val previous = lastObservedResolution.getAndSet(key)
        if (previous == key || result.source == Source.ANDROIDX) {
            return
        }

        // When false, the fallback was never fetched from androidx, so its state and raw status
        // are left out of the message.
        val androidXState = if (logAndroidXState) {
            "androidxState=${fallback.state.wireValue}; androidxRawStatus=${fallback.rawStatus}; "
        } else {
            "androidxQueried=false; "
        }
        val exemptionReasons = result.systemExemptionReasons.joinToString(",") { it.wireValue }
        Log.i(
            LOG_TAG,
            "resolved unused-app restrictions from ${result.source?.wireValue}; " +
                androidXState +
                "appOpsMode=${result.appOpsMode}; " +
                "systemExemptionReasons=$exemptionReasons; " +
                "resolvedState=${result.state.wireValue}",
        )
    }

    /**
     * Any RuntimeException becomes an unknown read, so a failing reader never breaks read or
     * deliverResolved.
     */
    private fun readAppOps(): UnusedAppRestrictionsAppOpsRead {
        return try {
            appOpsReader.read()
        } catch (_: RuntimeException) {
            UnusedAppRestrictionsAppOpsRead.unknown
        }
    }

    /**
     * This mirrors readAppOps, with a failure turning into the unknown exemption read.
     */
    private fun readSystemExemption(): UnusedAppRestrictionsSystemExemptionRead {
        return try {
            systemExemptionReader.read()
        } catch (_: RuntimeException) {
            UnusedAppRestrictionsSystemExemptionRead.unknown
        }
    }

}
