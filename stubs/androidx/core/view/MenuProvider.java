// Stand-in for AndroidX core's MenuProvider.
package androidx.core.view;

public interface MenuProvider {
}
