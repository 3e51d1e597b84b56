/*
 * Binds a form inside a NestedScrollView in one of two shapes. The first constructor, which bind
 * calls, fills rootView and ten child fields (six inputs, two texts, a content layout and an inner
 * scroll view) and sets the five fields of the other shape to null. The second constructor fills
 * scrollRoot, formLayout, captionText, inputField and innerScrollView, copies scrollRoot into
 * rootView, and sets the ten fields of the first shape to null. Because rootView is set in both,
 * getRoot() works for either shape; callers must read only the fields of the shape they built.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final EditTextWrapper firstInput;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final EditTextWrapper secondInput;

    @NonNull
    public final EditTextWrapper thirdInput;

    @NonNull
    public final EditTextWrapper fourthInput;

    @NonNull
    public final EditTextWrapper fifthInput;

    @NonNull
    public final EditTextWrapper sixthInput;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * scrollView is a child found by id and is distinct from rootView, although both are
     * NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * scrollRoot and the four fields after it are set only by the second constructor; the first
     * constructor leaves them null.
     */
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
     * The six EditTextWrapper parameters are matched only by position, so a shift among them
     * compiles unnoticed. rootView and scrollView are both NestedScrollView. getRoot() returns the first
     * argument.
     */
    public ScrollFormBinding(@NonNull NestedScrollView rootView,
            @NonNull EditTextWrapper firstInput, @NonNull AppCompatTextView firstLabel,
            @NonNull EditTextWrapper secondInput, @NonNull EditTextWrapper thirdInput,
            @NonNull EditTextWrapper fourthInput, @NonNull EditTextWrapper fifthInput,
            @NonNull EditTextWrapper sixthInput, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView footerText, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.scrollView = scrollView;
        this.scrollRoot = null;
        this.formLayout = null;
        this.captionText = null;
        this.inputField = null;
        this.innerScrollView = null;
    }

    /**
     * scrollRoot and innerScrollView are both NestedScrollView; the first argument becomes both
     * scrollRoot and rootView, so swapping the two changes what getRoot() returns.
     */
    public ScrollFormBinding(@NonNull NestedScrollView scrollRoot, @NonNull ConstraintLayout formLayout, @NonNull AppCompatTextView captionText, @NonNull EditTextWrapper inputField, @NonNull NestedScrollView innerScrollView) {
        this.scrollRoot = scrollRoot;
        // rootView must be assigned here as well, because getRoot() reads only that field.
        this.rootView = scrollRoot;
        this.formLayout = formLayout;
        this.captionText = captionText;
        this.inputField = inputField;
        this.innerScrollView = innerScrollView;
        this.firstInput = null;
        this.firstLabel = null;
        this.secondInput = null;
        this.thirdInput = null;
        this.fourthInput = null;
        this.fifthInput = null;
        this.sixthInput = null;
        this.contentLayout = null;
        this.footerText = null;
        this.scrollView = null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // The arguments follow the first constructor's order. The root cast throws
        // ClassCastException if the layout's top element is not a NestedScrollView, and each child
        // cast does the same for a view of the wrong type.
        return new ScrollFormBinding((NestedScrollView) rootView,
                (EditTextWrapper) Views.required(rootView, R.id.first_input),
                (AppCompatTextView) Views.required(rootView, R.id.first_label),
                (EditTextWrapper) Views.required(rootView, R.id.second_input),
                (EditTextWrapper) Views.required(rootView, R.id.third_input),
                (EditTextWrapper) Views.required(rootView, R.id.fourth_input),
                (EditTextWrapper) Views.required(rootView, R.id.fifth_input),
                (EditTextWrapper) Views.required(rootView, R.id.sixth_input),
                (ConstraintLayout) Views.required(rootView, R.id.content_layout),
                (AppCompatTextView) Views.required(rootView, R.id.footer_text),
                (NestedScrollView) Views.required(rootView, R.id.scroll_view));
    }
}
