/*
 * Checks presenters derived from BasePresenter against their views: fan-out to several views,
 * errors, delivery of a stored alarm and of the last account, and survival of a presenter through
 * PresenterManager across recreation. Before each test TestDatabase drops DbUtils' store, so
 * repositories start from an empty database. Recorder turns each MvpView callback into a string so
 * the order of calls can be compared as a list. until() runs queued main-thread work while it
 * waits for the callbacks.
 */
package it.prilabex.remotecontrol.mvp.components.presenter;

import static it.prilabex.remotecontrol.TestCloud.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import it.prilabex.remotecontrol.TestDatabase;
import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;
import it.prilabex.remotecontrol.mvp.usecases.heateralarm.HeaterAlarmMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterstatus.HeaterStatusMVP;
import it.prilabex.remotecontrol.mvp.usecases.lastusedaccount.LastAccountMVP;

import rx.Single;

@RunWith(RobolectricTestRunner.class)
public class PresentersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        TestDatabase.reset();
    }

    /**
     * Records what a presenter hands to one view.
     */
    private static class Recorder<T> {
        /**
         * Calls in the order the view received them.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Next, error and loading each append a tagged string; the fourth callback is left null.
         */
        final MvpView<T> view = new MvpView<T>(item -> calls.add("next " + item), error -> calls.add("error " + error.getMessage()),
                loading -> calls.add("loading " + loading), null);
    }

    @Test
    public void everyAttachedViewIsToldAndARemovedOneIsNot() {
        Status status = new Status();
        status.setMac("AA:01");
        status.setState(2);
        // Blocks until the status is stored, so the presenter finds it.
        new RequeryStatusRepository(context).upsert(status).toBlocking().value();
        HeaterStatusMVP.Presenter presenter = new HeaterStatusMVP.Factory().create(context);
        Recorder<Status> first = new Recorder<>(), second = new Recorder<>(), removed = new Recorder<>();
        presenter.addView(first.view);
        presenter.addView(second.view);
        presenter.addView(removed.view);
        // The removed view has had exactly one call, the loading false that came when it was
        // attached.
        presenter.removeView(removed.view);

        presenter.get("AA:01");
        // Four calls on the second view mark the end of delivery to both views.
        until(() -> second.calls.size() == 4);

        for (Recorder<Status> recorder : Arrays.asList(first, second)) {
            // Sequence per view: loading false on attach, loading true and false around the read,
            // then the stored status.
            assertEquals(Arrays.asList("loading false", "loading true", "loading false", "next " + status), recorder.calls);
        }
        // Removed before get(), so it sees nothing of the load.
        assertEquals(Arrays.asList("loading false"), removed.calls);
    }

    @Test
    public void errorsReachEveryViewWithTheEndOfLoading() {
        TestPresenter presenter = new TestPresenter();
        Recorder<String> first = new Recorder<>(), second = new Recorder<>();
        presenter.addView(first.view);
        presenter.addView(second.view);

        // Errors follow the same path as values: the loading flag goes back to false before the
        // error arrives.
        presenter.fail("refused");
        until(() -> second.calls.size() == 4);

        for (Recorder<String> recorder : Arrays.asList(first, second)) {
            assertEquals(Arrays.asList("loading false", "loading true", "loading false", "error refused"), recorder.calls);
        }
    }

    @Test
    public void alarmPresenterDeliversTheStoredAlarmWithItsDescriptions() {
        // The alarm is stored with one English description, which the presenter has to deliver
        // with it.
        new RequeryAlarmRepository(context).upsert(new Gson().fromJson("{\"Mac\":\"AA:01\",\"Alarm\":\"E01\","
                + "\"Descrizioni\":[{\"Lingua\":\"ENG\",\"Descrizione\":\"Ignition failed\"}]}", Alarm.class))
                .toBlocking().value();
        HeaterAlarmMVP.Presenter presenter = new HeaterAlarmMVP.Factory().create(context);
        List<Alarm> alarms = new ArrayList<>();
        // The cast fixes the callback type for the one-callback MvpView constructor.
        presenter.addView(new MvpView<>((INext<Alarm>) alarms::add));

        presenter.get("AA:01");
        until(() -> !alarms.isEmpty());

        assertEquals("E01", alarms.get(0).getAlarmCode());
        assertEquals("Ignition failed", alarms.get(0).getDescriptions().get(0).getDescription());
    }

    @Test
    public void lastAccountIsShownAgainWhenItChanges() {
        LastAccountMVP.Presenter presenter = new LastAccountMVP.Factory().create(context);
        List<String> accounts = new ArrayList<>();
        presenter.addView(new MvpView<>((INext<String>) accounts::add));

        presenter.onAccountRequested();
        // With no account saved yet, the first delivery is null.
        until(() -> accounts.size() == 1);
        presenter.onAccountSelected("ada@example.com");
        // Selecting an account saves it, and the presenter delivers the new value.
        until(() -> accounts.size() == 2);

        assertEquals(Arrays.asList(null, "ada@example.com"), accounts);
    }

    @Test
    public void presenterOutlivesRecreationAndDiesWithItsFinishingOwner() {
        ActivityController<OwnerActivity> controller = Robolectric.buildActivity(OwnerActivity.class).setup();
        TestPresenter presenter = controller.get().manager.get();
        assertNotNull(presenter);

        // Recreation is a configuration change, so the manager returns the same presenter and does
        // not destroy its model.
        controller.recreate();
        assertSame(presenter, controller.get().manager.get());
        // The start callback ran once, not again for the recreated activity.
        assertEquals(1, presenter.started);
        assertEquals(0, presenter.model.destroyed);

        // finish() before destroy makes this a real end of the owner, which destroys the model
        // once.
        controller.get().finish();
        controller.pause().stop().destroy();
        assertEquals(1, presenter.model.destroyed);
    }

    public static class OwnerActivity extends FragmentActivity {
        PresenterManager<TestPresenter> manager;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A new manager is built on each onCreate; id and tag identify the presenter, and the
            // callback counts starts.
            manager = new PresenterManager<>(this, new PresenterFactory<TestPresenter>() {
                @Override public int id() { return 1; }
                @Override public String tag() { return "TestPresenter"; }
                @Override public TestPresenter create(Context context) { return new TestPresenter(); }
            }, p -> p.started++).bindTo(this);
        }
    }

    /**
     * Counts onDestroy calls, so the test can see when the presenter's owner really ends.
     */
    static class TestModel implements IModel {
        int destroyed;

        @Override
        public void onDestroy() {
            destroyed++;
        }
    }

    static class TestPresenter extends BasePresenter<String, TestModel> {
        int started;

        TestPresenter() {
            super(new TestModel(), false);
        }

        /**
         * Runs a Single that fails at once, to drive the error path of BasePresenter.
         */
        void fail(String message) {
            run(Single.error(new IllegalStateException(message)));
        }
    }
}
