// Stand-in for a Flutter pigeon FlutterError: code, message and details.
package channels;

public class ErrorPayload extends RuntimeException {
    public final String code;
    public final Object details;

    public ErrorPayload(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
