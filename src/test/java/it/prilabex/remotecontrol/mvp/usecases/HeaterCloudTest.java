/*
 * Runs each heater use-case model against the cloud from TestCloud.cloud() inside Robolectric and
 * checks both sides: what the cloud holds, read through cloud.heater(user, mac), and what the
 * local Requery repositories or the model's get() hold. Every test first creates an account and
 * its heaters with signedInUser and heaterOf. Several tests then run HeaterListModel.fetch so the
 * heater is stored locally before a rename, delete or refresh acts on it.
 */
package it.prilabex.remotecontrol.mvp.usecases;

import static it.prilabex.remotecontrol.TestCloud.error;
import static it.prilabex.remotecontrol.TestCloud.heaterOf;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cloud.StandInCloud;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryProgramTableRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;
import it.prilabex.remotecontrol.mvp.usecases.heaterdelete.HeaterDeleteModel;
import it.prilabex.remotecontrol.mvp.usecases.heaterdetail.HeaterDetailModel;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListModel;
import it.prilabex.remotecontrol.mvp.usecases.heaterrefresh.HeaterRefreshModel;
import it.prilabex.remotecontrol.mvp.usecases.titlepost.TitlePostModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The heater models against the stand-in cloud: list, detail, rename, delete and refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaterCloudTest {

    /**
     * JUnit builds a new instance for each test method, so both fields are set again for every
     * test.
     */
    private final StandInCloud cloud = TestCloud.cloud();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void heaterListFetchStoresTheAccountsHeaters() {
        String user = signedInUser(context);
        heaterOf(user, "Kitchen");
        heaterOf(user, "Hall");
        HeaterListModel model = new HeaterListModel(context);

        // fetch only reports success. The stored heaters are read back through the first emission
        // of get(user) and compared as a set, so their order is not checked.
        assertTrue(value(model.fetch(user)));

        Set<String> names = new HashSet<>();
        for (Heater heater : model.get(user).toBlocking().first()) names.add(heater.getShortName());
        assertEquals(new HashSet<>(Arrays.asList("Kitchen", "Hall")), names);
    }

    @Test
    public void heaterDetailFetchStoresTheHeaterOfTheLastAccount() {
        String user = signedInUser(context);
        String mac = heaterOf(user, "Kitchen");
        HeaterDetailModel model = new HeaterDetailModel(context);

        // The fetch is by mac alone and must find the heater of the signed-in account. The stored
        // heater has to carry that user, and the cloud's HeaterId must become its server id.
        Heater heater = value(model.fetch(mac));

        assertEquals(user, heater.getUser());
        assertEquals(cloud.heater(user, mac).get("HeaterId").getAsLong(), heater.getServerId());
        assertEquals("Kitchen", model.get(mac).toBlocking().first().getShortName());
    }

    @Test
    public void heaterOutsideTheAccountIsNotFound() {
        String mac = heaterOf(signedInUser(context), "Neighbour's");
        // This second signedInUser call comes after the heater was created. The assertion expects
        // the fetch made after it to fail with the heater-not-found message rather than return the
        // first account's heater.
        signedInUser(context);

        Throwable e = error(new HeaterDetailModel(context).fetch(mac));

        assertEquals(context.getString(R.string.error_message_heater_not_found),
                ErrorHandler.getErrorMessageForUser(context.getResources(), e));
    }

    @Test
    public void titlePostRenamesTheHeaterAtBothEnds() {
        String user = signedInUser(context);
        String mac = heaterOf(user, "Kitchen");
        // The rename acts on a heater already stored locally, so the account's list is fetched
        // first.
        value(new HeaterListModel(context).fetch(user));

        Heater heater = value(new TitlePostModel(context).post(mac, "Living room"));

        assertEquals("Living room", heater.getShortName());
        assertEquals("Living room", cloud.heater(user, mac).get("Name").getAsString());
    }

    @Test
    public void heaterDeleteRemovesTheHeaterAtBothEnds() {
        String user = signedInUser(context);
        String mac = heaterOf(user, "Kitchen");
        value(new HeaterListModel(context).fetch(user));

        assertTrue(value(new HeaterDeleteModel(context).delete(mac)));

        assertNull(cloud.heater(user, mac));
        // The assertion relies on retrieve emitting null, not an error, once the mac has been
        // deleted.
        assertNull(new RequeryHeaterRepository(context).retrieve(mac).toBlocking().first());
    }

    @Test
    public void heaterRefreshStoresHeaterAlarmStatusAndProgramTable() {
        String user = signedInUser(context);
        String mac = heaterOf(user, "Kitchen");
        HeaterDetailModel detail = new HeaterDetailModel(context);
        // The stale name is saved only locally, through the detail model, so a refresh that kept
        // Old name would show the cloud was not read. The raised alarm gives the refresh an alarm
        // to store.
        Heater stale = value(detail.fetch(mac));
        stale.setShortName("Old name");
        value(detail.save(stale));
        cloud.raiseAlarm(mac, "E05", "Pellet finished");

        // One refresh call is expected to fill four repositories for the same mac: heater, alarm,
        // status and program table, each read back below.
        Heater heater = value(new HeaterRefreshModel(context).fetch(mac));

        assertEquals("Kitchen", heater.getShortName());
        Alarm alarm = new RequeryAlarmRepository(context).retrieve(mac).toBlocking().first();
        assertEquals("E05", alarm.getAlarmCode());
        assertEquals("Pellet finished", alarm.getDescriptions().get(0).getDescription());
        Status status = new RequeryStatusRepository(context).retrieve(mac).toBlocking().first();
        // The status is tied to the heater by server id, so the status stored by the refresh must
        // carry the refreshed heater's id.
        assertEquals(heater.getServerId(), status.getServerId());
        assertNotNull(new RequeryProgramTableRepository(context).retrieve(mac).toBlocking().first());
    }
}
