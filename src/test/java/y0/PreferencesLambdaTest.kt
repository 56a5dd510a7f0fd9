package y0

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PreferencesLambdaTest {
    private suspend fun run(lambda: b_2, prefs: a_2): a_2 {
        @Suppress("UNCHECKED_CAST")
        return (lambda as suspend (a_2) -> Any?).invoke(prefs) as a_2
    }

    @Test
    fun updateRunsTheBlockThroughASuspensionAndFreezesItsResult() = runBlocking {
        val prefs = a_2(mutableMapOf<Any, Any>("k" to 1), false)
        val block: suspend (a_2) -> a_2 = { yield(); it.a()["k"] = 2; it }
        val result = run(b_2(block as Function2<*, *, *>, null, 0), prefs)
        assertSame(prefs, result)
        assertEquals(mapOf("k" to 2), result.a())
        assertTrue(result.b.b.get())
    }

    @Test
    fun editWorksOnACopyAndLeavesTheOriginal() = runBlocking {
        val prefs = a_2(mutableMapOf<Any, Any>("k" to 1), true)
        val block: suspend (a_2) -> Unit = { it.a()["k"] = 2; it.a()["n"] = "v" }
        val result = run(b_2(block as Function2<*, *, *>, null, 1), prefs)
        assertNotSame(prefs, result)
        assertEquals(mapOf("k" to 2, "n" to "v"), result.a())
        assertFalse(result.b.b.get())
        assertEquals(mapOf("k" to 1), prefs.a())
    }
}
