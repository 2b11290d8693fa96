/*
 * Stores a heater, its status and an alarm in the reset database and puts the header layout and
 * the presented detail grid into an activity. Three presenters are wired to them: the heater
 * presenter feeds both views, the status presenter feeds the header through a view and the grid
 * through setStatusPresenter, and the alarm presenter feeds only the grid. Each test then reads
 * the visible texts or the attributes that clicks report. Both views' listeners append to the
 * shared clicked list in click order.
 */
package it.prilabex.remotecontrol.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.TestDatabase;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;
import it.prilabex.remotecontrol.mvp.usecases.heateralarm.HeaterAlarmMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterdetail.HeaterDetailMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterstatus.HeaterStatusMVP;
import it.prilabex.remotecontrol.utils.AttrServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The heater detail's header and grid fed by the presenters over a stored heater, status and alarm, as
 * HeaterDetailFragment feeds them.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaterStatusViewsTest {

    /**
     * Every stored row and every presenter query uses this key.
     */
    private static final String MAC = "AA:08";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> clicked = new ArrayList<>();
    private HeaterHeaderLayout header;
    private PresentedHeaterDetailView grid;

    @Before
    public void showStoredHeater() {
        TestDatabase.reset();
        Heater heater = new Heater();
        heater.setMac(MAC);
        heater.setShortName("Living room");
        // The article code decides the header's attributes, which the tests expect to be room
        // temperature, power and smoke.
        heater.setCodiceArticolo("PRILABEX_ARIA_I050_8SEC");
        new RequeryHeaterRepository(context).upsert(heater).toBlocking().value();
        Status status = new Status();
        status.setMac(MAC);
        // Edited just now, so the header reads "Updated 0 min. ago".
        status.setLastEdited(new Date());
        status.setState(4);
        status.setTempAmbient(21);
        status.setTempTargetAmbient(23);
        status.setRealPower(3);
        status.setTempSmoke(150);
        // The main fan visual flag adds a "Main fan" row to the grid, showing the target of 2.
        status.setHasMainFanVisual(true);
        status.setTargetMainFan(2);
        new RequeryStatusRepository(context).upsert(status).toBlocking().value();
        // Parsed with Gson from the cloud's field names, with an English description that the grid
        // shows as the alarm text.
        new RequeryAlarmRepository(context).upsert(new Gson().fromJson("{\"Mac\":\"" + MAC + "\",\"Alarm\":\"E01\","
                + "\"Descrizioni\":[{\"Lingua\":\"ENG\",\"Descrizione\":\"Ignition failed\"}]}", Alarm.class))
                .toBlocking().value();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new HeaterHeaderLayout(activity);
        grid = new PresentedHeaterDetailView(activity);
        root.addView(header);
        // Gives the grid a fixed height so its list has room to lay out rows.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1200));
        activity.setContentView(root);
        header.setOnAttributeClickListener((view, attribute) -> clicked.add(attribute));
        grid.setOnAttributeClickListener((view, attribute) -> clicked.add(attribute));

        HeaterDetailMVP.Presenter heaterPresenter = new HeaterDetailMVP.Factory().create(activity);
        // Heater info reaches the header and the grid at once.
        heaterPresenter.addView(new MvpView<>((INext<Heater>) h -> {
            header.onInfoChanged(h);
            grid.setInfo(h);
        }));
        HeaterStatusMVP.Presenter statusPresenter = new HeaterStatusMVP.Factory().create(activity);
        statusPresenter.addView(new MvpView<>((INext<Status>) header::onStatusChanged));
        // The grid subscribes to the status itself through the presenter, unlike the header, which
        // gets it through the view above.
        grid.setStatusPresenter(statusPresenter);
        HeaterAlarmMVP.Presenter alarmPresenter = new HeaterAlarmMVP.Factory().create(activity);
        grid.setAlarmPresenter(alarmPresenter);
        // The fetches start only after every view is wired, so the first values reach all of them.
        heaterPresenter.get(MAC);
        statusPresenter.get(MAC);
        alarmPresenter.get(MAC);

        // Loading runs in the background. Waiting for the alarm, the name and the room temperature
        // means all three presenters have delivered.
        TestCloud.until(() -> texts(grid).contains("Ignition failed") && texts(header).contains("Living room")
                && texts(header).contains("21°"));
    }

    @Test
    public void headerShowsTheArticleCodesAttributesWithTheirValues() {
        // The main slot shows the reading and, after the arrow, its target: 21 and 23.
        assertEquals(Arrays.asList("21°", "➟23°"), texts(header.findViewById(R.id.heater_header_main_attr)));
        assertEquals(Arrays.asList("3"), texts(header.findViewById(R.id.heater_header_first_attr)));
        assertEquals(Arrays.asList("150°"), texts(header.findViewById(R.id.heater_header_second_attr)));
        assertEquals("Updated 0 min. ago", ((TextView) header.findViewById(R.id.heater_header_update)).getText().toString());

        header.findViewById(R.id.heater_header_main_attr).performClick();
        header.findViewById(R.id.heater_header_title).performClick();
        // A click on the main slot reports the reading STATUS_TEMP_AMBIENT, not its target. A
        // click on the title reports HEATER_NAME.
        assertEquals(Arrays.asList(AttrServer.STATUS_TEMP_AMBIENT, AttrServer.HEATER_NAME), clicked);
    }

    @Test
    public void gridShowsOnOffLabelAlarmTextAndAttributeRows() {
        // The state label, the alarm text, and the fan row's name and value, in layout order.
        assertEquals(Arrays.asList("Working", "Ignition failed", "Main fan", "2"), texts(grid));

        RecyclerView list = find(grid, RecyclerView.class);
        // Adapter position 0 is the state row, 1 the alarm and 2 the fan row.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList(AttrServer.STATUS_TARGET_MAIN_FAN, AttrServer.STATUS_STATE), clicked);
    }

    @Test
    public void aRowBoundAgainAtItsPositionGetsTheStatusesThatFollow() {
        RecyclerView list = find(grid, RecyclerView.class);
        RecyclerView.Adapter adapter = list.getAdapter();
        // As the list does with a holder it takes from its pool for a row already shown
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(2));
        adapter.onBindViewHolder(holder, 2);

        RequeryStatusRepository statuses = new RequeryStatusRepository(context);
        Status status = statuses.retrieve(MAC).toBlocking().first();
        // Storing a new fan target of 4 must reach the extra holder through the status stream.
        status.setTargetMainFan(4);
        statuses.upsert(status).toBlocking().value();

        // This would time out if a holder bound a second time at a position stopped receiving
        // later statuses.
        TestCloud.until(() -> texts(holder.itemView).contains("4"));
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is invisible or gone hides its whole subtree. Empty texts are skipped too.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Searches depth first and returns the first view of the type, or null when there is none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
