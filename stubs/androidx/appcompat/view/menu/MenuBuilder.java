// Stand-in for AppCompat's MenuBuilder: its callback.
package androidx.appcompat.view.menu;

public final class MenuBuilder {

    public O1.a_2 mCallback;
}
