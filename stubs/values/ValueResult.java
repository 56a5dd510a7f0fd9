// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: what the open-helper factory builds.
package values;

public interface ValueResult {
}
