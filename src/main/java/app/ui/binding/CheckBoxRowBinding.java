/*
 * Keeps typed references to the views of a row rooted in a ConstraintLayout: a check box, title,
 * subtitle, value and footer texts, a second content layout and a divider. Every field is final
 * and set once by the constructor, so a binding never changes which views it points to. getRoot
 * returns the outer container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * A second ConstraintLayout field, held apart from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView valueView;

    @NonNull
    public final AppCompatTextView footerView;

    @NonNull
    public final View dividerView;

    /**
     * Four parameters share the AppCompatTextView type. Swapping titleView, subtitleView,
     * valueView or footerView at a call site still compiles but wires the wrong text to each
     * field.
     */
    public CheckBoxRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView valueView,
            @NonNull AppCompatTextView footerView,
            @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.valueView = valueView;
        this.footerView = footerView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
