package com.example.administrator.kcjsedu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {
    /**
     * The L keeps the product in long. 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static String timeToString(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * The time of a date text in the pattern, in milliseconds; 0 when the text does not read.
     */
    public static long StringToTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Whole days from the date (its "yyyy-MM-dd" part) to today.
     */
    public static int beforNow(String date) {
        // Null or shorter text counts as 0 days, the same as today.
        if (date == null || date.length() < 10) {
            return 0;
        }
        long day = StringToTime(date.substring(0, 10), "yyyy-MM-dd");
        // Whole days between midnights, floored. A day three midnights back gives 3, and a later
        // day gives a negative count.
        return (int) ((startOfDay(new Date()).getTime() - day) / DAY);
    }

    /**
     * The five days that a date strip shows, from yesterday: today stands at index 1.
     */
    public static Date[] getDateArray() {
        return fiveDaysFrom(startOfDay(new Date()));
    }

    /**
     * The five days around a chosen "yyyy-MM-dd" day, which stands at index 1; null when the day is after today.
     */
    public static Date[] getDateArray(String time) {
        Date day = new Date(StringToTime(time, "yyyy-MM-dd"));
        // Today itself is allowed. Only days after it give null.
        if (day.after(startOfDay(new Date()))) {
            return null;
        }
        return fiveDaysFrom(day);
    }

    private static Date[] fiveDaysFrom(Date second) {
        Date[] dates = new Date[5];
        for (int i = 0; i < dates.length; i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(second);
            // Offsets -1 to 3: index 0 is the day before, 1 the given day, 4 three days after.
            c.add(Calendar.DAY_OF_MONTH, i - 1);
            dates[i] = c.getTime();
        }
        return dates;
    }

    /**
     * Midnight in the device's default time zone.
     */
    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
