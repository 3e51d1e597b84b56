package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import j2.a_2;

/**
 * Only the root is kept, and b returns that NestedScrollView itself.
 */
public final class ScrollRootBinding implements a_2 {

    @NonNull public final NestedScrollView rootView;
    public ScrollRootBinding(
            @NonNull NestedScrollView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View b() {
        return this.rootView;
    }

}
