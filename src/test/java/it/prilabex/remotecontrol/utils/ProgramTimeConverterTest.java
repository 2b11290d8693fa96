/*
 * Checks that ProgramTimeConverter maps between a day split into 144 ten-minute steps and clock
 * hours and minutes, in both directions.
 */
package it.prilabex.remotecontrol.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramTimeConverterTest {

    @Test
    public void stepsOfTenMinutesBecomeClockText() {
        assertEquals("00:00", ProgramTimeConverter.from144(0));
        // 39 steps of ten minutes make 390 minutes, which is 06:30.
        assertEquals("06:30", ProgramTimeConverter.from144(39));
        assertEquals("23:50", ProgramTimeConverter.from144(143));
    }

    @Test
    public void pickerTimesRoundDownToTheirStepAndEveryStepComesBack() {
        assertEquals(39, ProgramTimeConverter.to144(6, 30));
        // 23:59 gives 23 × 6 + 5 = 143, because the last 9 minutes round down to the step.
        assertEquals(143, ProgramTimeConverter.to144(23, 59));
        // Splitting every step into hours and minutes and converting back must give the same step.
        for (int step = 0; step < 144; step++) {
            assertEquals(step, ProgramTimeConverter.to144(ProgramTimeConverter.from144ToHours(step),
                    ProgramTimeConverter.from144ToMinutes(step)));
        }
    }
}
