/*
 * Checks that Time.add and Time.remove shift the stored millisecond value by whole ChronoUnits, in
 * both directions.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import static org.junit.Assert.assertEquals;

import java.time.temporal.ChronoUnit;

import org.junit.Test;

public class TimeTest {

    @Test
    public void unitsAreAddedAndRemovedInMilliseconds() {
        assertEquals(1000 + 2 * 60 * 60 * 1000L, new Time(1000).add(ChronoUnit.HOURS, 2).getCurrentTime());
        assertEquals(1000, new Time(1000 + 3 * 24 * 60 * 60 * 1000L).remove(ChronoUnit.DAYS, 3).getCurrentTime());
    }
}
