// Stand-in for Firestore's query limit type (renamed queries.LimitType).
package queries;

public enum LimitType {
    LIMIT_TO_FIRST,
    LIMIT_TO_LAST
}
