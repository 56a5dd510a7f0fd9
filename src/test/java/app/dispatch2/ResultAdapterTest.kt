/*
 * Runs ResultAdapter under Robolectric in each of its modes. Mode 2 checks channel replies and
 * throws ErrorPayload, mode 4 maps a cursor row to bundle metadata, and the other modes tested map
 * a row to a named query parsed from protobuf bytes. As a continuation, modes 0 and 1 subscribe
 * and unsubscribe a topic.
 */
package app.dispatch2

import android.database.MatrixCursor
import channels.ErrorPayload
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.bundle.NamedQuery
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.google.firebase.firestore.core.Query.LimitType

@RunWith(RobolectricTestRunner::class)
class ResultAdapterTest {
    /**
     * Collects what the lambda writes with the protobuf writer, flushed, as a byte array for
     * building nested query fields.
     */
    private fun message(write: (CodedOutputStream) -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        write(out)
        out.flush()
        return bytes.toByteArray()
    }

    /**
     * A cursor with one row whose columns are named c0, c1 and so on, already moved onto that row.
     */
    private fun row(vararg columns: Any?) = MatrixCursor(Array(columns.size) { "c$it" }).apply {
        addRow(columns)
        moveToFirst()
    }

    @Test
    fun channelReplyCheckThrowsTheReplysErrorOrTheChannelError() {
        val adapter = ResultAdapter("ch", 2)
        // A three-item list is read as code, message and details.
        val error = assertThrows(ErrorPayload::class.java) { adapter.reply(listOf("code", "msg", "details")) }
        assertEquals("code", error.code)
        assertEquals("msg", error.message)
        assertEquals("details", error.details)
        // An empty list counts as success and passes.
        adapter.reply(emptyList<Any>())
        // A reply that is not a list raises the channel's own error, which names the channel in
        // quotes.
        val channel = assertThrows(ErrorPayload::class.java) { adapter.reply("x") }
        assertEquals("channel-error", channel.code)
        assertTrue(channel.message!!.contains("'ch'"))
        // Other modes drop a failed reply.
        ResultAdapter(1, null, "ch").reply("x")
    }

    @Test
    fun mapsBundleMetadataInMode4() {
        // The columns are read in order as schema version, create seconds, create nanos, total
        // documents and total bytes; the bundle id comes from the constructor.
        val row = ResultAdapter("bundle-1", 4).apply(row(2, 1_700L, 500, 7, 4096L)) as BundleMetadata
        assertEquals("bundle-1", row.bundleId)
        assertEquals(2, row.schemaVersion)
        assertEquals(1_700L, row.createTime.timestamp.seconds)
        assertEquals(500, row.createTime.timestamp.nanoseconds)
        assertEquals(7, row.totalDocuments)
        assertEquals(4096L, row.totalBytes)
        assertNull(ResultAdapter("bundle-1", 4).apply(null))
    }

    @Test
    fun mapsANamedQueryRowInOtherModes() {
        val from = message { it.writeString(2, "rooms") }
        val limit = message { it.writeInt32(1, 5) }
        // The structured query holds the from clause as field 2 and the limit as field 5; the from
        // clause names the collection rooms and the limit carries 5.
        val structured = message { it.writeByteArray(2, from); it.writeByteArray(5, limit) }
        val bundled = message {
            it.writeString(1, "projects/p/databases/d/documents")
            it.writeByteArray(2, structured)
            it.writeEnum(3, 1)
        }
        // The columns are the read seconds 1800, the read nanos 9, and then the query bytes.
        val entry = ResultAdapter("latest", 3).apply(row(1_800L, 9, bundled)) as NamedQuery
        assertEquals("latest", entry.name)
        // The parent path and the collection id rooms are joined, and no collection group appears
        // since none was written.
        assertEquals("projects/p/databases/d/documents/rooms", entry.bundledQuery.query.path)
        assertNull(entry.bundledQuery.query.collectionGroup)
        assertEquals(5L, entry.bundledQuery.query.limit)
        // Enum value 1 in field 3 of the bundled query selects LIMIT_TO_LAST.
        assertEquals(LimitType.LIMIT_TO_LAST, entry.bundledQuery.limitType)
        assertEquals(1_800L, entry.readTime.timestamp.seconds)
        assertEquals(9, entry.readTime.timestamp.nanoseconds)
    }

    @Test
    fun anUnparsableNamedQueryFailsWithTheParseError() {
        val truncated = byteArrayOf(0x0A, 0x05, 'a'.code.toByte())
        // Through apply, mode 0 also parses a named query, and bytes that do not parse end in an
        // AssertionError.
        val error = assertThrows(AssertionError::class.java) { ResultAdapter("latest", 0).apply(row(1L, 0, truncated)) }
        assertTrue(error.message!!.startsWith("NamedQuery failed to parse: "))
    }

    @Test
    fun topicContinuationSubscribesInMode0AndUnsubscribesOtherwise() {
        val dispatcher = RemoteDispatcher()
        // As a continuation, mode 0 subscribes the dispatcher to the topic and returns a task that
        // is already complete.
        val subscribe = ResultAdapter("news", 0).then(dispatcher)
        assertTrue(subscribe.isComplete)
        assertEquals(setOf("news"), dispatcher.subscribedTopics())
        val unsubscribe = ResultAdapter("news", 1).then(dispatcher)
        assertTrue(unsubscribe.isComplete)
        assertEquals(emptySet<String>(), dispatcher.subscribedTopics())
    }
}
