/*
 * Prepares the request for one heater's current state: the service and mac are fixed up front, and
 * build supplies the bearer value from the given token, yielding a BaseBody holding a
 * HeaterStateUpdate.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.entities.HeaterStateUpdate;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import retrofit2.Response;
import rx.Single;

public class GetHeaterStatus implements TokenedBuilder<BaseBody<HeaterStateUpdate>> {

    private final WebApi.WebService api;
    private final String mac;

    public GetHeaterStatus(WebApi.WebService api, String mac) {
        this.api = api;
        this.mac = mac;
    }

    @Override
    public Single<Response<BaseBody<HeaterStateUpdate>>> build(String token) {
        return api.getHeaterStatus(TokenedBuilder.bearer(token), mac);
    }
}
