// Kotlin's kotlin.jvm.internal.DefaultConstructorMarker under its renamed name: only the type of the last
// parameter of a defaults constructor, always passed null.
package i7;

public final class e_2 {

    private e_2() {
    }
}
