/*
 * Drives the add-heater wizard in Robolectric page by page, as a user would, against the cloud
 * shared through TestCloud, then checks what the cloud and the activity hold. fill() types each
 * text page through the field's input connection and presses the right button, and field() finds
 * the view of the page the pager shows by matching its title against TITLES. until() runs queued
 * main-thread work while it waits, so server replies and posted UI changes land before the
 * assertions. A class-level system property switches spinners to real selection for these tests
 * only.
 */
package it.prilabex.remotecontrol;

import static android.os.Looper.getMainLooper;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import cloud.StandInCloud;

import com.google.gson.JsonObject;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The add-heater wizard started on its own, with an account signed in against the stand-in cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHeaterActivityTest {

    /**
     * Titles by pager position: 0 name, 1 mac, 2 reg code, 3 serial, 4 and 5 both article code.
     * Pages 4 and 5 share one title, so field() tells them apart only by the id asked for: the
     * spinner on 4, the text field on 5.
     */
    private static final int[] TITLES = {R.string.new_heater_title_name, R.string.new_heater_title_mac,
            R.string.new_heater_title_reg_code, R.string.new_heater_title_serial, R.string.new_heater_title_cod_art,
            R.string.new_heater_title_cod_art};

    /**
     * The first TestCloud.cloud() in the JVM starts the cloud and points WebApi's base URL at it;
     * later calls return the same instance.
     */
    private final StandInCloud cloud = TestCloud.cloud();
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void realSpinnerSelection() {
        // Robolectric's spinner otherwise reports every setSelection to its listener without selecting.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Cleared so test classes that run later in the same JVM get Robolectric's default spinner
     * behaviour back.
     */
    @AfterClass
    public static void shadowSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void wizardFilledPageByPageRegistersTheHeater() {
        // A fresh account per test keeps this test's heaters and sign-in counts apart from other
        // tests'.
        String user = signedInUser(context);
        NewHeaterActivity activity = Robolectric.setupActivity(NewHeaterActivity.class);

        // Four texts fill pages 0 to 3; fill() then picks entry 1 on the spinner page and moves
        // on, so the pager ends on page 5.
        fill(activity, "Cellar", "AA:BB:CC:00:00:01", "10001", "20001");
        // Page 5 already holds the article code of the product picked on the spinner page.
        TextView codArt = (TextView) field(activity, 5, R.id.new_heater_page_text_field);
        assertEquals("LAM_IDRO3_INT32_OUT_PUL_4800", codArt.getText().toString());
        // The article code typed over the product's is the one registered.
        codArt.setText("LAMI_ARIA_RADIO_3_4800");
        // On the last page the right button reads save rather than next.
        assertEquals(context.getString(R.string.new_heater_save), activity.rightButton.getText().toString());
        activity.rightButton.performClick();
        // Saving reaches the cloud asynchronously; the loop pumps the main looper until the
        // activity finishes.
        until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject heater = cloud.heater(user, "AA:BB:CC:00:00:01");
        assertEquals("Cellar", heater.get("Name").getAsString());
        assertEquals("LAMI_ARIA_RADIO_3_4800", heater.get("CodArt").getAsString());
    }

    @Test
    public void unknownAdapterShowsTheServersErrorAndTheWizardStaysOpen() {
        signedInUser(context);
        NewHeaterActivity activity = Robolectric.setupActivity(NewHeaterActivity.class);

        // A mac and codes the cloud has no adapter for, so the server refuses the registration.
        fill(activity, "Cellar", "AA:BB:CC:99:99:99", "19999", "29999");
        activity.rightButton.performClick();
        until(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);

        assertEquals(context.getString(R.string.error_message_wifi_adapter_not_in_db),
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        // After the refusal the wizard stays open with the pager back on screen and the progress
        // bar hidden, so the user can correct the values.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.pager.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void saveWithAnIncompleteCreatorSendsNothing() {
        String user = signedInUser(context);
        NewHeaterActivity activity = Robolectric.setupActivity(NewHeaterActivity.class);

        // The empty fourth text leaves the serial blank, so the creator is incomplete when save is
        // pressed.
        fill(activity, "Cellar", "AA:BB:CC:00:00:03", "10003", "");
        activity.rightButton.performClick();

        // Checked straight after the click: no request started, so progress never showed.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Runs anything posted by the click before checking that the activity has not finished.
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // No sign-in and no heater under the mac show that nothing reached the cloud.
        assertEquals(0, cloud.signIns(user));
        assertNull(cloud.heater(user, "AA:BB:CC:00:00:03"));
    }

    @Test
    public void aFieldLeftEmptyStillTakesEditsAfterRecreation() {
        ActivityController<NewHeaterActivity> controller = Robolectric.buildActivity(NewHeaterActivity.class).setup();
        TextView name = (TextView) field(controller.get(), 0, R.id.new_heater_page_text_field);
        // Typing and then clearing makes the field report an empty value before recreation.
        name.setText("Cellar");
        name.setText("");

        controller.recreate();
        // Lets the recreated pager build its pages again before field() looks for them.
        shadowOf(getMainLooper()).idle();
        ((TextView) field(controller.get(), 0, R.id.new_heater_page_text_field)).setText("Attic");

        // The creator of the new activity instance takes the edit made after recreation.
        assertEquals("Attic", controller.get().getCreator().getName());
    }

    @Test
    public void helpOpensAPdfChooserOrSaysNoAppOpensPdfs() throws Exception {
        NewHeaterActivity activity = Robolectric.setupActivity(NewHeaterActivity.class);

        // With no app able to open PDFs, help shows a toast and starts no activity.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_help, 0);
        assertEquals(context.getString(R.string.pdf_chooser_no_pdf_readers), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A reader activity that accepts VIEW intents for application/pdf over http, added to
        // Robolectric's package manager so help finds something to offer.
        ComponentName reader = new ComponentName("org.example.reader", "org.example.reader.PdfActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataType("application/pdf");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(reader);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(reader, filter);
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_help, 0);

        // Help now starts a chooser wrapping the view intent of PDF type.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /**
     * Types each text page's value as a keyboard does, through the field's input filters, and picks the server's
     * second product, pressing Next after each page.
     */
    private static void fill(NewHeaterActivity activity, String... texts) {
        // Precondition: the pager starts on page 0 and there are at most four texts, since field()
        // asserts the page index before each one.
        for (int i = 0; i < texts.length; i++) {
            EditorInfo editor = new EditorInfo();
            field(activity, i, R.id.new_heater_page_text_field).onCreateInputConnection(editor).commitText(texts[i], 1);
            // The keyboard is told which class of text the field takes.
            assertNotEquals(InputType.TYPE_NULL, editor.inputType & InputType.TYPE_MASK_CLASS);
            activity.rightButton.performClick();
        }
        // The spinner sits inside a container on page 4, as its first child.
        Spinner spinner = (Spinner) ((ViewGroup) field(activity, 4, R.id.new_heater_page_spinner)).getChildAt(0);
        // Waits until the cloud's products have loaded into the spinner, three entries in all.
        until(() -> spinner.getCount() == 3);
        spinner.setSelection(1);
        // Runs the selection listener before Next is pressed.
        shadowOf(getMainLooper()).idle();
        activity.rightButton.performClick();
    }

    /**
     * The view with this id on the page the pager shows, told apart from the others by its title.
     */
    private static View field(NewHeaterActivity activity, int position, int id) {
        // Fails early if the pager is not on the expected page, catching a missed or extra Next.
        assertEquals(position, activity.pager.getCurrentItem());
        String title = activity.getString(TITLES[position]);
        // The pager keeps neighbouring pages as children and their order need not follow position,
        // so the title picks the page shown.
        for (int i = 0; i < activity.pager.getChildCount(); i++) {
            View page = activity.pager.getChildAt(i);
            View view = page.findViewById(id);
            TextView pageTitle = page.findViewById(R.id.new_heater_page_title);
            if (view != null && pageTitle.getText().toString().equals(title)) return view;
        }
        throw new AssertionError("page " + position + " not shown");
    }
}
