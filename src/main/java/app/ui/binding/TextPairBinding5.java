/*
 * Holds two text views, where the root is itself a text view and secondText is the other one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class TextPairBinding5 implements ViewBinding {

    @NonNull public final AppCompatTextView rootView;
    @NonNull public final AppCompatTextView secondText;
    /**
     * leftText is stored as secondText. Both arguments share a type, so swapping them makes the
     * wrong view the root.
     */
    public TextPairBinding5(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView leftText
    ) {
        this.rootView = rootView;
        this.secondText = leftText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
