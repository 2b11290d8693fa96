/*
 * Checks that the heater info screen shows a signed-in user's heater: its name, MAC and product
 * code, plus the product name that comes back from the server. The test fetches the heater's
 * detail and opens the screen through HeaterInfoActivity.show. It then builds the activity from
 * the intent Robolectric captured and waits for the product name before asserting.
 */
package it.prilabex.remotecontrol;

import static it.prilabex.remotecontrol.TestCloud.heaterOf;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import it.prilabex.remotecontrol.mvp.usecases.heaterdetail.HeaterDetailModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaterInfoActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Every test starts from TestCloud.cloud() and a reset database, so heaters left by other
        // tests are not found.
        TestCloud.cloud();
        TestDatabase.reset();
    }

    @Test
    public void showsTheStoredHeaterAndTheNameOfItsProductFromTheServer() {
        String mac = heaterOf(signedInUser(context), "Kitchen");
        value(new HeaterDetailModel(context).fetch(mac));
        HeaterInfoActivity.show(context, mac);

        // show only starts an activity from the application context, so the test takes that
        // recorded intent and sets up the activity from it.
        HeaterInfoActivity activity = Robolectric.buildActivity(HeaterInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView product = (TextView) activity.findViewById(R.id.heater_info_product_name_value);
        // Reading the product name before it is visible could find it not yet filled in.
        TestCloud.until(() -> product.getVisibility() == View.VISIBLE);

        assertEquals("Kitchen", text(activity, R.id.heater_info_name_value));
        assertEquals(mac, text(activity, R.id.heater_info_mac_value));
        assertEquals("PRILABEX_ARIA_I050_8SEC", text(activity, R.id.heater_info_product_code_value));
        assertEquals("Air heater 8 kW", product.getText().toString());
        assertTrue(activity.findViewById(R.id.heater_info_product_name_label).isShown());
    }

    private static String text(HeaterInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
