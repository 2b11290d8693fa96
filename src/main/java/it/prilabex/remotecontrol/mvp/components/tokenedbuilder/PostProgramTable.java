/*
 * Uploads a whole program table for the heater named by mac, passing it with the bearer value
 * built from the token; the constructor keeps the caller's table object itself rather than a copy.
 * The reply is a BaseBody of String.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import retrofit2.Response;
import rx.Single;

public class PostProgramTable implements TokenedBuilder<BaseBody<String>> {

    private final WebApi.WebService api;
    private final String mac;
    private final ProgramTable programTable;

    public PostProgramTable(WebApi.WebService api, String mac, ProgramTable programTable) {
        this.api = api;
        this.mac = mac;
        this.programTable = programTable;
    }

    @Override
    public Single<Response<BaseBody<String>>> build(String token) {
        return api.postProgramTable(TokenedBuilder.bearer(token), mac, programTable);
    }
}
