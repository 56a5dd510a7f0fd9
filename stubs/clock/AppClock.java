// Stand-in for GMS Clock (the wall clock).
package clock;

public class AppClock {
}
