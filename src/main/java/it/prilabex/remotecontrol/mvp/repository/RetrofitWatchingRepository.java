/*
 * Both calls hand RequestFlow the user and a lambda that turns whatever token it receives into a
 * bearer header on the watch request, then reduce the HTTP response to whether its status was
 * successful, ignoring the body.
 */
package it.prilabex.remotecontrol.mvp.repository;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IWatchingRepository;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.TokenedBuilder;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Single;

/**
 * Tells the cloud when the user starts and stops looking at a heater, so it pushes that heater's state meanwhile.
 */
public class RetrofitWatchingRepository implements IWatchingRepository {

    /**
     * Application context, so the repository can be kept without holding an activity.
     */
    private final Context mAppContext;
    private final WebApi.WebService api;

    public RetrofitWatchingRepository(Context context) {
        mAppContext = context.getApplicationContext();
        api = WebApi.get().getService();
    }

    @Override
    public Single<Boolean> postStartWatching(String user, String mac) {
        // A failed HTTP status yields false rather than an error: a 401 or 500 answer becomes
        // false, a 204 becomes true; failures raised before a response arrives still reach the
        // subscriber as errors.
        return new RequestFlow<ResponseBody>(mAppContext, user,
                token -> api.postStartWatching(TokenedBuilder.bearer(token), mac))
                .requestWithToken()
                .map(Response::isSuccessful);
    }

    @Override
    public Single<Boolean> postStopWatching(String user, String mac) {
        return new RequestFlow<ResponseBody>(mAppContext, user,
                token -> api.postStopWatching(TokenedBuilder.bearer(token), mac))
                .requestWithToken()
                .map(Response::isSuccessful);
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
