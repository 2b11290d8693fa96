/*
 * Checks how RequestFlow and HeaterListModel handle an expired token, a refused connection and a
 * non-JSON error page, against the cloud shared through TestCloud. value() and error() subscribe
 * to each Single and run main-thread work until it succeeds or fails. Each test signs in its own
 * account, so the cloud's sign-in counts belong to that test alone.
 */
package it.prilabex.remotecontrol.mvp.components;

import static it.prilabex.remotecontrol.TestCloud.error;
import static it.prilabex.remotecontrol.TestCloud.heaterOf;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cloud.StandInCloud;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.TokenedBuilder;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import rx.Single;

/**
 * How a call to the cloud survives an expired token and a server that cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFlowCloudTest {

    private final StandInCloud cloud = TestCloud.cloud();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void expiredTokenIsRenewedByOneNewSignIn() {
        String user = signedInUser(context);
        heaterOf(user, "Kitchen");
        HeaterListModel model = new HeaterListModel(context);
        // The first fetch leaves the account with one sign-in on the cloud.
        value(model.fetch(user));
        cloud.expireTokens(user);

        // After the cloud drops the token, the fetch still succeeds.
        assertTrue(value(model.fetch(user)));

        // Two sign-ins: the first fetch's plus exactly one renewal.
        assertEquals(2, cloud.signIns(user));
    }

    @Test
    public void refusedConnectionIsTriedAgainThenGivesTheConnectionMessage() throws Exception {
        String user = signedInUser(context);
        // A fetch while the cloud is up signs the account in before the cloud is stopped.
        value(new HeaterListModel(context).fetch(user));
        WebApi.WebService api = WebApi.get().getService();
        AtomicInteger attempts = new AtomicInteger();
        // The factory counts each time the flow builds the heater request, so retries can be told
        // apart.
        RequestFlow<BaseBody<List<Heater>>> flow = new RequestFlow<>(context, user, token -> {
            attempts.incrementAndGet();
            return api.getHeaters(TokenedBuilder.bearer(token));
        });

        Throwable e;
        // The finally block restarts the cloud even if error() fails, because later tests in this
        // JVM share it.
        cloud.stop();
        try {
            e = error(flow.requestWithToken());
        } finally {
            cloud.start();
        }

        // Three calls: the refused request is tried twice more before the flow gives up.
        assertEquals(3, attempts.get());
        assertEquals(context.getString(R.string.error_message_connection),
                ErrorHandler.getErrorMessageForUser(context.getResources(), e));
    }

    @Test
    public void anErrorPageThatIsNotJsonGivesTheServerErrorMessage() {
        String user = signedInUser(context);
        // The factory ignores the token and answers 502 with an HTML page instead of a JSON body.
        RequestFlow<BaseBody<List<Heater>>> flow = new RequestFlow<>(context, user, token -> Single.just(
                Response.error(502, ResponseBody.create(MediaType.parse("text/html"), "<html>Bad Gateway</html>"))));

        Throwable e = error(flow.requestWithToken());

        // The body that cannot be parsed still maps to the generic server message.
        assertEquals(context.getString(R.string.error_message_server),
                ErrorHandler.getErrorMessageForUser(context.getResources(), e));
    }
}
