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
        override suspend fun a(): Any {
            yield()
            return "done"
        }
    }

    @Test
    fun contentUriTriggersCompareByUriAndDescendantsFlag() {
        val uri = Uri.parse("content://media/images")
        val trigger = d_2(true, uri)
        assertEquals(trigger, d_2(true, Uri.parse("content://media/images")))
        assertEquals(uri.hashCode() * 31 + 1231, trigger.hashCode())
        assertEquals(uri.hashCode() * 31 + 1237, d_2(false, uri).hashCode())
        assertNotEquals(trigger, d_2(false, uri))
        assertNotEquals(trigger, d_2(true, Uri.parse("content://media/video")))
        assertNotEquals(trigger, uri)
    }

    @Test
    fun defaultForegroundInfoThrowsNotImplemented() {
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking {
                @Suppress("UNCHECKED_CAST")
                (g_2(worker, null, 0) as suspend (Any?) -> Any?).invoke(this)
            }
        }
        assertEquals("Not implemented", error.message)
    }

    @Test
    fun startWorkRunsDoWork() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        assertEquals("done", (g_2(worker, null, 1) as suspend (Any?) -> Any?).invoke(this))
    }
}
