// Stand-in for the measurement SDK's upload flag accessor.
package collect;

public final class UploadValue {
}
