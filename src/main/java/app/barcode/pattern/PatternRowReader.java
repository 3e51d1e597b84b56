/*
 * Gives OneDReader subclasses per-instance scratch arrays and static helpers for judging
 * run-length counts. The helpers nudge one count down where the error is smallest or up where it
 * is largest, check a four-run ratio, and pick the first pattern whose variance passes.
 */
package app.barcode.pattern;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class PatternRowReader extends OneDReader {
    public final int[] counts4 = new int[4];
    public final int[] counts8 = new int[8];
    /**
     * Instance initialisers run in textual order, so counts8 must be declared above these two
     * fields; each half holds 4 entries.
     */
    public final int[] leftHalfCounts = new int[counts8.length / 2];
    public final int[] rightHalfCounts = new int[counts8.length / 2];
    public final float[] scores4 = new float[4];
    public final float[] errors4 = new float[4];

    public static void decrementMinimum(float[] errors, int[] counts) {
        int index = 0;
        float min = errors[0];
        // Scans only counts.length entries of errors; on ties the earliest index wins.
        for (int i = 1; i < counts.length; i++) {
            float value = errors[i];
            if (value < min) {
                min = value;
                index = i;
            }
        }
        counts[index] = counts[index] - 1;
    }

    public static void incrementMaximum(float[] errors, int[] counts) {
        int index = 0;
        float max = errors[0];
        for (int i = 1; i < counts.length; i++) {
            float value = errors[i];
            if (value > max) {
                max = value;
                index = i;
            }
        }
        counts[index] = counts[index] + 1;
    }

    public static boolean isFinderRatio(int[] counts) {
        boolean matches;
        int firstTwo = counts[0] + counts[1];
        float ratio = (float) firstTwo / ((counts[2] + firstTwo) + counts[3]);
        // the first two counts must make up roughly 0.79 to 0.89 of all four
        if (ratio < 0.7916667f || ratio > 25.0f / 28.0f) {
            return false;
        }
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int count : counts) {
            if (count > max) {
                max = count;
            }
            if (count < min) {
                min = count;
            }
        }
        // For example, {4,4,1,1} has ratio 0.8 and 4 < 10, so it matches; {20,20,3,2} passes the
        // ratio at 0.889 but fails because 20 is not below 20.
        matches = max < min * 10;
        return matches;
    }

    public static int findBestMatch(int[] counters, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            // Returns the first pattern under a 0.2 average variance with a 0.45 per-run cap, not
            // the lowest-variance one; if none matches, NotFoundException is thrown.
            if (patternMatchVariance(counters, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
