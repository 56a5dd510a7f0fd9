/*
 * Coroutine state markers; the entries list is built once from values() when the enum class loads.
 */
package coroutines;

import kotlin.enums.EnumEntriesKt;

public enum CoroutineSingletons {
   COROUTINE_SUSPENDED,
   UNDECIDED,
   RESUMED;

   private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private CoroutineSingletons() {
   }
}
