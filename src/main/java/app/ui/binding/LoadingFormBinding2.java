/*
 * Binds a scrolling form inside a FrameLayout root: a title, two input wrappers, a loading button,
 * an inner form layout and an overlay frame. A screen can reach each form control directly through
 * typed final fields instead of searching the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;


/**
 * Holds eight form views; all fields are final and getRoot() always returns rootView, not overlayFrame.
 */
public final class LoadingFormBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LoadingButton submitButton;

    /**
     * firstInput and secondInput share the EditTextWrapper type, so which field holds which input
     * depends only on the constructor argument order.
     */
    @NonNull
    public final EditTextWrapper firstInput;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final EditTextWrapper secondInput;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * Parameters follow field order. rootView and overlayFrame are both FrameLayout, so swapping
     * them compiles and getRoot() would return the overlay instead of the outer frame.
     */
    public LoadingFormBinding2(@NonNull FrameLayout rootView,
            @NonNull LoadingButton submitButton, @NonNull EditTextWrapper firstInput,
            @NonNull ConstraintLayout formLayout, @NonNull EditTextWrapper secondInput,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView titleView,
            @NonNull FrameLayout overlayFrame) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.formLayout = formLayout;
        this.secondInput = secondInput;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.overlayFrame = overlayFrame;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
