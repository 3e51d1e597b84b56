package app.navigation.focus;

import android.graphics.Rect;

import candidate.FocusCandidate;

/**
 * Base class that scores candidates against an anchor.
 */
public abstract class FocusScorer {
    /**
     * FocusOrderComparator puts candidates with higher scores first.
     */
    public abstract float score(FocusCandidate candidate, FocusCandidate anchor);

    public abstract Rect getSearchRect(FocusCandidate candidate, FocusCandidate anchor);
}
