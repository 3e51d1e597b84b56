package math;

public final class MathUtils {
    /**
     * If min exceeds max, values below min return min and all others return max.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /** Rounds up to the next whole number, e.g. 20.3f gives 21. */
    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    /** Drops the fraction, e.g. 2.5 gives 2. */
    public static long doubleToLong(double value) {
        return (long) value;
    }

    /** Rounds to the nearest whole number, halves up, e.g. 42.5 gives 43 (download progress). */
    public static int round(double value) {
        return (int) Math.round(value);
    }
}
