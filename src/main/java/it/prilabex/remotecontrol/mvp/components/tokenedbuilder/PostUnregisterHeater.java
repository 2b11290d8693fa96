/*
 * Builds the unregister request for the heater named by mac; the token is only known at build
 * time, where it is prefixed with "Bearer ", and the answer is left as an unparsed ResponseBody.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Single;

public class PostUnregisterHeater implements TokenedBuilder<ResponseBody> {

    private final WebApi.WebService api;
    private final String mac;

    public PostUnregisterHeater(WebApi.WebService api, String mac) {
        this.api = api;
        this.mac = mac;
    }

    @Override
    public Single<Response<ResponseBody>> build(String token) {
        return api.postUnregisterHeater(TokenedBuilder.bearer(token), mac);
    }
}
