// Stand-in for the Firebase event payload type that events.Event carries.
package model;

public final class EventType {
}
