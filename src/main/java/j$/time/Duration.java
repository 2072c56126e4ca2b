/*
 * Immutable span of time held as whole seconds plus a nanosecond part. Every factory normalizes
 * its input to a nanosecond part from 0 to 999,999,999 using floor division and modulus from a_2,
 * and returns the shared zero instance when both parts are zero. Comparison, equality, hashing,
 * millisecond conversion and ISO-8601 style text all read just those two fields. Serialization
 * goes through the object built in writeReplace, and direct readObject is refused.
 */
package j$.time;

import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigInteger;

public final class Duration implements Comparable, Serializable {
    private static final long serialVersionUID = 3078945930695997490L;
    /**
     * Nanosecond part, always from 0 to 999,999,999, and added to the seconds even when they are
     * negative.
     */
    private final int b;
    /**
     * Whole seconds, which may be negative; minus half a second is stored as -1 seconds plus
     * 500,000,000 nanos.
     */
    private final long a;

    /**
     * Shared zero duration, returned by k whenever both parts are zero.
     */
    public static final Duration c = new Duration(0, 0);

    static {
        BigInteger.valueOf(1000000000L);
    }

    private Duration(long seconds, int nanoOfSecond) {
        this.a = seconds;
        this.b = nanoOfSecond;
    }

    /**
     * Seconds and nanos are ORed together, so the result is zero only when both are zero.
     */
    private static Duration k(long seconds, int nanoAdjustment) {
        if ((seconds | nanoAdjustment) == 0) {
            return c;
        }
        return new Duration(seconds, nanoAdjustment);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Duration duration = (Duration) obj;
        int compareLongs = j$.lang.a_2.e(this.a, duration.a);
        // Seconds decide first; the nano difference cannot overflow because both nano parts lie
        // within one second.
        return compareLongs == 0 ? this.b - duration.b : compareLongs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Duration) {
            Duration duration = (Duration) obj;
            if (this.a != duration.a || this.b != duration.b) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int getNano() {
        return this.b;
    }

    public long getSeconds() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        long seconds = this.a;
        return (this.b * 51) + ((int) (seconds ^ (seconds >>> 32)));
    }

    /**
     * Writes a long and then an int, 12 bytes in total, so a reader must use the same order.
     */
    final void p(DataOutput output) throws IOException {
        output.writeLong(this.a);
        output.writeInt(this.b);
    }

    public long toMillis() {
        long seconds = this.a;
        long nanos = this.b;
        // Borrows one second so that dividing the nanos truncates toward zero. For example, a=-1,
        // b=1 gives 0 seconds and -999,999,999 nanos, which yields -999 ms instead of -1000.
        if (seconds < 0) {
            seconds++;
            nanos -= 1000000000;
        }
        // Throws ArithmeticException if the multiply or the add overflows a long.
        return j$.lang.a_2.j(j$.lang.a_2.i(seconds, 1000L), nanos / 1000000);
    }

    @Override
    public final String toString() {
        if (this == c) {
            return "PT0S";
        }
        long seconds = this.a;
        // Counts negative seconds toward zero when there is a fraction; a=-2, b=500,000,000 prints
        // as PT-1.5S.
        if (seconds < 0 && this.b > 0) {
            seconds++;
        }
        long hours = seconds / 3600;
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) (seconds % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (minutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        // A whole value with a larger unit stops before the seconds, so 3600 seconds gives PT1H
        // instead of PT1H0S.
        if (secs == 0 && this.b == 0 && sb.length() > 2) {
            return sb.toString();
        }
        // A negative value under one second still needs its sign: a=-1, b=500,000,000 gives
        // seconds 0, so -0 is written.
        if (this.a < 0 && this.b > 0 && secs == 0) {
            sb.append("-0");
        } else {
            sb.append(secs);
        }
        // Adding a leading 1 keeps the fraction's zeros. For example, b=5,000,000 becomes
        // 1005000000, trailing zeros are trimmed to 1005, and the 1 is overwritten with a dot to
        // give .005.
        if (this.b > 0) {
            int length = sb.length();
            if (this.a < 0) {
                // For negative values the fraction shown is one second minus b, so b=500,000,000
                // appends 1500000000, which becomes .5.
                sb.append(2000000000 - this.b);
            } else {
                sb.append(this.b + 1000000000);
            }
            while (sb.charAt(sb.length() - 1) == '0') {
                sb.setLength(sb.length() - 1);
            }
            sb.setCharAt(length, '.');
        }
        sb.append('S');
        return sb.toString();
    }

    /**
     * Refuses direct deserialization; the stream must hold the object written by writeReplace.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        return new s_2((byte) 1, this);
    }

    public static Duration l(long nanos) {
        long seconds = nanos / 1000000000;
        int nanoOfSecond = (int) (nanos % 1000000000);
        // Java's remainder keeps the dividend's sign, so a negative remainder borrows one second;
        // nanos=-1 gives -1 seconds plus 999,999,999.
        if (nanoOfSecond < 0) {
            nanoOfSecond = (int) (nanoOfSecond + 1000000000);
            seconds--;
        }
        return k(seconds, nanoOfSecond);
    }

    public static Duration m(long seconds) {
        return k(seconds, 0);
    }

    /**
     * Floor division and modulus carry whole seconds out of the adjustment. For example, (3, -1)
     * gives 2 seconds and 999,999,999 nanos, and an overflowing seconds sum throws
     * ArithmeticException.
     */
    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        return k(j$.lang.a_2.j(seconds, j$.lang.a_2.g(nanoAdjustment, 1000000000L)), (int) j$.lang.a_2.k(nanoAdjustment, 1000000000L));
    }
}
