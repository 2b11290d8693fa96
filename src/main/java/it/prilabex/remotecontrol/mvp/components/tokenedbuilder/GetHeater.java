/*
 * Captures a web service and one heater's mac, then, each time build receives a token, requests
 * that heater from the service, passing "Bearer " plus the token as the authorization value.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import retrofit2.Response;
import rx.Single;

public class GetHeater implements TokenedBuilder<BaseBody<Heater>> {

    private final WebApi.WebService api;
    private final String mac;

    public GetHeater(WebApi.WebService api, String mac) {
        this.api = api;
        this.mac = mac;
    }

    @Override
    public Single<Response<BaseBody<Heater>>> build(String token) {
        return api.getHeater(TokenedBuilder.bearer(token), mac);
    }
}
