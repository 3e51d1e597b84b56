/*
 * Holds the views of a form screen whose root is a FrameLayout: a title and a subtitle, a nested
 * scroll view, two EditTextWrapper inputs, a switch and a container frame. The constructor copies
 * its arguments in order into public final fields, and getRoot returns the outer frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Set from the constructor's firstInput argument.
     */
    @NonNull
    public final EditTextWrapper platformEditText;

    /**
     * Set from secondInput. Both inputs have the same type, so the compiler does not check their
     * order at the call site.
     */
    @NonNull
    public final EditTextWrapper secretEditText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Some parameters are renamed on storage: firstInput becomes platformEditText, secondInput
     * becomes secretEditText, and footerContainer becomes toolbarContainer. Callers must pass the
     * inputs in that order.
     */
    public FormBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView titleView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView subtitleView,
            @NonNull NestedScrollView scrollView,
            @NonNull EditTextWrapper firstInput,
            @NonNull EditTextWrapper secondInput,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull FrameLayout footerContainer
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.scrollView = scrollView;
        this.platformEditText = firstInput;
        this.secretEditText = secondInput;
        this.toggleSwitch = toggleSwitch;
        this.toolbarContainer = footerContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
