/*
 * Bridges a Flutter method channel to reading and requesting the app's unused-app-restrictions
 * state. Each read call starts its own host read, tracked in pendingReads until answered. A
 * request call allows only one request in flight: it reads the status and, when shouldOpenSettings
 * says so, opens a settings screen for a result. The completion gate then accepts either that
 * activity result or a later resume, and the status is read again through the retrier and
 * delivered. Activity attach and detach callbacks move listener registration between activities,
 * defer a settings launch across configuration changes and fail pending work with diagnostic codes
 * when the activity or engine goes away.
 */
package xyz.velvira.galaxy.device

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

/**
 * Lifecycle callback registration goes through these two functions, which default to the
 * activity's Application; attach and detach call them in pairs for the same activity.
 */
class UnusedAppRestrictionsPlugin(
    private val registerActivityLifecycleCallbacks: (
        Activity,
        Application.ActivityLifecycleCallbacks,
    ) -> Unit =
        { activity, callbacks ->
            activity.application.registerActivityLifecycleCallbacks(callbacks)
        },
    private val unregisterActivityLifecycleCallbacks: (
        Activity,
        Application.ActivityLifecycleCallbacks,
    ) -> Unit =
        { activity, callbacks ->
            activity.application.unregisterActivityLifecycleCallbacks(callbacks)
        },
) : DevicePluginDelegate,
    PluginRegistry.ActivityResultListener,
    Application.ActivityLifecycleCallbacks {
    companion object {
        private const val CHANNEL = "xyz.velvira.galaxy/unused_app_restrictions"
        private const val READ_METHOD = "readUnusedAppRestrictions"
        private const val REQUEST_METHOD = "requestUnusedAppRestrictions"
        /**
         * Request codes run from 25000 to 25999 inclusive, so 1000 codes are handed out before
         * allocateRequestCode wraps around.
         */
        private const val MIN_REQUEST_CODE = 25_000
        private const val MAX_REQUEST_CODE = 25_999
    }

    // rawStatus keeps the raw status from the first read so later error payloads and a deferred
    // launch can still carry it; isSettingsLaunchDeferred marks a launch waiting for the activity
    // to reattach.
    data class PendingRequest(
        val result: MethodChannel.Result,
        var completionGate: UnusedAppRestrictionsCompletionGate? = null,
        var rawStatus: Int? = null,
        var readHandle: UnusedAppRestrictionsReadHandle? = null,
        var isSettingsLaunchDeferred: Boolean = false,
    )

    // A plain class, so pendingReads matches entries by identity and two reads never collide even
    // though their fields may be equal.
    class PendingRead(
        val result: MethodChannel.Result,
        var readHandle: UnusedAppRestrictionsReadHandle? = null,
    )

    private var channel: MethodChannel? = null
    private var activityBinding: ActivityPluginBinding? = null
    private var activity: Activity? = null
    private var pendingRequest: PendingRequest? = null
    // Insertion order is kept, so completePendingReadsWithError answers outstanding reads in the
    // order they arrived.
    private val pendingReads = linkedSetOf<PendingRead>()
    private var nextRequestCode = MIN_REQUEST_CODE
    private val readRetrier = UnusedAppRestrictionsReadRetrier()
    // True only between a configuration-change detach and the next attach or a full detach.
    private var isAwaitingActivityReattach: Boolean = false

    // Null before engine attach and after engine detach; read and request then answer with an
    // ENGINE_DETACHED status payload instead of failing.
    internal var host: UnusedAppRestrictionsHost? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        host = UnusedAppRestrictionsManager(binding.applicationContext)
        channel =
            MethodChannel(binding.binaryMessenger, CHANNEL).also {
                it.setMethodCallHandler(::handleMethodCall)
            }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        attachToActivity(binding)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The flag is cleared first so that a settings launch reached after this point reports an
        // error instead of waiting for a reattach that will not come.
        isAwaitingActivityReattach = false
        detachFromActivity(completePending = false)
        val code = UnusedAppRestrictionsManager.DiagnosticCode.ENGINE_DETACHED
        completePendingWithError(code)
        completePendingReadsWithError(code)
        channel?.setMethodCallHandler(null)
        channel = null
        host = null
    }

    // The pending request stays open; a settings launch reached now is deferred until
    // onReattachedToActivityForConfigChanges.
    override fun onDetachedFromActivityForConfigChanges() {
        isAwaitingActivityReattach = true
        detachFromActivity(completePending = false)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        attachToActivity(binding)
    }

    // Only the pending request fails with ACTIVITY_DETACHED here; pending reads keep running
    // because they do not need the activity.
    override fun onDetachedFromActivity() {
        isAwaitingActivityReattach = false
        detachFromActivity(completePending = true)
    }

    internal fun handleMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        when (call.method) {
            READ_METHOD -> read(result)
            REQUEST_METHOD -> request(result)
            else -> result.notImplemented()
        }
    }

    // Errors reach Dart as a success carrying an error status payload, not as a channel error.
    private fun read(result: MethodChannel.Result) {
        val host =
            host ?: run {
                result.success(
                    UnusedAppRestrictionsManager.Status.error(
                        code = UnusedAppRestrictionsManager.DiagnosticCode.ENGINE_DETACHED,
                    ).toPayload(),
                )
                return
            }
        val pendingRead =
            PendingRead(result).also {
                pendingReads.add(it)
            }
        // If host.read calls back synchronously, pendingRead is already removed by now, so the
        // returned handle is cancelled instead of being kept.
        retainReadHandle(
            pendingRead,
            host.read { status ->
                if (!pendingReads.remove(pendingRead)) return@read
                pendingRead.readHandle = null
                pendingRead.result.success(status.toPayload())
            },
        )
    }

    private fun request(result: MethodChannel.Result) {
        // A second concurrent request is rejected with a channel error while the first one carries
        // on unchanged.
        if (pendingRequest != null) {
            result.error(
                "request_in_progress",
                "Unused app restrictions request is already in progress",
                null,
            )
            return
        }
        val host =
            host ?: run {
                result.success(
                    UnusedAppRestrictionsManager.Status.error(
                        code = UnusedAppRestrictionsManager.DiagnosticCode.ENGINE_DETACHED,
                    ).toPayload(),
                )
                return
            }

        val request =
            PendingRequest(result).also {
                pendingRequest = it
            }
        retainReadHandle(
            request,
            host.read { status ->
                if (pendingRequest !== request) return@read
                if (UnusedAppRestrictionsManager.shouldOpenSettings(status)) {
                    launchSettings(request, host, status.rawStatus)
                } else {
                    deliver(request, status)
                }
            },
        )
    }

    private fun launchSettings(
        request: PendingRequest,
        host: UnusedAppRestrictionsHost,
        rawStatus: Int?,
    ) {
        // Stored before the activity check so that a deferred launch resumed later reuses the same
        // raw status.
        request.rawStatus = rawStatus
        val activity =
            activity ?: run {
                // During a configuration change the launch waits; resumeDeferredSettingsLaunch
                // calls this method again after reattach.
                if (isAwaitingActivityReattach) {
                    request.isSettingsLaunchDeferred = true
                    return
                }
                deliver(
                    request,
                    UnusedAppRestrictionsManager.Status.error(
                        rawStatus = rawStatus,
                        code = UnusedAppRestrictionsManager.DiagnosticCode.ACTIVITY_UNAVAILABLE,
                    ),
                )
                return
            }
        request.isSettingsLaunchDeferred = false
        val requestCode = allocateRequestCode()
        // The gate is created before either launch attempt, and the primary and fallback intents
        // share one request code.
        request.completionGate = UnusedAppRestrictionsCompletionGate(requestCode)
        // Trace: if createManageIntent throws and the fallback is unsupported,
        // MANAGE_INTENT_CREATION_FAILED is reported; if the fallback is attempted and fails, the
        // code is reset to SETTINGS_LAUNCH_FAILED.
        var diagnosticCode = UnusedAppRestrictionsManager.DiagnosticCode.SETTINGS_LAUNCH_FAILED
        val manageIntent =
            try {
                host.createManageIntent()
            } catch (_: RuntimeException) {
                diagnosticCode =
                    UnusedAppRestrictionsManager.DiagnosticCode.MANAGE_INTENT_CREATION_FAILED
                null
            }

        if (manageIntent != null && startActivityForResult(activity, manageIntent, requestCode)) {
            return
        }

        if (
            UnusedAppRestrictionsManager.supportsApplicationDetailsFallback(
                Build.VERSION.SDK_INT,
            )
        ) {
            val fallbackIntent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            diagnosticCode = UnusedAppRestrictionsManager.DiagnosticCode.SETTINGS_LAUNCH_FAILED
            if (startActivityForResult(activity, fallbackIntent, requestCode)) return
        }

        deliver(
            request,
            UnusedAppRestrictionsManager.Status.error(
                rawStatus = rawStatus,
                code = diagnosticCode,
            ),
        )
    }

    // Any RuntimeException, including ActivityNotFoundException when no screen handles the intent,
    // is turned into false so the caller can try the fallback.
    private fun startActivityForResult(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
    ): Boolean =
        try {
            activity.startActivityForResult(intent, requestCode)
            true
        } catch (_: RuntimeException) {
            false
        }

    // Cycles through the reserved request code range.
    private fun allocateRequestCode(): Int {
        // Example: when 25999 is returned, the next call returns 25000.
        val current = nextRequestCode
        nextRequestCode =
            if (current == MAX_REQUEST_CODE) {
                MIN_REQUEST_CODE
            } else {
                current + 1
            }
        return current
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ): Boolean {
        // Returning false for results this gate does not accept leaves them to other registered
        // listeners.
        val request = pendingRequest ?: return false
        val gate = request.completionGate
        if (gate == null || !gate.tryCompleteOnActivityResult(requestCode)) return false
        completeRequest(request)
        return true
    }

    private fun attachToActivity(binding: ActivityPluginBinding) {
        // Detaching first means a rebind never leaves the listener or lifecycle callbacks on a
        // previous activity; the reattach flag is cleared afterwards because detachFromActivity
        // does not touch it.
        detachFromActivity(completePending = false)
        isAwaitingActivityReattach = false
        activityBinding = binding
        val attachedActivity = binding.activity
        activity = attachedActivity
        binding.addActivityResultListener(this)
        registerActivityLifecycleCallbacks(attachedActivity, this)
        // Runs after activity is set, so a deferred launchSettings finds an activity to start
        // from.
        resumeDeferredSettingsLaunch()
    }

    private fun resumeDeferredSettingsLaunch() {
        val request = pendingRequest ?: return
        if (!request.isSettingsLaunchDeferred) return
        val host =
            host ?: run {
                deliver(
                    request,
                    UnusedAppRestrictionsManager.Status.error(
                        rawStatus = request.rawStatus,
                        code = UnusedAppRestrictionsManager.DiagnosticCode.ENGINE_DETACHED,
                    ),
                )
                return
            }
        launchSettings(request, host, request.rawStatus)
    }

    override fun onActivityResumed(currentActivity: Activity) {
        // Lifecycle callbacks are application-wide, so events from any other activity are ignored.
        if (currentActivity !== this.activity) return
        val request = pendingRequest ?: return
        val gate = request.completionGate ?: return
        // Resume is the second completion path; the gate, fed by onPause below, decides whether
        // this resume finishes the settings visit.
        if (gate.tryCompleteOnResume()) completeRequest(request)
    }

    override fun onActivityPaused(currentActivity: Activity) {
        if (currentActivity !== this.activity) return
        pendingRequest?.completionGate?.onPause()
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    // Re-reads the status after the user returns from settings, retrying through readRetrier, and
    // delivers the outcome.
    private fun completeRequest(request: PendingRequest) {
        if (pendingRequest !== request) return
        val host =
            host ?: run {
                deliver(
                    request,
                    UnusedAppRestrictionsManager.Status.error(
                        rawStatus = request.rawStatus,
                        code = UnusedAppRestrictionsManager.DiagnosticCode.ENGINE_DETACHED,
                    ),
                )
                return
            }
        retainReadHandle(
            request,
            readRetrier.read(host::read) { status ->
                val diagnosticStatus =
                    if (
                        status.state == UnusedAppRestrictionsManager.State.ERROR &&
                        status.rawStatus == null
                    ) {
                        UnusedAppRestrictionsManager.Status.error(
                            rawStatus = request.rawStatus,
                            code = status.diagnosticCode,
                        )
                    } else {
                        status
                    }
                deliver(request, diagnosticStatus)
            },
        )
    }

    // Keeps only the newest handle for a live request, cancelling the earlier one; for example,
    // the retried read replaces the initial read's handle.
    private fun retainReadHandle(
        request: PendingRequest,
        handle: UnusedAppRestrictionsReadHandle,
    ) {
        // The request was already delivered, possibly synchronously inside the read, so the
        // freshly returned handle has no owner and is cancelled.
        if (pendingRequest !== request) {
            handle.cancel()
        } else {
            request.readHandle?.cancel()
            request.readHandle = handle
        }
    }

    private fun retainReadHandle(
        request: PendingRead,
        handle: UnusedAppRestrictionsReadHandle,
    ) {
        // Absent means the read was already answered, so its handle is cancelled rather than
        // stored.
        if (request !in pendingReads) {
            handle.cancel()
        } else {
            request.readHandle = handle
        }
    }

    private fun deliver(
        request: PendingRequest,
        status: UnusedAppRestrictionsManager.Status,
    ) {
        // pendingRequest is cleared before replying so each Result is answered at most once and
        // callbacks that arrive later are ignored.
        if (pendingRequest !== request) return
        pendingRequest = null
        request.readHandle?.cancel()
        request.readHandle = null
        request.result.success(status.toPayload())
    }

    private fun completePendingWithError(code: UnusedAppRestrictionsManager.DiagnosticCode) {
        val request = pendingRequest ?: return
        deliver(
            request,
            UnusedAppRestrictionsManager.Status.error(
                rawStatus = request.rawStatus,
                code = code,
            ),
        )
    }

    private fun completePendingReadsWithError(code: UnusedAppRestrictionsManager.DiagnosticCode) {
        // Copied and cleared before replying, so callbacks from the cancelled reads find no entry
        // and cannot reply a second time.
        val pending = pendingReads.toList()
        pendingReads.clear()
        pending.forEach { request ->
            request.readHandle?.cancel()
            request.readHandle = null
            request.result.success(
                UnusedAppRestrictionsManager.Status.error(code = code).toPayload(),
            )
        }
    }

    // Removes the result listener and lifecycle callbacks from the current activity; only a full
    // activity detach passes completePending = true.
    private fun detachFromActivity(completePending: Boolean) {
        activityBinding?.removeActivityResultListener(this)
        activity?.let { unregisterActivityLifecycleCallbacks(it, this) }
        activityBinding = null
        activity = null
        if (completePending) {
            completePendingWithError(
                UnusedAppRestrictionsManager.DiagnosticCode.ACTIVITY_DETACHED,
            )
        }
    }
}
