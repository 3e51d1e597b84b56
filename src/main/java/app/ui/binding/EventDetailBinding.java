/*
 * Holds the child views of an event detail row for callers that have already located them. There
 * is no inflate or bind here, so the constructor is the only way to build it. getRoot returns
 * rootLayout, and contentLayout is a separate ConstraintLayout field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Detail row with four numbered labels, a title, a value, an icon and one betResultView.
 */
public final class EventDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as a plain View, so callers that need a specific widget must cast it themselves.
     */
    @NonNull
    public final View betResultView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameters are in field order; each is stored unchanged and marked non-null, so a caller
     * must supply every view.
     */
    public EventDetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View betResultView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.betResultView = betResultView;
        this.titleText = titleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
