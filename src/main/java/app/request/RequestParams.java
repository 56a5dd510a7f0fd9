package app.request;

/** What a caller asks a session for: its API key. */
public final class RequestParams {
    public final String apiKey;

    public RequestParams(String apiKey) {
        this.apiKey = apiKey;
    }
}
