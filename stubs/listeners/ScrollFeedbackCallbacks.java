// Stand-in for the scroll feedback callbacks (like android.view.ScrollFeedbackProvider's) a listener gets.
package listeners;

public interface ScrollFeedbackCallbacks {

    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
