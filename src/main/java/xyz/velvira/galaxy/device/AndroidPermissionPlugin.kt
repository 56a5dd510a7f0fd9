/*
 * Asks the user to lift battery restrictions by launching a vetted settings activity, then reports
 * the resulting status to Flutter over a method channel. Engine attachment creates the host, a
 * single-thread reader executor and a main-thread scheduler, and wires two method channels to one
 * channel handler. Activity attachment registers for activity results and lifecycle callbacks. At
 * most one request is pending at a time. An activity result or a resume fallback starts sampling
 * on the reader thread, a retry policy on the main thread decides whether to sample again, and
 * deliver answers the Flutter result and clears the pending request. Detach hooks end any pending
 * request with a diagnostic code.
 */
package xyz.velvira.galaxy.device

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import midetix.ChannelCallHandler
import midetix.PluginRunnable
import midetix.PluginSupplier

/**
 * Every collaborator is injectable. The defaults use the application context, a single daemon
 * reader thread that cannot keep the process alive, a handler on the main looper, registration on
 * the activity's Application, and the monotonic elapsedRealtime clock.
 */
class AndroidPermissionPlugin(
    private val hostFactory: (Context) -> AndroidPermissionHost =
        { context -> AndroidPermissionHostImpl(context) },
    private val executorFactory: () -> ExecutorService =
        {
            Executors.newSingleThreadExecutor { runnable ->
                Thread(runnable, "AndroidPermissionPlugin-Reader").apply { isDaemon = true }
            }
        },
    private val mainThreadSchedulerFactory: () -> AndroidPermissionMainThreadScheduler =
        {
            AndroidHandlerMainThreadScheduler(Handler(Looper.getMainLooper()))
        },
    private val registerActivityLifecycleCallbacks: (Activity, Application.ActivityLifecycleCallbacks) -> Unit =
        { activity, callbacks ->
            activity.application.registerActivityLifecycleCallbacks(callbacks)
        },
    private val unregisterActivityLifecycleCallbacks: (Activity, Application.ActivityLifecycleCallbacks) -> Unit =
        { activity, callbacks ->
            activity.application.unregisterActivityLifecycleCallbacks(callbacks)
        },
    private val elapsedRealtime: () -> Long = { SystemClock.elapsedRealtime() },
) : DevicePluginDelegate, PluginRegistry.ActivityResultListener, Application.ActivityLifecycleCallbacks {

    // The static members forward to private members, in some cases with the arguments in a
    // different order, so code outside this class can reach them.
    companion object {
        // Request codes cycle within this range.
        private const val MIN_REQUEST_CODE = 24000
        /**
         * The range holds 1000 codes, 24000 through 24999 inclusive. allocateRequestCode wraps
         * from 24999 back to 24000.
         */
        private const val MAX_REQUEST_CODE = 24999
        /**
         * After the tracked activity resumes, an activity result has this many milliseconds to
         * arrive before the request completes without roundtrip evidence.
         */
        private const val RESUME_FALLBACK_GRACE_MS = 250L

        // The request read attempt and its retry, as PermissionDecisionTask runs them.
        @JvmStatic
        fun readRequestAttemptInBackground(
            plugin: AndroidPermissionPlugin,
            host: AndroidPermissionHost,
            roundtripEvidence: TrustedBatteryActivityResultEvidence?,
            priorSamples: List<Map<String, Any?>>,
            request: PendingBatteryRequest,
            attempt: Int,
            actionDiagnostic: String?,
        ): Any = plugin.readRequestAttemptInBackground(request, host, roundtripEvidence, actionDiagnostic, attempt, priorSamples)

        /**
         * Forwards to the private retry, which only runs if the request is still pending.
         */
        @JvmStatic
        fun retryReadRequest(
            plugin: AndroidPermissionPlugin,
            request: PendingBatteryRequest,
            host: AndroidPermissionHost,
            roundtripEvidence: TrustedBatteryActivityResultEvidence?,
            actionDiagnostic: String?,
            attempt: Int,
            samples: ArrayList<Map<String, Any?>>,
        ): Any = plugin.retryReadRequest(request, host, roundtripEvidence, actionDiagnostic, attempt, samples)

        // The bodies of the lambda classes PluginSupplier and PluginRunnable stand for.
        @JvmStatic
        fun failReaderUnavailable(plugin: AndroidPermissionPlugin): Any {
            // Ends any pending request with reader_unavailable. It returns Unit as Any to fit a
            // value-returning body.
            plugin.completePendingWithError("reader_unavailable")
            return Unit
        }

        @JvmStatic
        fun getHost(plugin: AndroidPermissionPlugin): AndroidPermissionHost? = plugin.host

        @JvmStatic
        fun getActivity(plugin: AndroidPermissionPlugin): Activity? = plugin.activity

        /**
         * Runs the task immediately on the calling thread.
         */
        @JvmStatic
        fun runEngineTask(task: () -> Unit) = task()

        /**
         * Runs the work immediately on the calling thread, which is the reader thread when this is
         * submitted to the executor.
         */
        @JvmStatic
        fun runInBackgroundTask(work: () -> Unit) = work()
    }

    // Non-null only between engine attach and detach. A null host makes request paths finish with
    // engine_detached.
    private var host: AndroidPermissionHost? = null
    // When null, background work runs its fallback instead of being queued.
    private var executor: ExecutorService? = null
    private var channelHandler: AndroidPermissionChannelHandler? = null
    // When null, postToMain runs actions inline and scheduled retries count as failed posts.
    private var mainThreadScheduler: AndroidPermissionMainThreadScheduler? = null
    private var oemChannel: MethodChannel? = null
    private var accessibilityChannel: MethodChannel? = null
    // Set only while attached to an activity. detachFromActivity uses it to remove the result
    // listener.
    private var activityBinding: ActivityPluginBinding? = null
    private var activity: Activity? = null
    // Non-null while a request owns a Flutter result. New requests are refused until deliver
    // clears it. It is volatile so reads on any thread see the latest write.
    @Volatile private var pendingRequest: PendingBatteryRequest? = null
    // Holds the code that the next allocateRequestCode call will return.
    private var nextRequestCode = MIN_REQUEST_CODE

    // Host, executor and scheduler are assigned before the handler is built, because its closures
    // read those fields when they run.
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val applicationContext = binding.applicationContext
        host = hostFactory(applicationContext)
        executor = executorFactory()
        val scheduler = mainThreadSchedulerFactory()
        mainThreadScheduler = scheduler
        // The handler receives accessors for host and activity, a submit function for the reader
        // thread, the scheduler's post and the battery request entry point.
        val handler = AndroidPermissionChannelHandler(
            PluginSupplier(this, 1) as () -> AndroidPermissionHost?,
            PluginSupplier(this, 2) as () -> Activity?,
            { task ->
                // Runs the task on the reader executor; false when it cannot be submitted.
                val currentExecutor = executor
                // After engine detach the executor is null. Returning false lets the handler take
                // its own fallback.
                if (currentExecutor == null) {
                    false
                } else {
                    // execute can throw once the executor is shut down, for example
                    // RejectedExecutionException. That case also reports false.
                    try {
                        currentExecutor.execute(PluginRunnable(0, task))
                        true
                    } catch (e: Throwable) {
                        false
                    }
                }
            },
            scheduler::post,
            ::requestBatteryNoRestrictions,
        )
        // handleOemCall uses this to forward calls, and answers notImplemented while it is null.
        channelHandler = handler
        // Both channels share one handler, and the ChannelCallHandler wrappers differ only in
        // their second argument.
        oemChannel = MethodChannel(
            binding.binaryMessenger,
            AndroidPermissionChannelHandler.OEM_CHANNEL,
        ).apply { setMethodCallHandler(ChannelCallHandler(handler, 0)) }
        accessibilityChannel = MethodChannel(
            binding.binaryMessenger,
            AndroidPermissionChannelHandler.ACCESSIBILITY_CHANNEL,
        ).apply { setMethodCallHandler(ChannelCallHandler(handler, 1)) }
    }

    // The activity is detached without notifying first, so a pending request ends with
    // engine_detached rather than activity_detached.
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        detachFromActivity(notifyPending = false)
        completePendingWithError("engine_detached")
        oemChannel?.setMethodCallHandler(null)
        accessibilityChannel?.setMethodCallHandler(null)
        oemChannel = null
        accessibilityChannel = null
        // Fields are cleared before the host is closed, so later callbacks see a detached plugin.
        val pendingHost = host
        host = null
        val pendingExecutor = executor
        executor = null
        mainThreadScheduler = null
        channelHandler = null
        // With no executor there are no queued reads to wait for, so the host closes on this
        // thread.
        if (pendingExecutor == null) {
            runCatching { pendingHost?.close() }
            return
        }
        // Close the host on the reader thread so it runs after any queued reads.
        runCatching { pendingExecutor.execute { runCatching { pendingHost?.close() } } }
            .onFailure { runCatching { pendingHost?.close() } }
        // shutdown accepts no new tasks but lets queued ones finish, including the host close just
        // queued.
        pendingExecutor.shutdown()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        attachToActivity(binding)
    }

    // On a configuration change the pending request is kept, because the activity reattaches. Only
    // the gate is told a pause happened.
    override fun onDetachedFromActivityForConfigChanges() {
        pendingRequest?.completionGate?.onPause()
        detachFromActivity(notifyPending = false)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        attachToActivity(binding)
    }

    // A final activity detach ends any pending request with activity_detached.
    override fun onDetachedFromActivity() {
        detachFromActivity(notifyPending = true)
    }

    // Returning false leaves the result for other listeners when nothing is pending or the gate
    // rejects the request code.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val request = pendingRequest ?: return false
        if (!request.completionGate.tryCompleteOnActivityResult(requestCode)) return false
        // A matching code is not enough. The request must have launched, and its recorded
        // component must pass the same trust check as the intent. Otherwise sampling still runs,
        // but with no evidence and diagnostic request_provenance_invalid.
        if (!request.didLaunch || !BatteryNoRestrictionsProvenanceValidator.INSTANCE.isTrustedPowerKeeperComponent(
                request.trustedComponentPackage,
                request.trustedComponentClass,
            )
        ) {
            completeRequest(request, null, "request_provenance_invalid")
            return true
        }
        // Reading the extras is guarded. If it fails, both values reach the parser as null.
        val extras = runCatching {
            Pair(
                data?.getStringExtra("user_configure"),
                data?.getStringExtra("AppConfigure"),
            )
        }.getOrNull()
        // The parser is given the request start time, the current wall-clock time and the session
        // id alongside the extras. A null result is tagged activity_result_unverified.
        val evidence = TrustedBatteryActivityResultParser.INSTANCE.parse(
            extras?.first,
            extras?.second,
            request.requestStartedAt,
            System.currentTimeMillis(),
            request.sessionId,
        )
        completeRequest(request, evidence, if (evidence == null) "activity_result_unverified" else null)
        return true
    }

    // Only pauses of the activity this plugin is bound to reach the gate.
    override fun onActivityPaused(currentActivity: Activity) {
        if (currentActivity == activity) pendingRequest?.completionGate?.onPause()
    }

    override fun onActivityResumed(currentActivity: Activity) {
        if (currentActivity != activity) return
        val request = pendingRequest ?: return
        // The gate decides whether a fallback may be scheduled for this return.
        if (!request.completionGate.tryScheduleResumeFallback()) return
        // Completes the request if no activity result arrives shortly after returning.
        val scheduled = mainThreadScheduler?.postDelayed({
            // The check is repeated when the delay ends, because an activity result or a detach
            // may have finished or replaced the request within the 250 ms.
            if (pendingRequest != request || !request.completionGate.tryCompleteOnResumeFallback()) return@postDelayed
            completeRequest(request, null)
        }, RESUME_FALLBACK_GRACE_MS) ?: false
        // If the scheduler is missing or refuses the post, the fallback completes immediately,
        // under the same checks.
        if (!scheduled && pendingRequest == request && request.completionGate.tryCompleteOnResumeFallback()) {
            completeRequest(request, null)
        }
    }

    internal fun handleOemCall(call: MethodCall, result: MethodChannel.Result) {
        val handler = channelHandler
        if (handler == null) {
            result.notImplemented()
        } else {
            handler.handleOemCall(call, result)
        }
    }

    // Refusals go through success with an unavailable payload, not through error, so Flutter
    // always receives a map.
    private fun requestBatteryNoRestrictions(result: MethodChannel.Result) {
        if (pendingRequest != null) {
            result.success(unavailableRequestPayload(didLaunch = false, diagnosticCode = "request_in_progress"))
            return
        }
        val activityHost = host
        if (activityHost == null) {
            result.success(unavailableRequestPayload(didLaunch = false, diagnosticCode = "engine_detached"))
            return
        }
        val requestCode = allocateRequestCode()
        // The random session id is passed to the result parser, tying evidence to this request.
        val sessionId = UUID.randomUUID().toString()
        val completionGate = BatteryNoRestrictionsCompletionGate(requestCode)
        val request = PendingBatteryRequest(result, requestCode, sessionId, completionGate)
        // The request is stored before any step that can fail, so every failure path can end it
        // through deliver.
        pendingRequest = request
        // If the trusted cache cannot be cleared, the request ends with trusted_cache_clear_failed
        // and nothing is read.
        runCatching { activityHost.clearTrustedBatteryNoRestrictionsResult() }
            .onFailure {
                deliver(request, unavailableRequestPayload(false, "trusted_cache_clear_failed"))
                return
            }
        val currentActivity = activity
        if (currentActivity == null) {
            // Without an activity the current status is still read, and it is reported with
            // activity_unavailable.
            readAndDeliverWithoutLaunch(request, "activity_unavailable")
            return
        }
        val intent = runCatching { activityHost.createBatteryNoRestrictionsIntent() }.getOrNull()
        // A missing intent, or one without the exact trusted component, falls back to a plain
        // read.
        if (intent == null || !isExactPowerKeeperIntent(intent)) {
            readAndDeliverWithoutLaunch(request, "trusted_activity_unavailable")
            return
        }
        // The component is recorded for the provenance check in onActivityResult.
        request.trustedComponentPackage = intent.component?.packageName.orEmpty()
        request.trustedComponentClass = intent.component?.className.orEmpty()
        // A capture that throws counts as not started. Only a capture started here is cleared
        // later.
        request.captureStartedByRequest = runCatching {
            activityHost.startBatteryNoRestrictionsCapture()
        }.getOrDefault(false)
        // The wall-clock start time is given to the result parser with the extras.
        request.requestStartedAt = System.currentTimeMillis()
        // On a successful launch the method returns. The answer comes later through
        // onActivityResult or the resume fallback.
        if (startActivityForResult(currentActivity, intent, requestCode)) {
            request.didLaunch = true
            return
        }
        // The capture is undone before falling back, because no activity will return to end it.
        if (request.captureStartedByRequest) {
            runCatching { activityHost.clearBatteryNoRestrictionsCapture() }
            request.captureStartedByRequest = false
        }
        readAndDeliverWithoutLaunch(request, "settings_launch_failed")
    }

    // Intents without an explicit component are rejected, even if they would resolve to the
    // trusted activity.
    private fun isExactPowerKeeperIntent(intent: Intent): Boolean {
        val component = intent.component ?: return false
        return BatteryNoRestrictionsProvenanceValidator.INSTANCE.isTrustedPowerKeeperComponent(
            component.packageName,
            component.className,
        )
    }

    // Any launch exception, such as no matching activity, yields false.
    private fun startActivityForResult(
        currentActivity: Activity,
        intent: Intent,
        requestCode: Int,
    ): Boolean = runCatching {
        currentActivity.startActivityForResult(intent, requestCode)
        true
    }.getOrDefault(false)

    // The request may have been finished while this call was being reached. Only the current
    // pending request is served.
    private fun readAndDeliverWithoutLaunch(request: PendingBatteryRequest, diagnosticCode: String) {
        if (pendingRequest != request) return
        val activityHost = host
        if (activityHost == null) {
            completePendingWithError("engine_detached")
            return
        }
        executeInBackground(
            work = {
                val status = runCatching { activityHost.readBatteryNoRestrictions() }
                    .getOrElse {
                        // A throwing read becomes a native_exception status, so Flutter still gets
                        // a payload.
                        BatteryNoRestrictionsStatus.unavailable(
                            "native_exception",
                            diagnosticCode = "native_exception",
                        ).toPayload()
                    }
                postToMain { deliver(request, requestPayload(status, false, diagnosticCode, overrideStatusDiagnostic = true)) }
            },
            fallback = { deliver(request, unavailableRequestPayload(false, "reader_unavailable")) },
        )
    }

    // Queues one sampling attempt on the reader thread. The fallback runs when that is not
    // possible.
    private fun readRequestAttempt(
        request: PendingBatteryRequest,
        activityHost: AndroidPermissionHost,
        roundtripEvidence: TrustedBatteryActivityResultEvidence?,
        actionDiagnostic: String?,
        attempt: Int,
        priorSamples: List<Map<String, Any?>>,
    ) {
        executeInBackground(
            work = PermissionDecisionTask(
                this, activityHost, roundtripEvidence, priorSamples, request, attempt, actionDiagnostic,
            ) as () -> Unit,
            fallback = PluginSupplier(this, 0) as () -> Unit,
        )
    }

    // The background part of one request read attempt: takes a sample, then on the main thread
    // either schedules the next attempt or delivers the selected sample.
    private fun readRequestAttemptInBackground(
        request: PendingBatteryRequest,
        activityHost: AndroidPermissionHost,
        roundtripEvidence: TrustedBatteryActivityResultEvidence?,
        actionDiagnostic: String?,
        attempt: Int,
        priorSamples: List<Map<String, Any?>>,
    ) {
        // A throwing read still yields a sample, so the attempt counts toward the retry policy.
        val sample = runCatching {
            activityHost.readBatteryNoRestrictionsAfterTrustedActivityResult(roundtripEvidence)
        }.getOrElse {
            BatteryNoRestrictionsStatus.unavailable(
                "native_exception",
                diagnosticCode = "native_exception",
            ).toPayload()
        }
        // The retry decision and any delivery happen on the main thread, or inline when no
        // scheduler accepts the post.
        postToMain {
            // Samples accumulate across attempts. For example, attempt 2 sees three samples.
            val samples = priorSamples + sample
            val startedAt = request.samplingStartedAtElapsedRealtime
            // Elapsed time is measured from the first completeRequest and clamped at zero. A
            // missing start counts as 0 ms.
            val elapsed = startedAt?.let {
                (elapsedRealtime() - it).coerceAtLeast(0L)
            } ?: 0L
            // Keep sampling while the retry policy asks for another delay.
            val nextDelay = BatteryPostReturnRetryPolicy.nextDelayMillis(attempt, elapsed)
            // Sampling stops when the request was replaced or the policy returns no delay. The
            // final sample is then chosen from all samples, falling back to the latest one.
            if (pendingRequest != request || nextDelay == null) {
                val finalSample = BatteryPostReturnRetryPolicy.selectFinalSample(
                    samples,
                    BatteryAuthoritativeConflictState.INSTANCE.process,
                )
                // The action diagnostic is not forced, so it only fills in when the chosen sample
                // has none.
                deliver(request, requestPayload(finalSample ?: sample, request.didLaunch, actionDiagnostic))
            } else {
                // The retry carries a copy of the samples, so later additions do not change what
                // this attempt saw.
                val retryTask = PermissionDecisionTask(
                    this, request, activityHost, roundtripEvidence, actionDiagnostic, attempt, ArrayList(samples),
                ) as () -> Unit
                if (!(mainThreadScheduler?.postDelayed(retryTask, nextDelay) ?: false) &&
                    pendingRequest == request
                ) {
                    // Reports reader_unavailable if the host is unchanged, and engine_detached if
                    // it was cleared or replaced since sampling began.
                    completePendingWithError(if (host === activityHost) "reader_unavailable" else "engine_detached")
                }
            }
        }
    }

    private fun retryReadRequest(
        request: PendingBatteryRequest,
        activityHost: AndroidPermissionHost,
        roundtripEvidence: TrustedBatteryActivityResultEvidence?,
        actionDiagnostic: String?,
        attempt: Int,
        samples: List<Map<String, Any?>>,
    ) {
        // A retry for a request that has already finished is dropped. Otherwise the attempt number
        // goes up by one.
        if (pendingRequest == request) {
            readRequestAttempt(
                request,
                activityHost,
                roundtripEvidence,
                actionDiagnostic,
                attempt + 1,
                samples,
            )
        }
    }

    // A missing executor or a rejected submission runs the fallback on the calling thread.
    private fun executeInBackground(work: () -> Unit, fallback: () -> Unit) {
        val currentExecutor = executor
        if (currentExecutor == null) {
            fallback()
            return
        }
        runCatching { currentExecutor.execute(PluginRunnable(1, work)) }
            .onFailure { fallback() }
    }

    // A missing scheduler or a refused post runs the action on the current thread, which may be
    // the reader thread.
    private fun postToMain(action: () -> Unit) {
        val posted = mainThreadScheduler?.post(action) ?: false
        if (!posted) action()
    }

    private fun completeRequest(
        request: PendingBatteryRequest,
        roundtripEvidence: TrustedBatteryActivityResultEvidence?,
        actionDiagnostic: String? = null,
    ) {
        // Ignores requests that are no longer pending, such as a resume fallback after an activity
        // result.
        if (pendingRequest != request) return
        val activityHost = host
        if (activityHost == null) {
            completePendingWithError("engine_detached")
            return
        }
        // Set only once, so a second completion path does not reset the retry policy's elapsed
        // time.
        if (request.samplingStartedAtElapsedRealtime == null) {
            request.samplingStartedAtElapsedRealtime = elapsedRealtime()
        }
        // Sampling starts at attempt 0 with no prior samples.
        readRequestAttempt(request, activityHost, roundtripEvidence, actionDiagnostic, 0, emptyList())
    }

    private fun deliver(request: PendingBatteryRequest, payload: Map<String, Any?>) {
        // The terminal gate lets only the first delivery pass. The pending check then drops
        // requests that were replaced.
        if (!request.terminalGate.tryFinish()) return
        if (pendingRequest != request) return
        pendingRequest = null
        // The capture is cleared only if this request started it. Clearing failures are ignored.
        if (request.captureStartedByRequest) {
            runCatching { host?.clearBatteryNoRestrictionsCapture() }
            request.captureStartedByRequest = false
        }
        request.result.success(payload)
    }

    // The payload keeps whether the settings activity was launched.
    private fun completePendingWithError(diagnosticCode: String) {
        val request = pendingRequest ?: return
        deliver(request, unavailableRequestPayload(request.didLaunch, diagnosticCode))
    }

    // For example, with next at 24999 the call returns 24999 and resets next to 24000.
    private fun allocateRequestCode(): Int {
        val code = nextRequestCode
        nextRequestCode = if (code == MAX_REQUEST_CODE) MIN_REQUEST_CODE else code + 1
        return code
    }

    private fun attachToActivity(binding: ActivityPluginBinding) {
        // Detaching first removes the old listeners, so a reattach does not register them twice.
        detachFromActivity(notifyPending = false)
        activityBinding = binding
        activity = binding.activity
        binding.addActivityResultListener(this)
        registerActivityLifecycleCallbacks(binding.activity, this)
    }

    // notifyPending is false for config changes and engine detach, which handle the pending
    // request themselves.
    private fun detachFromActivity(notifyPending: Boolean) {
        activityBinding?.removeActivityResultListener(this)
        activity?.let { unregisterActivityLifecycleCallbacks(it, this) }
        activityBinding = null
        activity = null
        if (notifyPending) completePendingWithError("activity_detached")
    }

    // Lifecycle events other than pause and resume are ignored.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    // Fills in missing status fields and attaches the launch flag and diagnostic code.
    private fun requestPayload(
        statusPayload: Map<String, Any?>,
        didLaunch: Boolean,
        diagnosticCode: String?,
        overrideStatusDiagnostic: Boolean = false,
    ): Map<String, Any?> {
        // The payload is copied, so the status map passed in is never changed.
        val payload = statusPayload.toMutableMap()
        // putIfAbsent also replaces keys mapped to null. A status with "state" null becomes the
        // unavailable state.
        payload.putIfAbsent("state", BatteryNoRestrictionsStatus.State.UNAVAILABLE.value)
        payload.putIfAbsent("source", BatteryNoRestrictionsStatus.Source.UNAVAILABLE.value)
        payload.putIfAbsent("availability", BatteryNoRestrictionsStatus.Availability.UNKNOWN.value)
        payload.putIfAbsent("verification", BatteryNoRestrictionsStatus.Verification.UNVERIFIED.value)
        payload.putIfAbsent("provenance", BatteryNoRestrictionsStatus.Provenance.NONE.value)
        payload.putIfAbsent("observedAt", null)
        payload.putIfAbsent("detail", "unavailable")
        payload.putIfAbsent("diagnosticCode", null)
        // didLaunch always reflects the request, whatever the status held.
        payload["didLaunch"] = didLaunch
        // For example, with a status diagnostic of "x" and a code of "settings_launch_failed",
        // override true stores the code, while override false keeps "x".
        if (diagnosticCode != null && (overrideStatusDiagnostic || payload["diagnosticCode"] == null)) {
            payload["diagnosticCode"] = diagnosticCode
        }
        return payload
    }

    // Builds the terminal unavailable payload used for refusals and errors.
    private fun unavailableRequestPayload(didLaunch: Boolean, diagnosticCode: String): Map<String, Any?> =
        BatteryNoRestrictionsRequestPayload.terminal(didLaunch, diagnosticCode)

    // Holds one request's Flutter result, request code, session id and gates, plus values filled
    // in as launch and sampling proceed.
    data class PendingBatteryRequest(
        val result: MethodChannel.Result,
        val requestCode: Int,
        val sessionId: String,
        val completionGate: BatteryNoRestrictionsCompletionGate,
        val terminalGate: BatteryNoRestrictionsTerminalGate = BatteryNoRestrictionsTerminalGate(),
        var requestStartedAt: Long = 0L,
        var trustedComponentPackage: String = "",
        var trustedComponentClass: String = "",
        var captureStartedByRequest: Boolean = false,
        var didLaunch: Boolean = false,
        var samplingStartedAtElapsedRealtime: Long? = null,
    )
}
