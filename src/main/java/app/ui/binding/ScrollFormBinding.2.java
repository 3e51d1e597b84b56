package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;

import j2.a_2;

public final class ScrollFormBinding implements a_2 {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final EditTextWrapper inputField;

    @NonNull
    public final NestedScrollView innerScrollView;

    /**
     * scrollRoot is first and innerScrollView is last, and both are NestedScrollView. Swapping
     * them still compiles and makes b() return the inner scroll view.
     */
    public ScrollFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull ConstraintLayout formLayout,
                             @NonNull AppCompatTextView captionText, @NonNull EditTextWrapper inputField,
                             @NonNull NestedScrollView innerScrollView) {
        this.scrollRoot = scrollRoot;
        this.formLayout = formLayout;
        this.captionText = captionText;
        this.inputField = inputField;
        this.innerScrollView = innerScrollView;
    }

    /**
     * Returns scrollRoot, never innerScrollView.
     */
    @NonNull
    @Override
    public final View b() {
        return scrollRoot;
    }
}
