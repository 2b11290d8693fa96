/*
 * Binds one heater's mac to the web service so that a token, when it arrives, becomes a bearer
 * value on a request for that heater's alarm, answered as a BaseBody of Alarm.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import retrofit2.Response;
import rx.Single;

public class GetHeaterAlarm implements TokenedBuilder<BaseBody<Alarm>> {

    private final WebApi.WebService api;
    private final String mac;

    public GetHeaterAlarm(WebApi.WebService api, String mac) {
        this.api = api;
        this.mac = mac;
    }

    @Override
    public Single<Response<BaseBody<Alarm>>> build(String token) {
        return api.getHeaterAlarm(TokenedBuilder.bearer(token), mac);
    }
}
