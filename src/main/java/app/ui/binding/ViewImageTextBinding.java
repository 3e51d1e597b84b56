package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


/**
 * The root is typed as plain View, so layout-specific calls need a cast; getRoot() returns it unchanged.
 */
public final class ViewImageTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textView;

    public ViewImageTextBinding(@NonNull View rootView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
