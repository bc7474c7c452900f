/*
 * Date helpers built on java.time that convert java.util.Date through the JVM default time zone,
 * for day boundaries, calendar arithmetic, formatting and parsing. The nested DateFormat enum
 * lists known patterns, each with a prebuilt formatter and a shape regex. The string-pattern
 * format and parse methods use the enum when the pattern equals one of its values exactly, and
 * otherwise build a DateTimeFormatter on the spot. Several methods treat a null Date as the
 * current moment or return a neutral result instead of failing.
 */
package com.mellanix.baize.common.util;

import com.mellanix.baize.common.exception.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils {

    public static Date now() {
        return new Date();
    }

    public static long currentSecond() {
        // Integer division truncates, so 1999 ms becomes 1 s.
        return currentMillisecond() / 1000;
    }

    public static long currentMillisecond() {
        return System.currentTimeMillis();
    }

    /**
     * 获取星期几
     */
    public static int getDayOfWeeks(Date date) {
        // Uses ISO numbering in the default zone: 1 for Monday through 7 for Sunday.
        return date.toInstant().atZone(ZoneId.systemDefault()).getDayOfWeek().getValue();
    }

    public static Date getDayTime(Date date) {
        // Formats to HH:mm and parses back with SimpleDateFormat. Seconds are dropped and the
        // result lands on the epoch's first day at that local time, so 14:35:20 becomes 14:35 on
        // that day.
        return parseDate(formatDate(date, DateFormat.FORMAT_TIME), DateFormat.FORMAT_TIME);
    }

    /**
     * 返回date这天的00:00
     */
    public static Date startDateAtDay(Date date) {
        // Truncates to local midnight in the default zone via LocalDate.atStartOfDay, which picks
        // the first valid time when a zone transition skips midnight.
        return Date.from(date.toInstant().atZone(ZoneId.systemDefault())
                .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * 返回今天的00:00
     */
    public static Date startDateAtDay() {
        return Date.from(Instant.now().atZone(ZoneId.systemDefault())
                .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * 返回date这天00:00的秒级时间戳
     */
    public static long startTimeAtDay(Date date) {
        // A null date means today.
        if (Objects.isNull(date)) {
            return startTimeToday();
        }
        return date.toInstant().atZone(ZoneId.systemDefault())
                .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    public static long startTimeToday() {
        return startTimeAtDay(now());
    }

    public static long endTimeAtDay(Date date) {
        if (Objects.isNull(date)) {
            return endTimeToday();
        }
        // Returns one second before the next local midnight, so a day of any length ends at its
        // last whole second, its 23:59:59.
        return date.toInstant().atZone(ZoneId.systemDefault())
                .toLocalDate().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - 1L;
    }

    public static long endTimeToday() {
        return endTimeAtDay(now());
    }

    /**
     * date1在date2之后
     */
    public static boolean isAfter(Date date1, Date date2) {
        // Nulls make isAfter, isBefore and equal all return false, so equal(null, null) is false
        // too.
        if (Objects.isNull(date1) || Objects.isNull(date2))
            return false;
        return date1.after(date2);
    }

    public static boolean isBefore(Date date1, Date date2) {
        if (Objects.isNull(date1) || Objects.isNull(date2))
            return false;
        return date1.before(date2);
    }

    public static boolean equal(Date date1, Date date2) {
        if (Objects.isNull(date1) || Objects.isNull(date2))
            return false;
        return date2.equals(date1);
    }

    public static Date combDate(Date date, Date dayTime) {
        String dateStr = DateFormat.FORMAT_DATE_1.format(date);
        String dayTimeStr = DateFormat.FORMAT_TIME_1.format(dayTime);
        // Joins the yyyy-MM-dd of date with the HH:mm:ss of dayTime and parses the result as
        // yyyy-MM-dd HH:mm:ss, so milliseconds from both are dropped.
        return DateFormat.FORMAT_DATE_TIME_3.parse(dateStr + " " + dayTimeStr);
    }

    public static Date plusSeconds(Date date, long seconds) {
        // A null date counts as the current moment; the same holds for the other plus methods.
        if (Objects.isNull(date))
            return plusSeconds(new Date(), seconds);
        // Adds exact elapsed seconds on the instant timeline, unlike plusDays and the longer
        // units, which move local calendar fields.
        return Date.from(date.toInstant().plusSeconds(seconds));
    }

    public static Date plusMillSeconds(Date date, long ms) {
        if (Objects.isNull(date))
            return plusMillSeconds(new Date(), ms);
        return Date.from(date.toInstant().plusMillis(ms));
    }

    public static Date plusDays(Date date, long days) {
        if (Objects.isNull(date))
            return plusDays(new Date(), days);
        // Zoned arithmetic keeps the local wall time across offset changes, so one added day may
        // span 23 or 25 hours.
        return Date.from(date.toInstant().atZone(ZoneId.systemDefault()).plusDays(days).toInstant());
    }

    public static Date plusWeeks(Date date, long weeks) {
        if (Objects.isNull(date))
            return plusWeeks(new Date(), weeks);
        return Date.from(date.toInstant().atZone(ZoneId.systemDefault()).plusWeeks(weeks).toInstant());
    }

    public static Date plusMonths(Date date, long months) {
        if (Objects.isNull(date))
            return plusMonths(new Date(), months);
        // Month overflow clamps to the last valid day, so day 31 plus one month into a 30-day
        // month lands on day 30.
        return Date.from(date.toInstant().atZone(ZoneId.systemDefault()).plusMonths(months).toInstant());
    }

    public static long getEpochDay(Date date) {
        // Null yields 0, the same value as any moment on the epoch's first local day.
        if (Objects.isNull(date))
            return 0L;
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    public static long getDateInterval(Date date1, Date date2) {
        if (Objects.isNull(date1) || Objects.isNull(date2)) {
            return 0L;
        }
        // Counts local calendar days and is positive when date1 is later. For example, 23:00 one
        // evening and 01:00 the next morning give 1, although they are two hours apart.
        return getEpochDay(date1) - getEpochDay(date2);
    }

    /**
     * 格式化时间
     */
    public static String formatDate(Date date, String formatPattern) {
        // byValue needs an exact text match with an enum value. Any other pattern goes to
        // DateTimeFormatter.ofPattern, which throws IllegalArgumentException for an invalid
        // pattern.
        DateFormat dateFormat = DateFormat.byValue(formatPattern);
        if (Objects.isNull(dateFormat)) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern(formatPattern);
            return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(fmt);
        } else {
            return dateFormat.format(date);
        }
    }

    /**
     * 根据给予的时间格式 解析时间描述字符串为时间
     */
    public static Date parseDate(String str, String formatPattern) {
        DateFormat dateFormat = DateFormat.byValue(formatPattern);
        if (Objects.isNull(dateFormat)) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern(formatPattern);
            // LocalDateTime.parse must resolve both a date and a time from the pattern. Its
            // DateTimeParseException propagates unwrapped, unlike on the enum path.
            return Date.from(LocalDateTime.parse(str, fmt).atZone(ZoneId.systemDefault()).toInstant());
        } else {
            // The enum path parses with SimpleDateFormat and reports failures as a
            // ServiceException with code 500.
            return dateFormat.parse(str);
        }
    }

    public static String formatDate(Date date, DateFormat formatPattern) {
        return formatPattern.format(date);
    }

    public static Date parseDate(String str, DateFormat formatPattern) {
        return formatPattern.parse(str);
    }

    /**
     * 时间格式
     */
    public enum DateFormat {
        FORMAT_DATE_TIME("yyyy-MM-dd HH:mm", "^[0-9]{4}-[0-9]{2}-[0-9]{2}\\s[0-9]{2}:[0-9]{2}$"),
        FORMAT_DATE_TIME_3("yyyy-MM-dd HH:mm:ss", "^[0-9]{4}-[0-9]{2}-[0-9]{2}\\s[0-9]{2}:[0-9]{2}:[0-9]{2}$"),
        FORMAT_DATE_1("yyyy-MM-dd", "^[0-9]{4}-[0-9]{2}-[0-9]{2}$"),
        FORMAT_DATE("yyyyMMdd", "^[0-9]{8}$"),
        FORMAT_DATE_2("yyyy/MM/dd", "^[0-9]{4}/[0-9]{2}/[0-9]{2}$"),
        FORMAT_TIME("HH:mm", "^[0-9]{2}:[0-9]{2}$"), FORMAT_TIME_1("HH:mm:ss", "^[0-9]{2}:[0-9]{2}:[0-9]{2}$"),
        FORMAT_DATE_TIME_2("yyyy/MM/dd HH:mm", "^[0-9]{4}/[0-9]{2}/[0-9]{2}\\s[0-9]{2}:[0-9]{2}$"),
        FORMAT_DATE_TIME_4("yyyy/MM/dd HH:mm:ss", "^[0-9]{4}/[0-9]{2}/[0-9]{2}\\s[0-9]{2}:[0-9]{2}:[0-9]{2}$"),
        FORMAT_DATE_TIME5("yyyy年MM月dd日 HH时mm分ss秒", "^[0-9]{4}年[0-9]{2}月[0-9]{2}日\\s[0-9]{2}时[0-9]{2}分[0-9]{2}秒$");

        /**
         * Pattern text used by byValue for lookup and by parse for SimpleDateFormat; the formatter
         * built from it serves format.
         */
        public String value;
        public DateTimeFormatter formatter;

        /**
         * Used only by isMatch, and it checks digit shape only, so a value such as month 13 still
         * matches.
         */
        private String regex;

        DateFormat(String value, String regex) {
            this.value = value;
            this.formatter = DateTimeFormatter.ofPattern(value);
            this.regex = regex;
        }

        public String format(Date date) {
            // Renders the instant's local date-time in the default zone through the shared
            // formatter, which DateTimeFormatter allows because it is immutable.
            return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter);
        }

        public Date parse(String dateTimeStr) {
            // Creates a new SimpleDateFormat on each call because that class keeps mutable state
            // and is not thread-safe. It is lenient by default, so out-of-range fields roll over.
            SimpleDateFormat sdf = new SimpleDateFormat(value);
            try {
                return sdf.parse(dateTimeStr);
            } catch (ParseException e) {
                throw new ServiceException(e.getMessage());
            }
        }

        public boolean isMatch(String key) {
            Pattern pattern = Pattern.compile(this.regex);
            Matcher matcher = pattern.matcher(key);
            // Compiles the regex on every call. With the ^ and $ anchors, find succeeds only when
            // the whole key has the shape, so FORMAT_DATE accepts any eight digits such as
            // "12345678".
            return matcher.find();
        }

        public String getValue() {
            return value;
        }

        public static DateFormat byValue(String value) {
            // Linear search by exact text; a null or unknown value returns null.
            for (DateFormat dateFormat : DateFormat.values()) {
                if (dateFormat.value.equals(value)) {
                    return dateFormat;
                }
            }
            return null;
        }
    }
}
