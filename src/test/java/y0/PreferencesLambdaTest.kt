/*
 * Invokes PreferencesUpdateLambda as a raw suspend function over MutablePreferences and checks two
 * modes, chosen by its last constructor argument. With 0 it runs the block on the given
 * preferences across a suspension and returns that same instance frozen. With 1 it runs the block
 * on an unfrozen copy and leaves the original unchanged.
 */
package y0

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PreferencesLambdaTest {
    /**
     * The cast makes the lambda a one-argument suspend function, so invoke runs it as a coroutine,
     * and its Any? result is cast back.
     */
    private suspend fun run(lambda: PreferencesUpdateLambda, prefs: MutablePreferences): MutablePreferences {
        @Suppress("UNCHECKED_CAST")
        return (lambda as suspend (MutablePreferences) -> Any?).invoke(prefs) as MutablePreferences
    }

    @Test
    fun updateRunsTheBlockThroughASuspensionAndFreezesItsResult() = runBlocking {
        val prefs = MutablePreferences(mutableMapOf<Any, Any>("k" to 1), false)
        // yield forces a real suspension, so the result has to survive a resume.
        val block: suspend (MutablePreferences) -> MutablePreferences = { yield(); it.asMap()["k"] = 2; it }
        val result = run(PreferencesUpdateLambda(block as Function2<*, *, *>, null, 0), prefs)
        assertSame(prefs, result)
        assertEquals(mapOf("k" to 2), result.asMap())
        assertTrue(result.frozen.delegate.get())
    }

    @Test
    fun editWorksOnACopyAndLeavesTheOriginal() = runBlocking {
        // The original starts frozen, yet the returned copy is unfrozen and carries both edits
        // while the original keeps k = 1.
        val prefs = MutablePreferences(mutableMapOf<Any, Any>("k" to 1), true)
        val block: suspend (MutablePreferences) -> Unit = { it.asMap()["k"] = 2; it.asMap()["n"] = "v" }
        val result = run(PreferencesUpdateLambda(block as Function2<*, *, *>, null, 1), prefs)
        assertNotSame(prefs, result)
        assertEquals(mapOf("k" to 2, "n" to "v"), result.asMap())
        assertFalse(result.frozen.delegate.get())
        assertEquals(mapOf("k" to 1), prefs.asMap())
    }
}
