/*
 * A mutable millisecond value, used both as a point in time (now() gives epoch milliseconds) and
 * as a duration. Every add, remove and set method changes this instance and returns it for
 * chaining, so callers that share one Time see each other's changes. Only the constructor, now()
 * and timeUntil create new objects.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import java.time.temporal.TemporalUnit;

public final class Time {

    private long currentTime;

    public Time(long time) {
        this.currentTime = time;
    }

    public static Time now() {
        return new Time(System.currentTimeMillis());
    }

    public Time add(Time time) {
        return setTime(currentTime + time.getCurrentTime());
    }

    public Time add(long time) {
        return setTime(currentTime + time);
    }

    /**
     * The unit's duration is turned into milliseconds; for example, ChronoUnit.HOURS with amount 2
     * adds 7,200,000.
     */
    public Time add(TemporalUnit type, int amount) {
        currentTime += type.getDuration().toMillis() * amount;
        return this;
    }

    public Time remove(long time) {
        currentTime = currentTime - time;
        return this;
    }

    public Time remove(Time time) {
        currentTime = currentTime - time.getCurrentTime();
        return this;
    }

    public Time remove(TemporalUnit type, int amount) {
        currentTime = currentTime - (type.getDuration().toMillis() * amount);
        return this;
    }

    public Time setTime(long time) {
        this.currentTime = time;
        return this;
    }

    /**
     * Returns the absolute gap as a new Time; for example, 5,000 and 12,000 give 7,000 in either
     * order.
     */
    public Time timeUntil(Time time) {
        if (time.getCurrentTime() > currentTime)
            return new Time(time.getCurrentTime() - currentTime);
        return new Time(currentTime - time.getCurrentTime());
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public Time setCurrentTime(Time currentTime) {
        this.currentTime = currentTime.getCurrentTime();
        return this;
    }
}
