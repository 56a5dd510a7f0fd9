// Stand-in for the CameraX use-case class a ConfigBuilder targets.
package target;

public final class TargetClassMarker {
}
