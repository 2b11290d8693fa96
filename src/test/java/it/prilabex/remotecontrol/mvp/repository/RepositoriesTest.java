/*
 * Writes entities through the Requery repositories into the app database and reads them back:
 * heaters, alarms with their descriptions, program tables with their programs, and a backup copy
 * of the database file. Before each test TestDatabase drops DbUtils' store, so each test starts
 * from an empty database. Writes return Singles awaited with toBlocking().value(); reads are
 * Observables whose first emission is taken blocking. Tests on alarms subscribe to the stream
 * itself and watch how it changes.
 */
package it.prilabex.remotecontrol.mvp.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Subscription;

import it.prilabex.remotecontrol.TestDatabase;
import it.prilabex.remotecontrol.mvp.components.DbUtils;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.DbBackupHelper;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        TestDatabase.reset();
    }

    /**
     * The server id is derived from the mac, so each mac always gets the same id.
     */
    private static Heater heater(String mac, String user, String name) {
        Heater heater = new Heater();
        heater.setMac(mac);
        heater.setUser(user);
        heater.setShortName(name);
        heater.setServerId(mac.hashCode());
        return heater;
    }

    /**
     * Sorted so the comparison does not depend on the order the query returns rows in.
     */
    private static String[] macs(List<Heater> heaters) {
        String[] macs = new String[heaters.size()];
        for (int i = 0; i < macs.length; i++) macs[i] = heaters.get(i).getMac();
        Arrays.sort(macs);
        return macs;
    }

    @Test
    public void heaterIsSavedFoundRenamedAndDeleted() {
        RequeryHeaterRepository repository = new RequeryHeaterRepository(context);
        repository.upsert(heater("AA:01", "ada@example.com", "Kitchen")).toBlocking().value();

        assertEquals("Kitchen", repository.retrieve("AA:01").toBlocking().first().getShortName());
        assertArrayEquals(new String[]{"AA:01"},
                macs(repository.retrieveList("ada@example.com").toBlocking().first()));

        repository.updateTitle("AA:01", "Living room").toBlocking().value();
        assertEquals("Living room", repository.retrieve("AA:01").toBlocking().first().getShortName());

        // Delete returns the count of rows removed: one heater.
        assertEquals(Integer.valueOf(1), repository.delete("AA:01").toBlocking().value());
        // Once the heater is gone, retrieve emits null rather than nothing.
        assertNull(repository.retrieve("AA:01").toBlocking().first());
    }

    @Test
    public void usersHeatersAreReplacedInOneGo() {
        RequeryHeaterRepository repository = new RequeryHeaterRepository(context);
        repository.upsert(heater("AA:01", "ada@example.com", "Old")).toBlocking().value();
        repository.upsert(heater("BB:01", "bob@example.com", "Bob's")).toBlocking().value();

        // Replaces only ada's heaters: AA:01 goes, AA:02 and AA:03 come, and bob's BB:01 is left
        // alone.
        assertTrue(repository.deleteOldAndInsertNewForUser("ada@example.com",
                Arrays.asList(heater("AA:02", "ada@example.com", "New"), heater("AA:03", "ada@example.com", "Newer")))
                .toBlocking().value());

        assertArrayEquals(new String[]{"AA:02", "AA:03"},
                macs(repository.retrieveList("ada@example.com").toBlocking().first()));
        assertArrayEquals(new String[]{"BB:01"}, macs(repository.retrieveList("bob@example.com").toBlocking().first()));
    }

    @Test
    public void activeAlarmKeepsItsDescriptionsUntilAStatusClearsIt() {
        RequeryAlarmRepository repository = new RequeryAlarmRepository(context);
        Alarm alarm = new Gson().fromJson("{\"Mac\":\"AA:01\",\"Alarm\":\"E01\",\"Descrizioni\":["
                + "{\"Lingua\":\"ENG\",\"Descrizione\":\"Ignition failed\"},"
                + "{\"Lingua\":\"ITA\",\"Descrizione\":\"Mancata accensione\"}]}", Alarm.class);
        // The alarm carries two descriptions, English and Italian, which must be stored with it.
        repository.upsert(alarm).toBlocking().value();

        Alarm stored = repository.retrieve("AA:01").toBlocking().first();
        assertEquals("E01", stored.getAlarmCode());
        assertEquals(2, stored.getDescriptions().size());
        // An alarm just stored with a code counts as active.
        assertTrue(Alarm.isActive(stored));
        // Alarms of one mac are equal, so a set keeps one of them.
        Alarm later = new Gson().fromJson("{\"Mac\":\"AA:01\",\"Alarm\":\"E02\"}", Alarm.class);
        assertEquals(1, new HashSet<>(Arrays.asList(stored, later)).size());

        Status status = new Status();
        status.setMac("AA:01");
        // A status whose alarm is "0" clears the stored alarm of that mac.
        status.setAlarm("0");
        repository.deleteOnStatusUpdate(status);

        // The stream keeps emitting; the filter skips emissions until the alarm is gone, and the
        // test fails after five seconds if it never goes.
        assertNull(repository.retrieve("AA:01").filter(a -> a == null)
                .timeout(5, TimeUnit.SECONDS).toBlocking().first());
    }

    @Test
    public void theLastOfSeveralAlarmChangesIsShownOnce() {
        RequeryAlarmRepository repository = new RequeryAlarmRepository(context);
        // Written from the subscription's callback while this thread reads it afterwards.
        List<String> shown = new CopyOnWriteArrayList<>();
        Subscription watching = repository.retrieve("AA:01")
                .subscribe(alarm -> shown.add(alarm == null ? "none" : alarm.getAlarmCode()));
        // Three alarms for one mac in turn, each with a description matching its code.
        for (String code : new String[]{"E01", "E02", "E03"}) {
            repository.upsert(new Gson().fromJson("{\"Mac\":\"AA:01\",\"Alarm\":\"" + code
                    + "\",\"Descrizioni\":[{\"Lingua\":\"ENG\",\"Descrizione\":\"" + code + "\"}]}", Alarm.class))
                    .toBlocking().value();
        }
        // Unsubscribed before asserting, so no later emission changes the list.
        watching.unsubscribe();

        // The description queries of the alarms before it have ended, and show nothing again.
        assertEquals("E03", shown.get(shown.size() - 1));
        // E03 comes last and only once: the earlier alarms' queries add nothing after it.
        assertEquals(1, Collections.frequency(shown, "E03"));
    }

    /**
     * A weekly table of three enabled programs, numbered 1 to 3, all at temp.
     */
    private static ProgramTable table(String mac, int temp) {
        StringBuilder json = new StringBuilder("{\"AbilitazioneCronoSettimanale\":true,\"Programmi\":[");
        for (int number = 1; number <= 3; number++) {
            json.append(number > 1 ? "," : "").append("{\"NumeroProgramma\":").append(number)
                    .append(",\"Abilitato\":true,\"OraInizio\":36,\"OraFine\":60,\"Temperatura\":").append(temp).append('}');
        }
        ProgramTable table = new Gson().fromJson(json.append("]}").toString(), ProgramTable.class);
        // As the models stamp a fetched table before saving it
        table.setMac(mac);
        // Each program gets the mac too, so the program repository can find it by mac.
        for (Program program : table.getProgramList()) program.setMac(mac);
        return table;
    }

    @Test
    public void tableProgramsAreSavedWithItAndFoundByMac() {
        RequeryProgramTableRepository repository = new RequeryProgramTableRepository(context);
        repository.upsert(table("AA:01", 20)).toBlocking().value();
        // A second table for the same mac replaces the first rather than adding to it.
        repository.upsert(table("AA:01", 21)).toBlocking().value();

        assertTrue(repository.retrieve("AA:01").toBlocking().first().isIsWeeklyEnabled());
        List<Program> programs = new RequeryProgramListRepository(context).retrieve("AA:01").toBlocking().first();
        // Three programs, not six, all at 21 from the second table.
        assertEquals(3, programs.size());
        for (Program program : programs) assertEquals(21, program.getTemp());
    }

    @Test
    public void programEditedInMemoryIsSavedWithItsTable() {
        RequeryProgramTableRepository repository = new RequeryProgramTableRepository(context);
        repository.upsert(table("AA:01", 20)).toBlocking().value();
        ProgramTable loaded = repository.retrieve("AA:01").toBlocking().first();
        // The loaded table's list is refilled from the program repository before editing, so the
        // programs edited are the stored ones.
        loaded.getProgramList().clear();
        loaded.getProgramList().addAll(new RequeryProgramListRepository(context).retrieve("AA:01").toBlocking().first());

        // program(2) picks by program number: only that program changes, from 20 to 25.
        loaded.program(2).setTemp(25);
        repository.upsert(loaded).toBlocking().value();

        // The in-memory program keeps its edit after saving.
        assertEquals(25, loaded.program(2).getTemp());
        for (Program program : new RequeryProgramListRepository(context).retrieve("AA:01").toBlocking().first()) {
            // In storage program 2 is at 25 and the others stay at 20.
            assertEquals(program.getProgramNumber() == 2 ? 25 : 20, program.getTemp());
        }
    }

    @Test
    public void backupLeavesACopyOfTheDatabaseInDownloads() throws Exception {
        new RequeryHeaterRepository(context).upsert(heater("AA:01", "ada@example.com", "Kitchen")).toBlocking().value();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Robolectric's external storage may lack the Downloads folder, so it is created.
        assertTrue(downloads.isDirectory() || downloads.mkdirs());

        DbBackupHelper.backupDatabase(context);

        File copy = new File(downloads, "default.sql");
        assertTrue(copy.isFile());
        // The copy must match the "default" database file byte for byte.
        assertArrayEquals(Files.readAllBytes(context.getDatabasePath("default").toPath()),
                Files.readAllBytes(copy.toPath()));
    }
}
