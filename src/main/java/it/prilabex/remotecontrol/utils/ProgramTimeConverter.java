package it.prilabex.remotecontrol.utils;

import java.util.Locale;

/**
 * Program times are counted in steps of ten minutes from midnight: 144 steps make a day, so 6 is
 * 01:00 and 39 is 06:30.
 */
public class ProgramTimeConverter {

    private static final int STEPS_PER_HOUR = 6;
    private static final int MINUTES_PER_STEP = 10;

    /**
     * "HH:mm" text of a time in steps.
     */
    public static String from144(int value144) {
        return String.format(Locale.US, "%02d:%02d", from144ToHours(value144), from144ToMinutes(value144));
    }

    /**
     * Minutes are rounded down to the step they fall in.
     */
    public static int to144(int hourOfDay, int minute) {
        return hourOfDay * STEPS_PER_HOUR + minute / MINUTES_PER_STEP;
    }

    public static int from144ToHours(int value144) {
        return value144 / STEPS_PER_HOUR;
    }

    public static int from144ToMinutes(int value144) {
        return value144 % STEPS_PER_HOUR * MINUTES_PER_STEP;
    }
}
