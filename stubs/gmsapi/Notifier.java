// Stand-in for Play services' listener of location availability.
package gmsapi;

public interface Notifier {

    void onLocationAvailability(Object tracker);
}
