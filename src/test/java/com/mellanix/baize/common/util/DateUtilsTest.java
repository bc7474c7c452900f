/*
 * Tests DateUtils and its DateFormat enum with dates built in the system zone, so the expected
 * values hold on any machine zone. One instant, Monday 2024-01-29 12:34:56, drives most cases: day
 * boundaries, adding calendar units, comparisons and intervals including null arguments,
 * time-of-day extraction and merging, and formatting and parsing with enum formats and pattern
 * strings.
 */
package com.mellanix.baize.common.util;

import com.mellanix.baize.common.exception.ServiceException;
import com.mellanix.baize.common.util.DateUtils.DateFormat;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DateUtilsTest {

    /** A date in the system zone, as DateUtils works in it. */
    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        return Date.from(LocalDateTime.of(year, month, day, hour, minute, second)
                .atZone(ZoneId.systemDefault()).toInstant());
    }

    private final Date monday = date(2024, 1, 29, 12, 34, 56);

    @Test
    void startAndEndOfDay() {
        Date start = date(2024, 1, 29, 0, 0, 0);
        assertEquals(start, DateUtils.startDateAtDay(monday));
        // startTimeAtDay and endTimeAtDay return epoch seconds, hence the division by 1000; the
        // day ends at 23:59:59, not at the next midnight.
        assertEquals(start.getTime() / 1000, DateUtils.startTimeAtDay(monday));
        assertEquals(date(2024, 1, 29, 23, 59, 59).getTime() / 1000, DateUtils.endTimeAtDay(monday));
    }

    @Test
    void plusCalendarUnits() {
        assertEquals(date(2024, 1, 30, 12, 34, 56), DateUtils.plusDays(monday, 1));
        assertEquals(date(2024, 2, 12, 12, 34, 56), DateUtils.plusWeeks(monday, 2));
        // January 31 plus one month is clamped to the last day of February, the 29th in leap year
        // 2024.
        assertEquals(date(2024, 2, 29, 12, 34, 56), DateUtils.plusMonths(date(2024, 1, 31, 12, 34, 56), 1));
        assertEquals(date(2024, 1, 29, 12, 35, 6), DateUtils.plusSeconds(monday, 10));
    }

    @Test
    void compareAndIntervalWithNull() {
        Date later = DateUtils.plusDays(monday, 9);
        // The interval is whole days of the first date minus the second, so swapping the arguments
        // flips the sign from 9 to -9.
        assertEquals(9, DateUtils.getDateInterval(later, monday));
        assertEquals(-9, DateUtils.getDateInterval(monday, later));
        // A null argument gives 0 for the interval and false for isBefore and equal, even when
        // both arguments are null.
        assertEquals(0, DateUtils.getDateInterval(null, monday));
        assertTrue(DateUtils.isAfter(later, monday));
        assertFalse(DateUtils.isAfter(monday, later));
        assertTrue(DateUtils.isBefore(monday, later));
        assertFalse(DateUtils.isBefore(null, later));
        assertTrue(DateUtils.equal(monday, new Date(monday.getTime())));
        assertFalse(DateUtils.equal(null, null));
    }

    @Test
    void timeOfDayParts() {
        // Monday gives 1, so weekdays are numbered from Monday.
        assertEquals(1, DateUtils.getDayOfWeeks(monday));
        // getDayTime keeps the hour and minute on 1970-01-01 and drops the seconds, so 12:34:56
        // becomes 12:34:00.
        assertEquals(date(1970, 1, 1, 12, 34, 0), DateUtils.getDayTime(monday));
        Date morning = date(2000, 6, 1, 8, 15, 30);
        // combDate takes the calendar day from its first argument and the full time of day,
        // seconds included, from its second.
        assertEquals(date(2024, 1, 29, 8, 15, 30), DateUtils.combDate(monday, morning));
    }

    @Test
    void formatAndParseBothWays() {
        // FORMAT_DATE_TIME5 writes Chinese year, month, day, hour, minute and second markers after
        // each field.
        assertEquals("2024年01月29日 12时34分56秒", DateUtils.formatDate(monday, DateFormat.FORMAT_DATE_TIME5));
        assertEquals(monday, DateUtils.parseDate("2024/01/29 12:34:56", DateFormat.FORMAT_DATE_TIME_4));
        assertEquals("20240129", DateUtils.formatDate(monday, "yyyyMMdd"));
        assertEquals(date(2024, 1, 29, 0, 0, 0), DateUtils.parseDate("2024-01-29", "yyyy-MM-dd"));
        assertEquals("29.01.2024 12:34", DateUtils.formatDate(monday, "dd.MM.yyyy HH:mm"));
        // A pattern without seconds parses to zero seconds.
        assertEquals(date(2024, 1, 29, 12, 34, 0), DateUtils.parseDate("29.01.2024 12:34", "dd.MM.yyyy HH:mm"));
        // Text that does not fit the format comes out as a ServiceException rather than a parse
        // exception.
        assertThrows(ServiceException.class, () -> DateUtils.parseDate("yesterday", DateFormat.FORMAT_DATE_1));
    }

    @Test
    void dateFormatMatchesAndLooksUp() {
        assertTrue(DateFormat.FORMAT_DATE_TIME.isMatch("2024-01-29 12:34"));
        // isMatch needs the whole text to fit, and FORMAT_DATE_TIME has no seconds field, so a
        // value with seconds does not match.
        assertFalse(DateFormat.FORMAT_DATE_TIME.isMatch("2024-01-29 12:34:56"));
        assertEquals(DateFormat.FORMAT_TIME_1, DateFormat.byValue("HH:mm:ss"));
        // byValue returns null for a pattern that no constant has, and for null.
        assertNull(DateFormat.byValue("hh:mm"));
        assertNull(DateFormat.byValue(null));
    }
}
