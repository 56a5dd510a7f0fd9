package coroutines;

import app.codec.EnumEntriesFactory;

public enum CoroutineSingletons {
   COROUTINE_SUSPENDED,
   UNDECIDED,
   RESUMED;

   /**
    * Built once from values(), so the entries keep declaration order.
    */
   private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

   private CoroutineSingletons() {
   }
}
