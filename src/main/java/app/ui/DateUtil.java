/*
 * Helpers for parsing and formatting dates. There are shared formatter constants, display
 * formatters fixed to the Kiev time zone, and a UTC timestamp string that currentUtcTimestamp
 * writes and parseUtcDate reads back, as AppPreferences does for its rating-dialog date. On a
 * ParseException, parseDateOrNow and parseUtcDate fall back to the current time and
 * convertDateFormat falls back to "". parseKievDate, parseDateWithPattern, convertToIsoUtc and
 * currentKievDate throw it to the caller instead.
 */
package app.ui;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    /**
     * The shared formatters take the device's default locale and time zone when the class loads
     * and keep them from then on.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DAY_MONTH_WEEK_FORMAT = new SimpleDateFormat("dd MMMM/ EE", Locale.getDefault());
    public static final SimpleDateFormat DATE_LONG_FORMAT = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    public static final SimpleDateFormat DAY_MONTH_TIME_FORMAT = new SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault());
    public static final SimpleDateFormat TIME_ONLY_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final DateFormat JSON_DATE_FORMAT = new com.fasterxml.jackson.databind.util.ISO8601DateFormat();
    public static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Used by the display formatters and currentKievDate, so their output shows Kiev wall time
     * whatever zone the device is in.
     */
    public static final TimeZone KIEV_TIME_ZONE = TimeZone.getTimeZone("Europe/Kiev");

    // Shifts the parsed time by the difference between the device's and the formatter's raw offsets.
    public static Date parseKievDate(String dateStr) throws ParseException {
        // The pattern has no separator, so the date part must be followed at once by the time
        // part. No zone is set on the formatter, so it parses in the device's default zone, and
        // targetOffset is read from that same formatter.
        DateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", new Locale("uk", "UA"));
        Date date = format.parse(PhoneValidator.normalize(dateStr));

        long localOffset = TimeZone.getDefault().getRawOffset();
        long targetOffset = format.getTimeZone().getRawOffset();
        return new Date(date.getTime() - (localOffset - targetOffset));
    }

    public static Date parseDateWithPattern(String dateStr, String pattern) throws ParseException {
        // Same steps as parseKievDate, with a pattern chosen by the caller.
        DateFormat format = new SimpleDateFormat(pattern, new Locale("uk", "UA"));
        Date date = format.parse(PhoneValidator.normalize(dateStr));

        long localOffset = TimeZone.getDefault().getRawOffset();
        long targetOffset = format.getTimeZone().getRawOffset();
        return new Date(date.getTime() - (localOffset - targetOffset));
    }

    public static String currentUtcTimestamp() {
        // The 'Z' is a literal, made true by forcing the formatter to UTC; parseUtcDate reads
        // strings with this same pattern and zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date now = new Date();
        return format.format(now);
    }

    public static String convertToIsoUtc(String dateTimeText, Locale locale) throws ParseException {
        // The input is read in the device's default zone and written out in UTC. On a device two
        // hours ahead of UTC, a time of 12:00:00 comes out as 10:00:00Z.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(dateTimeText);
        SimpleDateFormat isoFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
        isoFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return isoFormatter.format(date);
    }

    public static long diffTime(Date date1, Date date2, TimeUnit targetTimeUnit) {
        // Positive when date1 is later. TimeUnit.convert truncates toward zero, so 36 hours in
        // DAYS gives 1.
        long diff = date1.getTime() - date2.getTime();
        return targetTimeUnit.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static String formatDate(Date date, DateFormat format) {
        // A null date or format gives "" instead of throwing.
        return date == null || format == null ? "" : format.format(date);
    }

    public static String formatDayMonth(Date date, Locale locale) {
        if (date == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM", locale);
        format.setTimeZone(KIEV_TIME_ZONE);
        return format.format(date);
    }

    public static String formatTime(Date date, Locale locale) {
        if (date == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", locale);
        format.setTimeZone(KIEV_TIME_ZONE);
        return format.format(date);
    }

    public static String reformatDate(String dateStr, DateFormat inputFormat, DateFormat targetFormat) {
        // An unparseable input is replaced by the current time, so the result is the current
        // moment formatted, not "".
        return formatDate(parseDateOrNow(dateStr, inputFormat), targetFormat);
    }

    public static String formatDayMonthWeek(Date date, DateFormat input, Locale locale) {
        // Returns "" when date or input is null. Otherwise it formats day, month name and short
        // weekday in the given locale, in Kiev time.
        if (date == null || input == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM/ EE", locale);
        format.setTimeZone(KIEV_TIME_ZONE);
        return format.format(date);
    }

    public static Date currentKievDate() throws ParseException {
        DateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", new Locale("uk", "UA"));
        format.setTimeZone(KIEV_TIME_ZONE);
        // Formats now as Kiev wall time, then parses that text in the device's zone. The result is
        // a Date whose clock fields, read on the device, show the Kiev time: with Kiev two hours
        // ahead of a UTC device, 10:00 UTC becomes a Date of 12:00 UTC.
        return parseKievDate(format.format(Calendar.getInstance().getTime()));
    }

    public static String formatCalendarTime(Calendar calendar) {
        // The Date getters read the time in the device's default zone, not the calendar's own
        // zone. Minutes are padded to two digits but hours only when zero: 9:05 gives "9:05", 0:07
        // gives "00:07" and 14:30 gives "14:30".
        String min = calendar.getTime().getMinutes() < 10 ? "0" + calendar.getTime().getMinutes() : "" + calendar.getTime().getMinutes();
        String hours = calendar.getTime().getHours() == 0 ? "00" : String.valueOf(calendar.getTime().getHours());
        return hours + ":" + min;
    }

    public static Date parseDateOrNow(String dateStr, DateFormat format) {
        try {
            return format.parse(dateStr);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static Date parseUtcDate(String dateStr, Locale locale) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(dateStr);
        } catch (ParseException e) {
            // The current time stands in on failure, so a caller comparing against now sees a
            // difference of zero.
            return new Date();
        }
    }

    public static String convertDateFormat(String dateStr, String currentFormat) {
        try {
            // The input is parsed in the device's zone with the given pattern, then written in the
            // same UTC form as currentUtcTimestamp.
            Date date = new SimpleDateFormat(currentFormat, Locale.getDefault()).parse(dateStr);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}
