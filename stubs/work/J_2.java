// Stand-in for AndroidX WorkManager's WorkManager.UpdateResult.
package work;

public enum J_2 {
    NOT_APPLIED
}
