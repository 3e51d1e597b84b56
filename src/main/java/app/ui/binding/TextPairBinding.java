/*
 * Wraps a single text view layout. The constructor stores rootView and textView and also keeps
 * them as leftText and rightText. bind casts the given view and passes it as both arguments, so
 * every field of a bound instance refers to the same AppCompatTextView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    public TextPairBinding(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
        this.leftText = rootView;
        this.rightText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        return new TextPairBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
