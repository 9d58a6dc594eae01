package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DayChecker {

    /**
     * Whether the given time falls on today's date.
     */
    public static boolean isSameDay(long time) {
        // Both calendars use the default time zone, so today is the device's local day.
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Today as the server writes a check-in day (sign7_time, yyyyMMdd), encrypted as the check-in
     * screen compares it: a last check-in whose encrypted day is in here was made today.
     */
    public static String getSignedDays() {
        // Locale.US keeps the digits ASCII whatever the device locale; the date is the local one.
        return ParamCipher.encrypt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }
}
