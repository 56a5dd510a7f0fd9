/*
 * Checks ContentUriTrigger equality and hashing, and two CoroutineWorkerLambda modes on a worker
 * whose doWork yields and then returns "done". With 0 the lambda fails with the default foreground
 * info error, "Not implemented", and with 1 it runs doWork and returns its result.
 */
package y1

import android.net.Uri
import androidx.work.CoroutineWorker
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WorkerLambdaTest {
    private val worker = object : CoroutineWorker() {
        override suspend fun doWork(): Any {
            // yield makes doWork suspend, so the lambda has to carry its result across a resume.
            yield()
            return "done"
        }
    }

    @Test
    fun contentUriTriggersCompareByUriAndDescendantsFlag() {
        val uri = Uri.parse("content://media/images")
        val trigger = ContentUriTrigger(true, uri)
        assertEquals(trigger, ContentUriTrigger(true, Uri.parse("content://media/images")))
        // The hash is uri.hashCode() * 31 plus the Boolean hash of the flag: 1231 for true and
        // 1237 for false. Equality needs both parts, and a trigger never equals a bare Uri.
        assertEquals(uri.hashCode() * 31 + 1231, trigger.hashCode())
        assertEquals(uri.hashCode() * 31 + 1237, ContentUriTrigger(false, uri).hashCode())
        assertNotEquals(trigger, ContentUriTrigger(false, uri))
        assertNotEquals(trigger, ContentUriTrigger(true, Uri.parse("content://media/video")))
        assertNotEquals(trigger, uri)
    }

    @Test
    fun defaultForegroundInfoThrowsNotImplemented() {
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking {
                // The lambda is invoked as a one-argument suspend function, with the test's
                // coroutine scope as its argument.
                @Suppress("UNCHECKED_CAST")
                (CoroutineWorkerLambda(worker, null, 0) as suspend (Any?) -> Any?).invoke(this)
            }
        }
        assertEquals("Not implemented", error.message)
    }

    @Test
    fun startWorkRunsDoWork() = runBlocking {
        // Mode 1 runs doWork through its suspension and returns "done".
        @Suppress("UNCHECKED_CAST")
        assertEquals("done", (CoroutineWorkerLambda(worker, null, 1) as suspend (Any?) -> Any?).invoke(this))
    }
}
