/*
 * Builds the request for the list of heaters: no mac is needed, so only the service is kept, and
 * build passes the token as a bearer value and expects a BaseBody of a heater list.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import java.util.List;

import retrofit2.Response;
import rx.Single;

public class GetHeaters implements TokenedBuilder<BaseBody<List<Heater>>> {

    private final WebApi.WebService api;

    public GetHeaters(WebApi.WebService api) {
        this.api = api;
    }

    @Override
    public Single<Response<BaseBody<List<Heater>>>> build(String token) {
        return api.getHeaters(TokenedBuilder.bearer(token));
    }
}
