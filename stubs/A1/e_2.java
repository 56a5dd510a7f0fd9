// Stand-in for GMS measurement's health monitor: its interval, keys and preferences.
package A1;

public final class e_2 {

    public long a;
    public String b;
    public String c;
    public String d;
    public Object e;
}
