// Stand-in for GMS measurement's consent values.
package x3;

public enum j0_2 {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
