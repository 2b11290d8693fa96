package it.prilabex.remotecontrol.exceptions;

import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

/**
 * The server answered, but its body carries a nonzero ErrorCode.
 */
public class HeaterCommunicationError extends RuntimeException {

    private final BaseBody mBody;

    public HeaterCommunicationError(BaseBody body) {
        super("Heater communication error: " + body.getErrorCode());
        mBody = body;
    }

    public BaseBody body() {
        return mBody;
    }

    /**
     * The server's ErrorCode values are ErrorHandler's heater codes (-6, -10 to -24); any other value is unknown.
     */
    public static int reduceToErrorHandlerCode(BaseBody body) {
        int code = body.getErrorCode();
        if (code == ErrorHandler.ERROR_NO_CREDENTIAL
                || (code <= ErrorHandler.ERROR_REGISTRATION_NOT_COMPLETED && code >= ErrorHandler.ERROR_NOT_HANDLED))
            return code;
        return ErrorHandler.ERROR_UNKNOWN;
    }
}
