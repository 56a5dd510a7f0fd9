// Stand-in for the source a recorded file comes from.
package files;

public interface FileSource {
}
