package app.strings;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes what it holds into a report entry. */
public interface ChangeListener {
    void populate(JSONObject entry) throws JSONException;
}
