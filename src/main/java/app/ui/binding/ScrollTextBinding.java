package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import j2.a_2;

/**
 * The text view sits inside the scrolling root.
 */
public final class ScrollTextBinding implements a_2 {

    @NonNull public final NestedScrollView rootView;
    @NonNull public final AppCompatTextView contentText;
    /**
     * The text view comes before the root, the reverse of the field order. Their types differ, so
     * a swap fails to compile.
     */
    public ScrollTextBinding(
            @NonNull AppCompatTextView contentText,
            @NonNull NestedScrollView rootView
    ) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View b() {
        return this.rootView;
    }

}
