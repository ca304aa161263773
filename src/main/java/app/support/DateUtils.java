package app.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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

    /**
     * 1 when the second day is later than the first, -1 when it is earlier, 0 when they are the
     * same day or either cannot be read (a membership's LastTime may be missing).
     */
    public static int compareDate(String first, String second) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY);
            return Integer.signum(format.parse(second).compareTo(format.parse(first)));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The day that lies the given years, months, days and hours after date, as yyyy-MM-dd.
     */
    public static String getDateAfter(Date date, int years, int months, int days, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return new SimpleDateFormat(DAY).format(calendar.getTime());
    }
}
