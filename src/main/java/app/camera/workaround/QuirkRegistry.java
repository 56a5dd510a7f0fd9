package app.camera.workaround;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of quirk objects looked up by class; the asset-pack code uses it, built from a tag, as
 * its logger.
 */
public final class QuirkRegistry {
    private final List<Object> quirks;
    private final String tag;

    public QuirkRegistry(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
        this.tag = "Quirks";
    }

    public QuirkRegistry(String tag) {
        this.quirks = new ArrayList<>();
        this.tag = tag;
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }

    /** The first quirk of that type, or null. */
    public Object get(Class<?> type) {
        List<Object> all = getAll(type);
        return all.isEmpty() ? null : all.get(0);
    }

    public List<Object> getAll(Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }

    public void logThrowable(Throwable error, String format, Object... args) {
        Log.e(tag, String.format(format, args), error);
    }

    public void logFormat(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
