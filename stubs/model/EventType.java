// Stand-in for the Firebase event payload type (renamed model.EventType) that events.Event carries.
package model;

public final class EventType {
}
