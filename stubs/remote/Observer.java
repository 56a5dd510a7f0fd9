// Stand-in for CameraX's Observable.Observer: new data or an error from the source.
package remote;

public interface Observer {

    void onCameraListUpdated(Object data);

    void onError(Throwable error);
}
