/*
 * Checks the static rules in AttrServer using plain Heater and Status objects. These are which
 * attributes a heater's article code puts on the status list and in the header, how a reading maps
 * to the attribute that sets it, when a status lets an attribute be set, and how values are
 * clamped and formatted. No test shares state with another, and each call takes its inputs
 * directly.
 */
package it.prilabex.remotecontrol.utils;

import static it.prilabex.remotecontrol.utils.AttrServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AttrServer rules the heater status views and the revealing dialog rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AttrServerRulesTest {

    /**
     * The attribute rules tested here vary only by the article code, so the heater carries nothing
     * else.
     */
    private static Heater heater(String articleCode) {
        Heater heater = new Heater();
        heater.setCodiceArticolo(articleCode);
        return heater;
    }

    @Test
    public void attributesFollowTheArticleCodeAndUnknownCodesFallBackToTheDefault() {
        Status status = new Status();
        status.setHasMainFanVisual(true);
        status.setHasLeftChannelVisual(true);
        Heater aria = heater("LAMI_ARIA_RADIO_3_4800");
        // The list ends with the fan and left channel rows only because the status sets both of
        // their visual flags.
        assertEquals(Arrays.asList(STATUS_STATE, ALARM, STATUS_TARGET_MAIN_FAN, STATUS_TARGET_LEFT_CHANNEL),
                attributesToShowOnList(aria, status));
        assertEquals(Arrays.asList(STATUS_TEMP_AMBIENT, STATUS_REAL_POWER, STATUS_TEMP_SMOKE),
                attributesToShowOnHeader(aria, status));

        // A hydro heater shows smoke instead of room temperature while it reads no room temperature.
        Heater idro = heater("idro");
        // A status whose room temperature is unset counts as reading none, so the third header
        // slot shows smoke.
        assertEquals(Arrays.asList(STATUS_TEMP_WATER, STATUS_REAL_POWER, STATUS_TEMP_SMOKE),
                attributesToShowOnHeader(idro, status));
        status.setTempAmbient(20);
        assertEquals(Arrays.asList(STATUS_TEMP_WATER, STATUS_REAL_POWER, STATUS_TEMP_AMBIENT),
                attributesToShowOnHeader(idro, status));
        // Unlike the air heater, the hydro list puts smoke temperature between the alarm and the
        // channel rows.
        assertEquals(Arrays.asList(STATUS_STATE, ALARM, STATUS_TEMP_SMOKE, STATUS_TARGET_MAIN_FAN, STATUS_TARGET_LEFT_CHANNEL),
                attributesToShowOnList(idro, status));

        Heater unknown = heater("OTHER");
        // An unknown article code is treated like the default hydro code.
        assertEquals(attributesToShowOnHeader(idro, status), attributesToShowOnHeader(unknown, status));
        // The fallback writes the default code into the heater itself, so later calls see that
        // code.
        assertEquals("LAM_IDRO3_INT32_OUT_PUL_4800", unknown.getCodiceArticolo());
        // With no status, only the state and alarm rows are left, because the other rows depend on
        // the status flags.
        assertEquals(Arrays.asList(STATUS_STATE, ALARM), attributesToShowOnList(unknown, null));
    }

    @Test
    public void readingsAreSetThroughTheirTargetAndSettabilityFollowsTheStatus() {
        // A reading maps to the target attribute that sets it, a target maps to itself, and null
        // maps to the heater name.
        assertEquals(STATUS_TARGET_TEMP_AMBIENT, targetAttr(STATUS_TEMP_AMBIENT));
        assertEquals(STATUS_TARGET_POWER, targetAttr(STATUS_REAL_POWER));
        assertEquals(STATUS_TARGET_MAIN_FAN, targetAttr(STATUS_TARGET_MAIN_FAN));
        assertEquals(HEATER_NAME, targetAttr(null));

        Status status = new Status();
        // On a bare status only the state can be set. The smoke reading can't be set, and the
        // water and fan targets wait for their setting flags.
        assertTrue(isSettable(status, STATUS_STATE));
        assertFalse(isSettable(status, STATUS_TEMP_SMOKE));
        assertFalse(isSettable(status, STATUS_TARGET_TEMP_WATER));
        assertFalse(isSettable(status, STATUS_TARGET_MAIN_FAN));
        status.setHasTempWaterSetting(true);
        status.setHasMainFanSetting(true);
        // Once the flags are set, a reading becomes settable through its target, and the minimum
        // fan follows the main fan's setting flag.
        assertTrue(isSettable(status, STATUS_TEMP_WATER));
        assertTrue(isSettable(status, STATUS_TARGET_MIN_MAIN_FAN));
        assertFalse(isSettable(null, STATUS_STATE));
    }

    @Test
    public void valuesAreClampedToTheHeatersRangeAndFormattedPerAttribute() {
        // With no heater, the water target is held to 50..80, so 45 becomes 50 and 90 becomes 80.
        assertEquals(50, normalize(null, STATUS_TARGET_TEMP_WATER, 45));
        assertEquals(80, normalize(null, STATUS_TARGET_TEMP_WATER, 90));
        Heater heater = new Heater();
        heater.setMinPower(2);
        // The heater's minimum power of 2 raises 1 to 2. With no maximum set, 9 is cut down to 5.
        assertEquals(2, normalize(heater, PROGRAM_POWER, 1));
        assertEquals(5, normalize(heater, PROGRAM_POWER, 9));

        // Temperatures get a degree sign, power stays a bare number, smoke at 284 is marked with a
        // leading '>', and a null attribute prints the bare number.
        assertEquals("21°", format(STATUS_TEMP_AMBIENT, 21));
        assertEquals("3", format(STATUS_REAL_POWER, 3));
        assertEquals(">284°", format(STATUS_TEMP_SMOKE, 284));
        assertEquals("7", format(null, 7));
        // Smoke readings under 30 have wrapped past 255.
        Status status = new Status();
        status.setTempSmoke(29);
        // rawValue turns the stored 29 into 29 + 255 = 284, which formats the same way as the
        // direct 284 above.
        assertEquals(">284°", format(STATUS_TEMP_SMOKE, rawValue(status, STATUS_TEMP_SMOKE)));
    }
}
