/*
 * Key made of two points and a finder candidate, compared field by field with null-safe equality
 * so it can be used in hashed collections.
 */
package app.model3;

import java.util.Objects;

import app.barcode.pattern.IntPoint;

public final class TripleKey {
    public final IntPoint from, to;
    public final app.barcode.pattern.FinderCandidate tier;

    public TripleKey(final IntPoint from, final IntPoint to, final app.barcode.pattern.FinderCandidate tier) {
        this.from = from;
        this.to = to;
        this.tier = tier;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof TripleKey)) return false;
        final TripleKey other = (TripleKey) o;
        return Objects.equals(this.from, other.from)
                && Objects.equals(this.to, other.to)
                && Objects.equals(this.tier, other.tier);
    }

    @Override
    public final int hashCode() {
        // XOR of the three field hashes, with null fields adding 0; because XOR is symmetric,
        // swapping from and to gives the same hash even though equals tells the two keys apart.
        return java.util.Objects.hashCode(from)
                ^ Objects.hashCode(to)
                ^ java.util.Objects.hashCode(tier);
    }

    @Override
    public final String toString() {
        // Shows only the candidate's startPos, or "null" when there is no candidate.
        return "[ " + from + " , " + to + " : " + (tier == null ? "null" : tier.startPos) + " ]";
    }
}
