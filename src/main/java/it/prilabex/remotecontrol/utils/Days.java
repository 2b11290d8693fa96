package it.prilabex.remotecontrol.utils;

import android.content.Context;
import android.text.TextUtils;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;

import java.util.ArrayList;
import java.util.List;

/**
 * Short text of the days a program runs on. Days 0 to 6 of a program are Monday to Sunday, the
 * order of the day views.
 */
public class Days {

    private static final int[] SHORT_NAMES = {R.string.program_day_short_0, R.string.program_day_short_1,
            R.string.program_day_short_2, R.string.program_day_short_3, R.string.program_day_short_4,
            R.string.program_day_short_5, R.string.program_day_short_6};

    public static String getShortString(Context context, Program program) {
        return getShortString(context, program.isDay0(), program.isDay1(), program.isDay2(), program.isDay3(),
                program.isDay4(), program.isDay5(), program.isDay6());
    }

    /**
     * The chosen days' short names joined in week order, e.g. "Mon, Thu"; empty when none is chosen.
     */
    public static String getShortString(Context context, boolean day0, boolean day1, boolean day2, boolean day3,
                                        boolean day4, boolean day5, boolean day6) {
        boolean[] days = {day0, day1, day2, day3, day4, day5, day6};
        List<String> names = new ArrayList<>();
        for (int i = 0; i < days.length; i++) {
            if (days[i]) names.add(context.getString(SHORT_NAMES[i]));
        }
        return TextUtils.join(", ", names);
    }
}
