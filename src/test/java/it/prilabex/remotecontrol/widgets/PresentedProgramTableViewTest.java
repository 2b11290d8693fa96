/*
 * Stores a heater and a table of two programs, inflates the program table layout in a host
 * activity, and feeds its PresentedProgramTableView from a program table presenter and a heater
 * presenter. The tests then check the rows' texts, expanding a row, taps reported to the listener,
 * and a day edit sent to the presenter. Native graphics and the screen qualifiers make text
 * measurement real, so line counts mean something. The row and text helpers read views through the
 * holders the recycler has laid out, and Recorder turns each listener call into a short string in
 * edits.
 */
package it.prilabex.remotecontrol.widgets;

import static it.prilabex.remotecontrol.TestCloud.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.TestDatabase;
import it.prilabex.remotecontrol.adapters.holders.ProgramHolder;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryProgramTableRepository;
import it.prilabex.remotecontrol.mvp.usecases.heaterdetail.HeaterDetailMVP;
import it.prilabex.remotecontrol.mvp.usecases.programtabledetail.ProgramTableDetailMVP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program panel's list fed by the program table and heater presenters over a stored table and heater, drawn as
 * wide as the right drawer of a 360 dp screen, which DrawerLayout keeps 64 dp narrower.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w296dp-h640dp-xhdpi")
public class PresentedProgramTableViewTest {

    private static final String MAC = "AA:09";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each listener call is appended here as one string, in tap order.
     */
    private final List<String> edits = new ArrayList<>();
    private ProgramTableDetailMVP.Presenter presenter;
    private RecyclerView recycler;

    /**
     * Inflates the program table layout directly, so the list is found by its id without a
     * fragment.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fragment_program_table);
        }
    }

    @Before
    public void showStoredTableAndHeater() {
        TestCloud.cloud();
        TestDatabase.reset();
        Heater heater = new Heater();
        heater.setMac(MAC);
        // These flags allow temperature and day edits. No power setting is given, so the power
        // field is disabled.
        heater.setHasChronoTempSetting(true);
        heater.setHasChronoDaySetting(true);
        new RequeryHeaterRepository(context).upsert(heater).toBlocking().value();
        ProgramTable table = new ProgramTable();
        table.setMac(MAC);
        // Start and end are ten-minute steps: 36 is 06:00, 57 is 09:30, 102 is 17:00 and 132 is
        // 22:00.
        Program first = program(1, 36, 57, 21, 3), second = program(2, 102, 132, 19, 2);
        // day0 is Monday and day3 is Thursday. The second program's day6 is Sunday.
        first.setDay0(true);
        first.setDay3(true);
        second.setDay6(true);
        table.getProgramList().addAll(Arrays.asList(first, second));
        new RequeryProgramTableRepository(context).upsert(table).toBlocking().value();

        PresentedProgramTableView list = (PresentedProgramTableView) Robolectric.buildActivity(HostActivity.class).setup().get()
                .findViewById(R.id.program_table_list);
        // The listener is set before the presenters deliver, so it is in place before any row is
        // bound.
        list.setProgramEditorListener(new Recorder());
        presenter = new ProgramTableDetailMVP.Factory().create(context);
        presenter.get(MAC);
        HeaterDetailMVP.Presenter heaterPresenter = new HeaterDetailMVP.Factory().create(context);
        heaterPresenter.get(MAC);
        list.setPresenter(presenter);
        list.setHeaterPresenter(heaterPresenter);
        recycler = find(list, RecyclerView.class);
        // Waits until both rows are laid out and the heater's flags have reached them, which shows
        // as the temperature field being enabled.
        until(() -> recycler.getChildCount() == 2 && row(0, R.id.program_temp).isEnabled());
    }

    @Test
    public void rowsShowEachProgramsTimesTemperaturePowerAndDays() {
        assertEquals("06:00", text(0, R.id.program_start_hour));
        assertEquals("09:30", text(0, R.id.program_end_hour));
        // At this narrow width, "09:30" must still fit on one line.
        assertEquals(1, ((TextView) row(0, R.id.program_end_hour)).getLineCount());
        assertEquals("21°", text(0, R.id.program_temp));
        assertEquals("3", text(0, R.id.program_power));
        assertEquals("Mon, Thu", text(0, R.id.program_short_days));
        assertEquals("17:00", text(1, R.id.program_start_hour));
        assertEquals("Sun", text(1, R.id.program_short_days));
        // The heater allows temperature and day edits but no power edit.
        assertFalse(row(0, R.id.program_power).isEnabled());
        // Day checkboxes are enabled because the heater allows day edits.
        assertTrue(row(0, R.id.program_day_0).isEnabled());
    }

    @Test
    public void expandingARowShowsItsDaysAndPower() {
        // Expands the second row only.
        row(1, R.id.program_toggle).performClick();
        until(() -> row(1, R.id.program_days).getVisibility() == View.VISIBLE);

        // Expanding shows power and the day checkboxes and hides the short day summary.
        assertEquals(View.VISIBLE, row(1, R.id.program_power).getVisibility());
        assertEquals(View.GONE, row(1, R.id.program_short_days).getVisibility());
        assertTrue(((Checkable) row(1, R.id.program_day_6)).isChecked());
        assertFalse(((Checkable) row(1, R.id.program_day_0)).isChecked());
        assertEquals(View.GONE, row(0, R.id.program_days).getVisibility());
    }

    @Test
    public void tapsReachTheListenerWithTheProgramsNumber() {
        // All taps go to the second row, so every call carries its program number 2, not its
        // position 1.
        for (int id : new int[]{R.id.program_temp, R.id.program_power, R.id.program_start_hour, R.id.program_end_hour,
                R.id.program_enabled, R.id.program_day_0, R.id.program_day_6}) {
            row(1, id).performClick();
        }

        // The enabled switch goes from true to false. Unchecked Monday (day_0) reports true with
        // day 1, and checked Sunday (day_6) reports false with day 0, so the listener's day index
        // counts from Sunday as 0.
        assertEquals(Arrays.asList("temp 2", "power 2", "start 2", "end 2", "enabled 2 false", "day 2 true 1",
                "day 2 false 0"), edits);
    }

    @Test
    public void aDayEditSentToThePresenterRedrawsTheRow() {
        // Program 1, day 2 counted from Sunday, which is Tuesday.
        presenter.onDayChecked(1, 2, true);
        until(() -> text(0, R.id.program_short_days).equals("Mon, Tue, Thu"));

        // The presenter's in-memory copy now has Tuesday, which is day1 in the Monday-first flags.
        assertTrue(presenter.getInMemory().program(1).isDay1());
        assertTrue(((Checkable) row(0, R.id.program_day_1)).isChecked());
    }

    /**
     * Renders each callback with its program id and any checked state or day. No fan field is
     * tapped in these tests, so no "fan" entry is expected.
     */
    private class Recorder implements ProgramHolder.ProgramEditorListener {
        @Override public void onEnablerClicked(View view, long programId, boolean checked) {
            edits.add("enabled " + programId + " " + checked);
        }
        @Override public void onDayClicked(View view, long programId, boolean checked, int day) {
            edits.add("day " + programId + " " + checked + " " + day);
        }
        @Override public void onStartingHourClicked(View view, long programId) {
            edits.add("start " + programId);
        }
        @Override public void onEndingHourClicked(View view, long programId) {
            edits.add("end " + programId);
        }
        @Override public void onPowerClicked(View view, long programId) {
            edits.add("power " + programId);
        }
        @Override public void onFanClicked(View view, long programId) {
            edits.add("fan " + programId);
        }
        @Override public void onTempClicked(View view, long programId) {
            edits.add("temp " + programId);
        }
    }

    /**
     * Builds an enabled program for the shared MAC, with the given number, start and end steps,
     * temperature and power.
     */
    private static Program program(int number, int start, int end, int temp, int power) {
        Program program = new Program();
        program.setMac(MAC);
        program.setProgramNumber(number);
        program.setEnabled(true);
        program.setStartHour(start);
        program.setEndHour(end);
        program.setTemp(temp);
        program.setPower(power);
        return program;
    }

    private View row(int position, int id) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // When no holder is at that position, this returns a detached blank view instead of null.
        // A blank view counts as enabled and visible, which is why the setup's wait checks the
        // child count first.
        return holder == null ? new View(context) : holder.itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    /**
     * Searches depth first and returns the first view of the type, or null.
     */
    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
