/*
 * Holds a span of time split into days, hours, minutes and seconds, with value-based equals,
 * hashCode and toString.
 */
package app.ads.config;

public final class TimeDifferenceData {

    public final int days;
    public final int hours;
    public final int minutes;
    public final int seconds;

    /**
     * Stores the four values as given, without range checks or carrying, so seconds of 90 stays 90
     * rather than becoming one minute and 30 seconds.
     */
    public TimeDifferenceData(int days, int hours, int minutes, int seconds) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeDifferenceData)) {
            return false;
        }
        TimeDifferenceData timeDifferenceData = (TimeDifferenceData) obj;
        return this.days == timeDifferenceData.days && this.hours == timeDifferenceData.hours && this.minutes == timeDifferenceData.minutes && this.seconds == timeDifferenceData.seconds;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the order days, hours, minutes, seconds; for
        // example, (1, 2, 3, 4) gives ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return Integer.hashCode(this.seconds) + (Integer.hashCode(this.minutes) + (Integer.hashCode(this.hours) + (Integer.hashCode(this.days) * 31)) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TimeDifferenceData(days=").append(this.days).append(", hours=").append(this.hours).append(", minutes=");
        builder.append(this.minutes);
        builder.append(", seconds=");
        builder.append(this.seconds);
        builder.append(")");
        return builder.toString();
    }
}
