package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import j2.a_2;

/**
 * Holds direct references into one scrolling layout; every field is final and set once in the
 * constructor.
 */
public final class ScrollTextsBinding implements a_2 {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The root comes last here, against field order, and titleText and subtitleText share a type,
     * so swapping those two still compiles.
     */
    public ScrollTextsBinding(@NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
