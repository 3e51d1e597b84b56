/*
 * Binds a layout whose root is itself an AppCompatTextView, plus a second text view. getRoot
 * returns the root text view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding2 implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Both parameters are text views, so swapping them compiles but makes the other view the root.
     */
    public TitleSubtitleBinding2(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
