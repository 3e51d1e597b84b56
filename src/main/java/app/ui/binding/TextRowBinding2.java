/*
 * Binds a constraint root with a title, a second constraint row, a value and a subtitle. The
 * constructor stores the views in the same order as the fields. getRoot returns the outer layout,
 * not secondRow, so the host attaches the whole row set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final ConstraintLayout secondRow;
    @NonNull public final AppCompatTextView valueText;
    @NonNull public final AppCompatTextView subtitleText;

    /**
     * titleText, valueText and subtitleText are all text views, so their order must match the
     * parameters, or the labels end up in the wrong places.
     */
    public TextRowBinding2(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatTextView titleText,
        @NonNull ConstraintLayout secondRow,
        @NonNull AppCompatTextView valueText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.secondRow = secondRow;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
