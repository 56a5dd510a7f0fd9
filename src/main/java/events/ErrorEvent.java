package events;

import channels.ErrorPayload;

/** The error a channel reply carries: code, message and details. */
public final class ErrorEvent extends ErrorPayload {

    public ErrorEvent(String code, String message, Object details) {
        super(code, message, details);
    }
}
