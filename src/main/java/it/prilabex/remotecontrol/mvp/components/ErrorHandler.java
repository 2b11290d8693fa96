/*
 * Reduces any Throwable from network or heater calls to one integer code, then bases retry,
 * token-refresh and user-message decisions on that code. analyzeError is the single classifier:
 * HTTP status ranges, connection failures and heater communication errors each map to a constant,
 * and heater errors are decoded from their body by HeaterCommunicationError. The helper predicates
 * call it with logging off, so retry checks do not report to Crashlytics, while
 * getErrorMessageForUser does report. onUnsuccessfulResponse goes the other way, turning a failed
 * Retrofit response into a Throwable that analyzeError can classify later.
 */
package it.prilabex.remotecontrol.mvp.components;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.exceptions.AttributeSendException;
import it.prilabex.remotecontrol.exceptions.HeaterCommunicationError;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.utils.Logs;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorHandler {

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_NO_ERROR = -1;
    public static final int ERROR_CONNECTION = 1;
    public static final int ERROR_HTTP_UNAUTHORIZED = 401;
    public static final int ERROR_HTTP_CLIENT_ERROR = -4;
    public static final int ERROR_HTTP_SERVER_ERROR = -5;
    public static final int ERROR_NO_CREDENTIAL = -6;
    public static final int ERROR_REGISTRATION_NOT_COMPLETED = -10;
    public static final int ERROR_WIFI_ADAPTER_ALREADY_REGISTERED = -11;
    public static final int ERROR_WIFI_ADAPTER_NOT_IN_DB = -12;
    public static final int ERROR_COD_ART_NOT_FOUND = -13;
    public static final int ERROR_WRONG_IDENTIFICATION = -14;
    public static final int ERROR_RESPONSE_NOT_COMPLETE = -15;
    public static final int ERROR_SERVER_TOKEN_NOT_VALID = -16;
    public static final int ERROR_HEATER_NOT_FOUND = -17;
    public static final int ERROR_WIFI_ADAPTER_NOT_FOUND = -18;
    public static final int ERROR_REGISTERS_MAP_NOT_FOUND = -19;
    public static final int ERROR_NON_NUMERIC_PARAMETER_ID = -20;
    public static final int ERROR_NON_NUMERIC_PARAMETER_VALUE = -21;
    public static final int ERROR_UNKNOWN_PARAMETER_ID = -22;
    public static final int ERROR_WRITING_PARAMETER = -23;
    public static final int ERROR_NOT_HANDLED = -24;

    public static int analyzeError(Throwable e) {
        return analyzeError(e, true);
    }

    /**
     * When log is true the throwable is printed and sent to Crashlytics before classification; the
     * returned code does not depend on log.
     */
    public static int analyzeError(Throwable e,
                                   boolean log) {
        if (log) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            try {
                // The logging chain dereferences the response, its raw request and its URL; any
                // failure there is swallowed so that classification still runs.
                Log.d("Error Handler", code + " - " + exception.message() + " for: " + exception.response().raw().request().url().toString());
            } catch (Exception ignored) { }

            // For example, 404 gives ERROR_HTTP_CLIENT_ERROR (-4), 503 gives
            // ERROR_HTTP_SERVER_ERROR (-5) and 401 gives 401, while a status outside 400–599, such
            // as 302, is returned as 302 and ends in the default branch of getErrorMessageForUser.
            if (code >= 500 && code < 600)
                return ERROR_HTTP_SERVER_ERROR;
            else if ((code == 400) || (code >= 402 && code < 500))
                return ERROR_HTTP_CLIENT_ERROR;
            else if (code == 401)
                return ERROR_HTTP_UNAUTHORIZED;
            else return code;
        }
        else if ((e instanceof ConnectException)
                || (e instanceof SocketTimeoutException)
                || (e instanceof UnknownHostException))
            return ERROR_CONNECTION;
        else if (e instanceof AttributeSendException
                && ((AttributeSendException) e).getError() instanceof HeaterCommunicationError) {
            return analyzeHeaterCommunicationError(((HeaterCommunicationError)((AttributeSendException) e).getError()));
        } else if (e instanceof HeaterCommunicationError) {
            return analyzeHeaterCommunicationError(((HeaterCommunicationError) e));
        } else
            return ERROR_UNKNOWN;
    }

    /**
     * The code comes from the error body rather than the exception type, so different heater
     * failures yield different constants.
     */
    private static int analyzeHeaterCommunicationError(HeaterCommunicationError error) {
        return HeaterCommunicationError.reduceToErrorHandlerCode(error.body());
    }

    /**
     * Classification runs without Crashlytics reporting, and only a result equal to
     * ERROR_HTTP_UNAUTHORIZED, which an HTTP 401 produces, asks for a refresh.
     */
    static boolean shouldRefreshToken(Throwable throwable) {
        Logs.error("Checking if a token refresh is needed");
        return analyzeError(throwable, false) == ERROR_HTTP_UNAUTHORIZED;
    }

    /**
     * Only server errors and connection failures are retried, and only while count is below 3:
     * count 2 gives true and count 3 gives false. Any other code, 401 included, is never
     * recoverable here.
     */
    static boolean isRecoverable(Integer count, Throwable e) {
        switch (analyzeError(e, false)) {
            case ERROR_HTTP_SERVER_ERROR:
            case ERROR_CONNECTION:
                return (count < 3);
            default:
                return false;
        }
    }

    /**
     * Passing 0 makes any server or connection error recoverable regardless of earlier attempts;
     * when a cause is present, the cause is classified instead of the wrapper.
     */
    public static boolean shouldReschedule(Throwable e) {
        // toBlocking() wraps a checked exception such as a refused connection in a RuntimeException.
        return isRecoverable(0, e.getCause() != null ? e.getCause() : e);
    }


    @NonNull
    public static String getErrorMessageForUser(Resources resources, Throwable e) {
        // This overload logs, so each user-facing message also reports the throwable to
        // Crashlytics.
        switch (ErrorHandler.analyzeError(e)) {
            case ERROR_CONNECTION:
                return resources.getString(R.string.error_message_connection);
            case ERROR_HTTP_CLIENT_ERROR:
                return resources.getString(R.string.error_message_client);
            case ERROR_HTTP_SERVER_ERROR:
                return resources.getString(R.string.error_message_server);
            case ERROR_HTTP_UNAUTHORIZED:
                return resources.getString(R.string.error_message_unauthorized);
            case ERROR_SERVER_TOKEN_NOT_VALID:
                return resources.getString(R.string.error_message_server_token_not_valid);
            case ERROR_COD_ART_NOT_FOUND:
                return resources.getString(R.string.error_message_cod_art_not_found);
            case ERROR_WIFI_ADAPTER_NOT_IN_DB:
                return resources.getString(R.string.error_message_wifi_adapter_not_in_db);
            case ERROR_WIFI_ADAPTER_NOT_FOUND:
                return resources.getString(R.string.error_message_wifi_adapter_not_found);
            case ERROR_WIFI_ADAPTER_ALREADY_REGISTERED:
                return resources.getString(R.string.error_message_wifi_adapter_already_registered);
            case ERROR_HEATER_NOT_FOUND:
                return resources.getString(R.string.error_message_heater_not_found);
            case ERROR_WRONG_IDENTIFICATION:
                return resources.getString(R.string.error_message_wrong_identification);
            case ERROR_REGISTRATION_NOT_COMPLETED:
                return resources.getString(R.string.error_message_registration_not_completed);
            case ERROR_RESPONSE_NOT_COMPLETE:
                return resources.getString(R.string.error_message_response_not_complete);
            case ERROR_REGISTERS_MAP_NOT_FOUND:
                return resources.getString(R.string.error_message_registry_map_not_found);
            case ERROR_NON_NUMERIC_PARAMETER_ID:
                return resources.getString(R.string.error_message_non_numeric_parameter_id);
            case ERROR_NON_NUMERIC_PARAMETER_VALUE:
                return resources.getString(R.string.error_message_non_numeric_parameter_value);
            case ERROR_UNKNOWN_PARAMETER_ID:
                return resources.getString(R.string.error_message_unknown_parameter_id);
            case ERROR_WRITING_PARAMETER:
                return resources.getString(R.string.error_message_writing_parameter);
            case ERROR_NOT_HANDLED:
                return resources.getString(R.string.error_message_not_handled);
            case ERROR_NO_CREDENTIAL:
                return resources.getString(R.string.error_message_no_credential);
            case ERROR_UNKNOWN:
                return resources.getString(R.string.error_message_unknown);
            // Codes without a case, such as ERROR_NO_ERROR or a raw HTTP status outside 4xx and
            // 5xx, get a fixed Italian message instead of a string resource.
            default:
                return "C'è stato un errore";
        }
    }

    /**
     * When BaseBody.error finds no error it returns null, and the code falls back to a plain
     * HttpException, which analyzeError then classifies by its status code.
     */
    public static Throwable onUnsuccessfulResponse(Response response) {
        Throwable throwable = BaseBody.error(response);
        return throwable == null ? new HttpException(response) : throwable;
    }
}
