/*
 * Fetches the weekly program table of one heater: the mac fixed at construction names the heater,
 * and build turns the given token into the bearer value the service call takes, expecting a
 * BaseBody of ProgramTable.
 */
package it.prilabex.remotecontrol.mvp.components.tokenedbuilder;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import retrofit2.Response;
import rx.Single;

public class GetProgramTable implements TokenedBuilder<BaseBody<ProgramTable>> {

    private final WebApi.WebService api;
    private final String mac;

    public GetProgramTable(WebApi.WebService api, String mac) {
        this.api = api;
        this.mac = mac;
    }

    @Override
    public Single<Response<BaseBody<ProgramTable>>> build(String token) {
        return api.getProgramTable(TokenedBuilder.bearer(token), mac);
    }
}
