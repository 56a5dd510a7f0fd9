package app.strings;

import org.json.JSONObject;

/** Receives the scan's reports; the SDK's caller hands it in. */
public interface ReportSink {
    void onReport(JSONObject report);
}
