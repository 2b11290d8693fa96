/*
 * Sends a new title for the heater named by mac; mac and title are fixed at construction, build
 * adds the bearer value from the token, and the reply stays an unparsed ResponseBody.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Single;

public class PostTitle implements TokenedBuilder<ResponseBody> {

    private final WebApi.WebService api;
    private final String mac;
    private final String title;

    public PostTitle(WebApi.WebService api, String mac, String title) {
        this.api = api;
        this.mac = mac;
        this.title = title;
    }

    @Override
    public Single<Response<ResponseBody>> build(String token) {
        return api.postTitle(TokenedBuilder.bearer(token), mac, title);
    }
}
