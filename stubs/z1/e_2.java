// Stand-in for AndroidX WorkManager's Scheduler.
package z1;

public interface e_2 {
    /** cancel */
    void d(String workSpecId);
}
