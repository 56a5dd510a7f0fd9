// Stand-in for Flutter's MessageCodec: the stand-in messenger carries objects as they are, so it codes nothing.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
