// Stand-in for a holder of one object (AppCompat ActionMenuView's menu callback; Talsec's lock-state source).
package O1;

public final class a_2 {

    public final Object b;

    public a_2(Object target) {
        this.b = target;
    }
}
