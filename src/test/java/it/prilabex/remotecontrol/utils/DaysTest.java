/*
 * Checks that Days.getShortString joins the short names of the chosen days in week order starting
 * from Monday. It does so whether the days come from a Program's day flags or from seven booleans,
 * and it gives an empty string when no day is chosen.
 */
package it.prilabex.remotecontrol.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.entities.entities.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaysTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chosenDaysAreJoinedInWeekOrderFromMonday() {
        Program program = new Program();
        program.setDay6(true);
        program.setDay0(true);
        program.setDay3(true);

        // day0 is Monday, day3 is Thursday and day6 is Sunday. The order the flags were set in
        // does not change the output.
        assertEquals("Mon, Thu, Sun", Days.getShortString(context, program));
        // The booleans also run from Monday, so the second and sixth give Tue and Sat.
        assertEquals("Tue, Sat", Days.getShortString(context, false, true, false, false, false, true, false));
        assertEquals("", Days.getShortString(context, new Program()));
    }
}
