// Stand-in for CameraX's MutableOptionsBundle under the name the capture code uses: the same option map.
package cameracore;

public class ConfigBuilder extends config.ConfigBuilder {

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }
}
