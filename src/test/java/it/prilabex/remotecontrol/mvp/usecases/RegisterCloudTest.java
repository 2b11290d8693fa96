/*
 * Exercises the calls behind adding a heater. RetrofitProductRepository reads the cloud's product
 * list, and HeaterRegisterModel registers a Wi-Fi adapter for the signed-in account by mac,
 * registration code and serial number. A known adapter ends up as a heater in the cloud under that
 * account. An adapter the cloud does not know fails with a message mapped by ErrorHandler.
 */
package it.prilabex.remotecontrol.mvp.usecases;

import static it.prilabex.remotecontrol.TestCloud.error;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cloud.StandInCloud;

import com.google.gson.JsonObject;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;
import it.prilabex.remotecontrol.mvp.repository.RetrofitProductRepository;
import it.prilabex.remotecontrol.mvp.usecases.heaterregister.HeaterRegisterModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The add-heater wizard's calls: the product list, and registering a Wi-Fi adapter in the last account.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterCloudTest {

    private final StandInCloud cloud = TestCloud.cloud();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void productRepositoryRetrievesTheProductList() {
        List<String> codes = new ArrayList<>();
        // The codes are compared as a list, so the order in which the cloud returns the products
        // is part of what is checked.
        for (Product product : value(new RetrofitProductRepository().retrieve())) codes.add(product.getCodArt());

        assertEquals(Arrays.asList("PRILABEX_ARIA_I050_8SEC", "LAM_IDRO3_INT32_OUT_PUL_4800", "LAMI_ARIA_RADIO_3_4800"),
                codes);
    }

    @Test
    public void knownAdapterIsRegisteredInTheAccount() {
        String user = signedInUser(context);
        // The product at index 1 is sent, and the assertions below check that its CodArt reached
        // the cloud's heater.
        Product product = value(new RetrofitProductRepository().retrieve()).get(1);

        assertTrue(value(new HeaterRegisterModel(context).register(
                creator("AA:BB:CC:00:00:02", "10002", "20002", product))));

        JsonObject heater = cloud.heater(user, "AA:BB:CC:00:00:02");
        assertEquals("Cellar", heater.get("Name").getAsString());
        assertEquals(product.getCodArt(), heater.get("CodArt").getAsString());
    }

    @Test
    public void unknownAdapterIsNotInTheDatabase() {
        signedInUser(context);
        Product product = value(new RetrofitProductRepository().retrieve()).get(0);

        Throwable e = error(new HeaterRegisterModel(context).register(
                creator("AA:BB:CC:99:99:99", "19999", "29999", product)));

        assertEquals(context.getString(R.string.error_message_wifi_adapter_not_in_db),
                ErrorHandler.getErrorMessageForUser(context.getResources(), e));
    }

    /**
     * Fills the fields each test varies plus a fixed name, Cellar, which the known-adapter test
     * reads back from the cloud.
     */
    private static HeaterCreator creator(String mac, String registrationCode, String serialNumber, Product product) {
        HeaterCreator creator = new HeaterCreator();
        creator.setName("Cellar");
        creator.setMac(mac);
        creator.setRegistrationCode(registrationCode);
        creator.setSerialNumber(serialNumber);
        creator.setProduct(product);
        return creator;
    }
}
