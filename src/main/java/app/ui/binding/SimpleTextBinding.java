/*
 * Pairs a root View with one AppCompatTextView, storing both as final fields and returning the
 * root from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Nothing checks that textView lies under rootView; the caller supplies a matching pair.
     */
    public SimpleTextBinding(
            @NonNull View rootView,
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
