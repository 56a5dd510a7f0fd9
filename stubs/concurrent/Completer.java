// Stand-in for AndroidX CallbackToFutureAdapter.Completer: completes the future it is attached to.
package concurrent;

public class Completer {
}
