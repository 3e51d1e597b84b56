/*
 * Holds references for a block of six stake rows, numbered 0 to 5, inside a ConstraintLayout root
 * with an inner content layout and a bottom divider. Each row has the same four views: a name
 * text, a ProgressBar, a plain View behind the value, and a value text. The class sets no progress
 * and no text itself. It only stores the 27 views for the code that fills them, and getRoot
 * returns the outer container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressRowsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Row 0 fields. Rows 1 to 5 below repeat the same pattern of name, progress bar, value
     * background and value text, with the row number in each field name.
     */
    @NonNull
    public final AppCompatTextView stake0NameTextView;

    @NonNull
    public final ProgressBar stake0ProgressBar;

    /**
     * Typed as plain View, so any view subtype can serve as the background behind the value text.
     */
    @NonNull
    public final View stake0ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake0ValueTextView;

    @NonNull
    public final AppCompatTextView stake1NameTextView;

    @NonNull
    public final ProgressBar stake1ProgressBar;

    @NonNull
    public final View stake1ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake1ValueTextView;

    @NonNull
    public final AppCompatTextView stake2NameTextView;

    @NonNull
    public final ProgressBar stake2ProgressBar;

    @NonNull
    public final View stake2ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake2ValueTextView;

    @NonNull
    public final AppCompatTextView stake3NameTextView;

    @NonNull
    public final ProgressBar stake3ProgressBar;

    @NonNull
    public final View stake3ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake3ValueTextView;

    @NonNull
    public final AppCompatTextView stake4NameTextView;

    @NonNull
    public final ProgressBar stake4ProgressBar;

    @NonNull
    public final View stake4ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake4ValueTextView;

    @NonNull
    public final AppCompatTextView stake5NameTextView;

    @NonNull
    public final ProgressBar stake5ProgressBar;

    @NonNull
    public final View stake5ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake5ValueTextView;

    @NonNull
    public final View bottomDivider;

    /**
     * Parameters run row by row, from stake0 to stake5, in the order name, bar, background, value.
     * rootView and contentLayout come before them and bottomDivider comes last. The line wrapping
     * does not follow row boundaries, so check the order rather than the shape of the lines. All
     * name and value parameters are AppCompatTextView, so a swap between rows, or between a name
     * and a value, compiles silently.
     */
    public ProgressRowsBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView stake0NameTextView, @NonNull ProgressBar stake0ProgressBar, @NonNull View stake0ValueBackgroundView, @NonNull AppCompatTextView stake0ValueTextView,
            @NonNull AppCompatTextView stake1NameTextView,
            @NonNull ProgressBar stake1ProgressBar, @NonNull View stake1ValueBackgroundView, @NonNull AppCompatTextView stake1ValueTextView, @NonNull AppCompatTextView stake2NameTextView,
            @NonNull ProgressBar stake2ProgressBar, @NonNull View stake2ValueBackgroundView, @NonNull AppCompatTextView stake2ValueTextView, @NonNull AppCompatTextView stake3NameTextView,
            @NonNull ProgressBar stake3ProgressBar, @NonNull View stake3ValueBackgroundView, @NonNull AppCompatTextView stake3ValueTextView, @NonNull AppCompatTextView stake4NameTextView,
            @NonNull ProgressBar stake4ProgressBar, @NonNull View stake4ValueBackgroundView, @NonNull AppCompatTextView stake4ValueTextView, @NonNull AppCompatTextView stake5NameTextView,
            @NonNull ProgressBar stake5ProgressBar, @NonNull View stake5ValueBackgroundView, @NonNull AppCompatTextView stake5ValueTextView, @NonNull View bottomDivider
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;

        // Assignments follow the same row order. Each blank line falls after a row's name
        // assignment, so every group below starts with a progress bar and ends with the next row's
        // name.
        this.stake0NameTextView = stake0NameTextView;
        this.stake0ProgressBar = stake0ProgressBar;
        this.stake0ValueBackgroundView = stake0ValueBackgroundView;
        this.stake0ValueTextView = stake0ValueTextView;
        this.stake1NameTextView = stake1NameTextView;

        this.stake1ProgressBar = stake1ProgressBar;
        this.stake1ValueBackgroundView = stake1ValueBackgroundView;
        this.stake1ValueTextView = stake1ValueTextView;
        this.stake2NameTextView = stake2NameTextView;

        this.stake2ProgressBar = stake2ProgressBar;
        this.stake2ValueBackgroundView = stake2ValueBackgroundView;
        this.stake2ValueTextView = stake2ValueTextView;
        this.stake3NameTextView = stake3NameTextView;

        this.stake3ProgressBar = stake3ProgressBar;
        this.stake3ValueBackgroundView = stake3ValueBackgroundView;
        this.stake3ValueTextView = stake3ValueTextView;
        this.stake4NameTextView = stake4NameTextView;

        this.stake4ProgressBar = stake4ProgressBar;
        this.stake4ValueBackgroundView = stake4ValueBackgroundView;
        this.stake4ValueTextView = stake4ValueTextView;
        this.stake5NameTextView = stake5NameTextView;

        this.stake5ProgressBar = stake5ProgressBar;
        this.stake5ValueBackgroundView = stake5ValueBackgroundView;
        this.stake5ValueTextView = stake5ValueTextView;

        // bottomDivider is assigned last, matching its place as the final parameter.
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
