// Stand-in for AndroidX arch's Function, as the renamed code calls it.
package H1;

public interface f_2 {

    Object apply_2(Object input);
}
