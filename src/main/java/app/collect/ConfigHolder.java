package app.collect;

import java.util.Collections;
import java.util.Map;

public final class ConfigHolder {

    public static final ConfigHolder EMPTY;

    public static volatile ConfigHolder instance;

    static {
        ConfigHolder holder = new ConfigHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = holder;
    }
}
