package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A length of time as the service writes it: "[-][d.]hh:mm:ss[.fffffff]", kept in milliseconds.
 */
public class TimeSpan implements Parcelable {

    private static final Pattern FORMAT =
            Pattern.compile("(-)?(?:(\\d+)\\.)?(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{1,7}))?");

    private final long totalMilliseconds;

    public TimeSpan(long totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }

    public static TimeSpan parse(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("TimeSpan text is null", 0);
        }
        Matcher m = FORMAT.matcher(text.trim());
        if (!m.matches()) {
            throw new ParseException("Unparseable TimeSpan: \"" + text + "\"", 0);
        }
        long days = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
        long millis = ((days * 24 + Long.parseLong(m.group(3))) * 60 + Long.parseLong(m.group(4))) * 60000
                + Long.parseLong(m.group(5)) * 1000;
        if (m.group(6) != null) {
            // The fraction has up to seven digits (100 ns ticks); only milliseconds are kept.
            millis += Long.parseLong((m.group(6) + "000").substring(0, 3));
        }
        return new TimeSpan(m.group(1) == null ? millis : -millis);
    }

    public long getTotalMilliseconds() {
        return totalMilliseconds;
    }

    public double getTotalSeconds() {
        return totalMilliseconds / 1000.0;
    }

    @Override
    public String toString() {
        long ms = Math.abs(totalMilliseconds);
        long days = ms / 86400000L;
        String text = String.format(java.util.Locale.ROOT, "%02d:%02d:%02d",
                ms / 3600000L % 24, ms / 60000L % 60, ms / 1000L % 60);
        if (days > 0) {
            text = days + "." + text;
        }
        if (ms % 1000 != 0) {
            text += String.format(java.util.Locale.ROOT, ".%03d0000", ms % 1000);
        }
        return totalMilliseconds < 0 ? "-" + text : text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.totalMilliseconds);
    }

    protected TimeSpan(Parcel in) {
        this.totalMilliseconds = in.readLong();
    }

    public static final Parcelable.Creator<TimeSpan> CREATOR = new Parcelable.Creator<TimeSpan>() {
        @Override
        public TimeSpan createFromParcel(Parcel source) {
            return new TimeSpan(source);
        }

        @Override
        public TimeSpan[] newArray(int size) {
            return new TimeSpan[size];
        }
    };
}
