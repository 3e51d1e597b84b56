/*
 * Holds a short scrolling form with one email input and one submit button, plus a content
 * ConstraintLayout and a second NestedScrollView. The root NestedScrollView is what getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding6 implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditTextWrapper emailInput;
    @NonNull
    public final LoadingButton submitButton;
    /**
     * Separate from rootScrollView; getRoot never returns it.
     */
    @NonNull
    public final NestedScrollView bottomScrollView;

    /**
     * Arguments are in field order. References are stored as given, and the constructor is the
     * only way to build this binding.
     */
    public ScrollFormBinding6(
            @NonNull NestedScrollView rootScrollView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditTextWrapper emailInput,
            @NonNull LoadingButton submitButton,
            @NonNull NestedScrollView bottomScrollView
    ) {
        this.rootScrollView = rootScrollView;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
        this.bottomScrollView = bottomScrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootScrollView;
    }
}
