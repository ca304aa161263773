package app.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the app stores them: days as "yyyy-MM-dd" strings in the default time zone.
 */
public class DateUtils {

    public static final String DAY = "yyyy-MM-dd";

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String currentTime() {
        return new SimpleDateFormat(DAY).format(new Date());
    }

    public static String getToday() {
        return currentTime();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The day that lies the given years, months, days and hours after date, as "yyyy-MM-dd".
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

    /**
     * Compares two "yyyy-MM-dd" days: 1 when the second is later than the first, -1 when it is
     * earlier, 0 when they are the same day or either cannot be read.
     */
    public static int compareDate(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat(DAY);
        try {
            long from = format.parse(first).getTime();
            long to = format.parse(second).getTime();
            return Long.compare(to, from);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
