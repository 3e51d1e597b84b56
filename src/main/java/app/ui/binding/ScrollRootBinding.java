/*
 * Wraps a layout whose root is a single NestedScrollView, with no child references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;


public final class ScrollRootBinding implements ViewBinding {

    @NonNull public final NestedScrollView rootView;
    public ScrollRootBinding(
            @NonNull NestedScrollView rootView
    ) {
        this.rootView = rootView;
    }

    /**
     * Returns the NestedScrollView given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
