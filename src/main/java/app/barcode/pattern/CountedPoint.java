/*
 * Integer point that also carries its FinderCandidate and a mutable count, while the inherited
 * final equals still compares only x and y.
 */
package app.barcode.pattern;

public final class CountedPoint extends IntPoint {
    public final FinderCandidate candidate;
    public int count;

    public CountedPoint(int x, int y, FinderCandidate finderCandidate) {
        super(x, y);
        this.candidate = finderCandidate;
    }
}
