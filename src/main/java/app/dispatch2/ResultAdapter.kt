/*
 * Adapts one object to three callback roles, with the integer mode choosing the behaviour of each.
 * As a Function it turns a cursor row into bundle metadata or a named query. As a success
 * continuation it submits a request for the name to the dispatcher it receives. As a channel reply
 * it turns a list reply into a success or an error.
 */
package app.dispatch2

import android.database.Cursor
import app.dispatch.QueryConverter
import channels.ErrorPayload
import com.google.firebase.Timestamp
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.bundle.NamedQuery
import com.google.firebase.firestore.model.SnapshotVersion
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Function
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firestore.bundle.BundledQuery
import events.ErrorEvent
import io.flutter.Log
import io.flutter.plugin.common.BasicMessageChannel
import com.google.firebase.firestore.core.Query.LimitType
import com.google.protobuf.InvalidProtocolBufferException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

/**
 * The name is the bundle or query name in apply, the request argument in then, and the channel
 * name in reply error messages.
 */
class ResultAdapter(val name: String, val mode: Int) : Function<Any?, Any?>, BasicMessageChannel.Reply<Any?>, SuccessContinuation<Any?, Any?> {
    /**
     * The middle argument is ignored, and the other two are reordered into the primary
     * constructor.
     */
    constructor(mode: Int, unused: Any?, name: String) : this(name, mode)

    // Mode 4 reads a cached row, every other mode a named query row.
    override fun apply(input: Any?): Any? = when (mode) {
        // Columns 1 and 2 are the seconds and nanoseconds of the snapshot timestamp, while columns
        // 0, 3 and 4 pass straight to BundleMetadata; a null cursor yields null.
        4 -> (input as Cursor?)?.let { BundleMetadata(name, it.getInt(0), SnapshotVersion(Timestamp(it.getLong(1), it.getInt(2))), it.getInt(3), it.getLong(4)) }
        else -> (input as Cursor?)?.let { try { val query = BundledQuery.parseFrom(it.getBlob(2)); NamedQuery(name, com.google.firebase.firestore.bundle.BundledQuery(QueryConverter.decodeQuery(query.parent, query.structuredQuery), if (query.limitType == BundledQuery.LimitType.FIRST) LimitType.LIMIT_TO_FIRST else LimitType.LIMIT_TO_LAST), SnapshotVersion(Timestamp(it.getLong(0), it.getInt(1)))) } catch (e: InvalidProtocolBufferException) { throw Assert.fail("NamedQuery failed to parse: %s", e) } }
    }

    override fun then(result: Any?): Task<Any?> {
        // Any result that is not a RemoteDispatcher fails here with a ClassCastException.
        val dispatcher = result as RemoteDispatcher
        // Mode 0 submits an "S" request and every other mode a "U" request, and startProcessing
        // runs only after submit has returned its task.
        return (when (mode) {
            0 -> {
                FirebaseMessaging.l
                dispatcher.submit(Request("S", name))
            }
            else -> {
                FirebaseMessaging.l
                dispatcher.submit(Request("U", name))
            }
        }).also { _ -> dispatcher.startProcessing() } as Task<Any?>
    }

    // Mode 2 rethrows a failed reply; the other modes drop it.
    override fun reply(input: Any?) {
        when (mode) {
            2 -> {
                // A reply of ["E", "msg", null] becomes ErrorPayload("E", "msg", null), a list of
                // one or zero elements counts as success, and a non-list reply such as null
                // becomes a channel-error.
                val result: Result<Unit> = if (input is List<*>) {
                    if (input.size > 1) Result.failure(ErrorPayload(input[0] as String, input[1] as String, input[2] as String?)) else Result.success(Unit)
                } else {
                    Result.failure(ErrorPayload("channel-error", "Unable to establish connection on channel: '$name'.", ""))
                }
                // The failure is logged and then thrown, so it propagates to the caller of reply.
                result.exceptionOrNull()?.let {
                    Log.e("MethodCallHandlerSink", "Result ended with failure")
                    throw it
                }
            }
            else -> {
                if (input is List<*>) {
                    if (input.size > 1) {
                        Result.failure<Unit>(ErrorEvent(input[0] as String, input[1] as String, input[2] as String?))
                    }
                } else {
                    Result.failure<Unit>(ErrorEvent("channel-error", "Unable to establish connection on channel: '$name'.", ""))
                }
            }
        }
    }
}
