package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import retrofit2.Response;
import rx.Single;

/**
 * Builds one call to the web API once the account's token is known.
 */
public interface TokenedBuilder<T> {

    Single<Response<T>> build(String token);

    /**
     * The Authorization header value for a token.
     */
    static String bearer(String token) {
        return "Bearer " + token;
    }
}
