/*
 * Gathers the views of a scrolling settings screen under a NestedScrollView root: a title, six
 * checkboxes, six loading buttons, a plain button, an error view and two text lines. It offers no
 * inflate or bind. The constructor takes views the caller has already found and stores each in its
 * own field, and getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class ProfileSettingsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * rememberCheckBox is a separate field from checkBoxOne through checkBoxFive, which makes six
     * checkboxes in all.
     */
    @NonNull
    public final AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final LoadingButton loadingButtonOne;
    @NonNull
    public final LoadingButton loadingButtonTwo;
    @NonNull
    public final LoadingButton loadingButtonThree;
    @NonNull
    public final LoadingButton loadingButtonFour;
    @NonNull
    public final LoadingButton loadingButtonFive;
    @NonNull
    public final LoadingButton loadingButtonSix;
    @NonNull
    public final AppCompatCheckBox checkBoxOne;
    @NonNull
    public final AppCompatCheckBox checkBoxTwo;
    @NonNull
    public final AppCompatCheckBox checkBoxThree;
    /**
     * actionButton is a plain AppCompatButton, the only button here that is not a LoadingButton.
     */
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatCheckBox checkBoxFour;
    /**
     * The error view is only stored; this class never shows or hides it.
     */
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatCheckBox checkBoxFive;

    /**
     * There are eighteen arguments in field order. Many share a type, so the compiler will not
     * catch two checkboxes or two loading buttons passed in swapped positions.
     */
    public ProfileSettingsBinding(
            @NonNull NestedScrollView rootScrollView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatCheckBox rememberCheckBox,
            @NonNull LoadingButton loadingButtonOne,
            @NonNull LoadingButton loadingButtonTwo,
            @NonNull LoadingButton loadingButtonThree,
            @NonNull LoadingButton loadingButtonFour,
            @NonNull LoadingButton loadingButtonFive,
            @NonNull LoadingButton loadingButtonSix,
            @NonNull AppCompatCheckBox checkBoxOne,
            @NonNull AppCompatCheckBox checkBoxTwo,
            @NonNull AppCompatCheckBox checkBoxThree,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatCheckBox checkBoxFour,
            @NonNull ErrorView errorView,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull AppCompatCheckBox checkBoxFive
    ) {
        this.rootScrollView = rootScrollView;
        this.titleText = titleText;
        this.rememberCheckBox = rememberCheckBox;
        this.loadingButtonOne = loadingButtonOne;
        this.loadingButtonTwo = loadingButtonTwo;
        this.loadingButtonThree = loadingButtonThree;
        this.loadingButtonFour = loadingButtonFour;
        this.loadingButtonFive = loadingButtonFive;
        this.loadingButtonSix = loadingButtonSix;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        // actionButton and checkBoxFour come between checkBoxThree and errorView, and checkBoxFive
        // is the last argument, so the numbered checkboxes do not form one contiguous block of
        // parameters.
        this.actionButton = actionButton;
        this.checkBoxFour = checkBoxFour;
        this.errorView = errorView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.checkBoxFive = checkBoxFive;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootScrollView;
    }
}
