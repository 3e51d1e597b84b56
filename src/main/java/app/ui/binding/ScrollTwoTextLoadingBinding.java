/*
 * Binds a NestedScrollView root with two AppCompatTextView children and a LoadingButton. The
 * constructor stores them, and getRoot() returns the scroll view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;


public final class ScrollTwoTextLoadingBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final LoadingButton actionButton;

    /**
     * firstText and secondText have the same type, so exchanging them compiles but swaps which
     * view each field refers to.
     */
    public ScrollTwoTextLoadingBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
            @NonNull LoadingButton actionButton) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
