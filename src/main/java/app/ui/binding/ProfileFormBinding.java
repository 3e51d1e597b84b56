/*
 * Holds the views of a scrolling profile form under a NestedScrollView root: seven wrapped text
 * inputs, one submit button, a content ConstraintLayout and a second scroll view. The constructor
 * stores references the caller has already found, since there is no inflate or bind. getRoot
 * returns the outer scroll view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LoadingButton submitButton;
    @NonNull
    public final EditTextWrapper inputOne;
    @NonNull
    public final EditTextWrapper inputTwo;
    @NonNull
    public final EditTextWrapper inputThree;
    @NonNull
    public final EditTextWrapper inputFour;
    @NonNull
    public final EditTextWrapper inputFive;
    @NonNull
    public final EditTextWrapper inputSix;
    /**
     * A second NestedScrollView, distinct from rootScrollView.
     */
    @NonNull
    public final NestedScrollView bottomScrollView;
    @NonNull
    public final EditTextWrapper inputSeven;

    /**
     * Parameters follow field order, with bottomScrollView passed between inputSix and inputSeven.
     * All seven inputs share one type, so swapped arguments still compile and only show up at
     * runtime.
     */
    public ProfileFormBinding(
            @NonNull NestedScrollView rootScrollView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LoadingButton submitButton,
            @NonNull EditTextWrapper inputOne,
            @NonNull EditTextWrapper inputTwo,
            @NonNull EditTextWrapper inputThree,
            @NonNull EditTextWrapper inputFour,
            @NonNull EditTextWrapper inputFive,
            @NonNull EditTextWrapper inputSix,
            @NonNull NestedScrollView bottomScrollView,
            @NonNull EditTextWrapper inputSeven
    ) {
        this.rootScrollView = rootScrollView;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.bottomScrollView = bottomScrollView;
        this.inputSeven = inputSeven;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // rootScrollView, not bottomScrollView, is what callers attach.
        return rootScrollView;
    }
}
