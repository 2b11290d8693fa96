/*
 * Registers a heater from the data collected in a HeaterCreator, which is kept by reference; no
 * mac is stored separately since the creator carries its own. The reply type is a raw BaseBody
 * with no element type.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import retrofit2.Response;
import rx.Single;

public class PostRegisterHeater implements TokenedBuilder<BaseBody> {

    private final WebApi.WebService api;
    private final HeaterCreator heaterCreator;

    public PostRegisterHeater(WebApi.WebService api, HeaterCreator heaterCreator) {
        this.api = api;
        this.heaterCreator = heaterCreator;
    }

    @Override
    public Single<Response<BaseBody>> build(String token) {
        return api.postRegisterHeater(TokenedBuilder.bearer(token), heaterCreator);
    }
}
