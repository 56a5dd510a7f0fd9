// Kotlin's kotlin.NoWhenBranchMatchedException under the renamed name the decompiled code throws.
package B2;

public final class a_2 extends kotlin.NoWhenBranchMatchedException {
}
