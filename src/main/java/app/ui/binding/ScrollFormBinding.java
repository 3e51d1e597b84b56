package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;

/**
 * Holds a scrolling form with six inputs, a label, a content layout and a footer.
 */
public final class ScrollFormBinding implements j2.a_2 {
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

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The six EditTextWrapper parameters are matched only by position, so a shift among them
     * compiles unnoticed. rootView and scrollView are both NestedScrollView. b() returns the first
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
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
