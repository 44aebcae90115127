/*
 * Unit tests for TimeParser. toMillis sums unit-suffixed numbers, with a month counted as 30 days
 * and a year as 365, and gives 0 when the number or the unit is missing. format names each
 * non-zero unit from years down to seconds, and reads "0 seconds" for zero.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeParserTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void durationsAddUpTheirUnitsInMilliseconds() {
        assertEquals(30 * 1000L, TimeParser.toMillis("30s"));
        assertEquals(10 * 60 * 1000L, TimeParser.toMillis("10m"));
        assertEquals(DAY + 12 * 60 * 60 * 1000L, TimeParser.toMillis("1d12h"));
        assertEquals(14 * DAY, TimeParser.toMillis("2w"));
        assertEquals(30 * DAY, TimeParser.toMillis("1M"));
        assertEquals(365 * DAY, TimeParser.toMillis("1y"));
    }

    @Test
    public void aDurationWithoutAUnitIsNothing() {
        assertEquals(0, TimeParser.toMillis("10"));
        assertEquals(0, TimeParser.toMillis("d"));
    }

    @Test
    public void formatNamesEachUnitOnce() {
        assertEquals("0 seconds", TimeParser.format(0));
        // 3661 s is 1 hour, 1 minute and 1 second, on top of one day.
        assertEquals("1 day 1 hour 1 minute and 1 second", TimeParser.format(DAY + 3661 * 1000L));
        // 411 days split as 365 + 30 + 14 + 2, that is 1 year, 1 month, 2 weeks and 2 days.
        assertEquals("1 year 1 month 2 weeks 2 days", TimeParser.format(395 * DAY + 16 * DAY));
        assertEquals("2 minutes", TimeParser.format(new Time(120 * 1000L)));
    }
}
