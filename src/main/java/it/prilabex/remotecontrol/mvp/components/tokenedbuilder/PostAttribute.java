/*
 * Sends one integer value for a named attribute of one heater: mac, attribute and value are all
 * fixed when the builder is made, so repeated build calls with fresh tokens send the same change.
 * The answer is a BaseBody of Status.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import retrofit2.Response;
import rx.Single;

public class PostAttribute implements TokenedBuilder<BaseBody<Status>> {

    private final WebApi.WebService api;
    private final String mac;
    private final String attribute;
    private final int newValue;

    public PostAttribute(WebApi.WebService api, String mac, String attribute, int newValue) {
        this.api = api;
        this.mac = mac;
        this.attribute = attribute;
        this.newValue = newValue;
    }

    @Override
    public Single<Response<BaseBody<Status>>> build(String token) {
        return api.postAttribute(TokenedBuilder.bearer(token), mac, attribute, newValue);
    }
}
