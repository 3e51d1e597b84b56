/*
 * Records one candidate found on a scan row: its run counts, a start position, and the row segment
 * as two Point2 ends.
 */
package app.barcode.pattern;

import geometry.Point2;

public final class FinderCandidate {
    public final int[] counts;
    public final int startPos;
    public final Point2[] points;

    public FinderCandidate(int startPos, int startX, int endX, int row, int[] counts) {
        this.startPos = startPos;
        // The counts array is kept as passed, not copied.
        this.counts = counts;
        this.points = new Point2[]{new Point2(startX, row), new Point2(endX, row)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FinderCandidate)) {
            return false;
        }
        // Identity rests on startPos alone, so candidates with the same start but different counts
        // or rows compare equal.
        return this.startPos == ((FinderCandidate) obj).startPos;
    }

    @Override
    public final int hashCode() {
        return this.startPos;
    }
}
