// Stand-in for the Kotlin one-argument function type under its renamed name: hands on to kotlin's Function1.
package callbacks;

import kotlin.jvm.functions.Function1;

public interface ConsumerCallback extends Function1 {
}
