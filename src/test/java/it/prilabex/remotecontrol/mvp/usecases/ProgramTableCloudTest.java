/*
 * Round-trips a weekly program table: ProgramTablePostModel sends a table with one program to the
 * cloud, and ProgramTableDetailModel fetches it back into the local repository. Before each test a
 * heater is created and fetched into the local store, so mac always names a stored heater.
 */
package it.prilabex.remotecontrol.mvp.usecases;

import static it.prilabex.remotecontrol.TestCloud.heaterOf;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cloud.StandInCloud;

import com.google.gson.JsonObject;

import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.repository.RequeryProgramTableRepository;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListModel;
import it.prilabex.remotecontrol.mvp.usecases.programtabledetail.ProgramTableDetailModel;
import it.prilabex.remotecontrol.mvp.usecases.programtablepost.ProgramTablePostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weekly program table sent to the cloud and fetched back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramTableCloudTest {

    private final StandInCloud cloud = TestCloud.cloud();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set in storeAHeater before each test and read by table() when it builds the program and the
     * table.
     */
    private String mac;

    @Before
    public void storeAHeater() {
        String user = signedInUser(context);
        mac = heaterOf(user, "Kitchen");
        value(new HeaterListModel(context).fetch(user));
    }

    @Test
    public void programTablePostSendsTheTable() {
        value(new ProgramTablePostModel(context).post(mac, table()));

        JsonObject table = cloud.programTable(mac);
        // The sent fields appear under the cloud's own names: weekly enabling as
        // AbilitazioneCronoSettimanale, the program number as NumeroProgramma, the start hour as
        // OraInizio and day 3 as Giorno3.
        assertTrue(table.get("AbilitazioneCronoSettimanale").getAsBoolean());
        JsonObject program = table.getAsJsonArray("Programmi").get(0).getAsJsonObject();
        assertEquals(2, program.get("NumeroProgramma").getAsInt());
        assertEquals(36, program.get("OraInizio").getAsInt());
        assertTrue(program.get("Giorno3").getAsBoolean());
    }

    @Test
    public void programTableFetchStoresTheCloudsTable() {
        value(new ProgramTablePostModel(context).post(mac, table()));
        // Deleting the local table after the post means the table stored afterwards can only come
        // from the fetch, not from the post.
        value(new RequeryProgramTableRepository(context).delete(mac));

        ProgramTable table = value(new ProgramTableDetailModel(context).fetch(mac));

        assertTrue(table.isIsWeeklyEnabled());
        // 60 is the end hour that table() gave program 2, so the fetched table kept that field.
        assertEquals(60, table.program(2).getEndHour());
        ProgramTable stored = new RequeryProgramTableRepository(context).retrieve(mac).toBlocking().first();
        assertTrue(stored.isIsWeeklyEnabled());
    }

    /**
     * Builds a table with weekly mode on and one enabled program: number 2, start 36, end 60,
     * temperature 21, running on day 3. Start and end differ, so each assertion shows which field
     * arrived.
     */
    private ProgramTable table() {
        Program program = new Program();
        program.setMac(mac);
        program.setProgramNumber(2);
        program.setEnabled(true);
        program.setStartHour(36);
        program.setEndHour(60);
        program.setTemp(21);
        program.setDay3(true);
        ProgramTable table = new ProgramTable();
        table.setMac(mac);
        table.setIsWeeklyEnabled(true);
        table.getProgramList().add(program);
        return table;
    }
}
