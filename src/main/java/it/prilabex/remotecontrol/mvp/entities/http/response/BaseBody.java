/*
 * Wraps a server reply as an integer error code plus a typed result, where code 0 means success
 * and any other code means failure. The static helpers take a Retrofit Response and give back the
 * result, a success flag or a HeaterCommunicationError. error() falls back to parsing the raw
 * error body with Gson when the normal body is null. data() throws on a nonzero code, while
 * dataResilient() returns the result whatever the code.
 */
package it.prilabex.remotecontrol.mvp.entities.http.response;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.prilabex.remotecontrol.exceptions.HeaterCommunicationError;

import java.io.IOException;

import retrofit2.Response;

public class BaseBody<T> {
    @Expose
    @SerializedName("ErrorCode")
    private int errorCode;

    @Expose
    @SerializedName("Result")
    private T result;

    /**
     * Returns null both for code 0 and when no body can be read at all. For example, an HTTP 500
     * whose error body holds {"ErrorCode":3} yields an error built from a body with code 3.
     */
    @Nullable
    public static HeaterCommunicationError error(Response<BaseBody> response) {
        BaseBody body;
        if (response.body() != null) {
            body = response.body();
        } else {
            body = fromErrorBody(response);
        }

        if (body == null) return null;
        // Code 0 means no error even when the HTTP status itself was a failure.
        if (body.getErrorCode() == 0) return null;
        return new HeaterCommunicationError(body);
    }

    /**
     * A read failure or a body that is not JSON is printed and yields null, which error() reports
     * as no error.
     */
    private static BaseBody fromErrorBody(Response response) {
        try {
            // Parsed against the raw BaseBody class, so Gson fills Result with generic JSON types
            // rather than the caller's T.
            return new Gson().fromJson(response.errorBody().string(), BaseBody.class);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A non-2xx status or an empty body gives null without throwing. Only a parsed body with a
     * nonzero code throws; for example, ErrorCode 5 throws and ErrorCode 0 returns Result.
     */
    public static <D> D data(Response<BaseBody<D>> response) throws HeaterCommunicationError {
        D result = null;
        if(response.isSuccessful()){
            BaseBody<D> rspBody = response.body();
            if (rspBody != null) {
                if (rspBody.isSuccess()) {
                    result = rspBody.data();
                } else {
                    throw new HeaterCommunicationError(rspBody);
                }
            }
        }
        return result;
    }

    /**
     * Skips the error code check, so a body with ErrorCode 5 still returns whatever Result it
     * carries.
     */
    public static <D> D dataResilient(Response<BaseBody<D>> response)  {
        D result = null;
        if(response.isSuccessful()){
            BaseBody<D> rspBody = response.body();
            if (rspBody != null) {
                result = rspBody.data();
            }
        }
        return result;
    }

    /**
     * True only when the status is 2xx and the body is present with code 0.
     */
    public static boolean success(Response<BaseBody> response) {
        if (!response.isSuccessful()) return false;
        BaseBody rspBody = response.body();
        if (rspBody == null) return false;
        return rspBody.isSuccess();
    }

    public int code() {
        return errorCode;
    }

    public T data() {
        return result;
    }

    public boolean isSuccess() {
        return code() == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
