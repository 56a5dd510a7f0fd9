// Stand-in for Kotlin's NoWhenBranchMatchedException under its renamed name: hands on to it.
package errors;

import kotlin.NoWhenBranchMatchedException;

public class UnexpectedBranchError extends NoWhenBranchMatchedException {
}
