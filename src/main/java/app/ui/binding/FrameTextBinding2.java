/*
 * Binds a FrameLayout root and one title text so callers can set the title directly and attach the
 * frame through getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class FrameTextBinding2 implements ViewBinding {
    /**
     * Typed as FrameLayout, so callers can add child views to it without a cast.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * rootView comes first here; both fields are final, and getRoot() always returns this FrameLayout.
     */
    public FrameTextBinding2(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
