// Stand-in for the Firestore mapper's error tag.
package tags;

public final class Tag {
}
