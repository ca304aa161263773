package app.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the app stores them: days as yyyy-MM-dd, moments as yyyy-MM-dd HH:mm:ss.
 */
public class DateUtils {
    public static final String DAY = "yyyy-MM-dd";
    public static final String MOMENT = "yyyy-MM-dd HH:mm:ss";

    public static String getToday() {
        return new SimpleDateFormat(DAY).format(new Date());
    }

    public static String getNow() {
        return new SimpleDateFormat(MOMENT).format(new Date());
    }

    /**
     * -1, 0 or 1 as the first day is before, the same as or after the second; an unreadable day
     * counts as before.
     */
    public static int compareDates(String first, String second) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY);
            return Integer.signum(format.parse(first).compareTo(format.parse(second)));
        } catch (ParseException e) {
            return -1;
        }
    }
}
