// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory: builds an open helper from a request.
package values;

public interface ValueFactory {

    ValueResult build(ValueRequest request);
}
