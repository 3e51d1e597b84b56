/*
 * Sorts candidates by the score a FocusScorer gives each one against a single anchor, both fixed
 * at construction; each compare call scores both sides afresh, and swapping the arguments to
 * Float.compare puts higher scores first.
 */
package app.navigation.focus;

import candidate.FocusCandidate;

import java.util.Comparator;

/**
 * Orders candidates by their score against the given anchor, highest score first.
 */
public final class FocusOrderComparator implements Comparator<FocusCandidate> {

    public final FocusScorer mScorer;
    public final FocusCandidate mAnchor;

    public FocusOrderComparator(FocusScorer scorer, FocusCandidate anchor) {
        mScorer = scorer;
        mAnchor = anchor;
    }

    @Override
    public final int compare(FocusCandidate lhs, FocusCandidate rhs) {
        float left = mScorer.score(lhs, mAnchor);
        float right = mScorer.score(rhs, mAnchor);
        return Float.compare(right, left);
    }
}
