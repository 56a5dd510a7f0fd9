// Stand-in for AndroidX core's MenuProvider.
package q0;

public interface j_2 {
}
