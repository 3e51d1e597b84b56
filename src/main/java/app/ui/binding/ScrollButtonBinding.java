/*
 * Binds a nested scroll view root together with a loading submit button. The constructor stores
 * the two views, and getRoot returns the scroll view that holds the button.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;

public final class ScrollButtonBinding implements ViewBinding {
    @NonNull public final NestedScrollView root;
    @NonNull public final LoadingButton submitButton;

    public ScrollButtonBinding(
        @NonNull NestedScrollView root,
        @NonNull LoadingButton submitButton
    ) {
        this.root = root;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
