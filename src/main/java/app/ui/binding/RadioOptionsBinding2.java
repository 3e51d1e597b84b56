/*
 * Holds a choice layout with an icon, a title and five options, each a constraint row paired with
 * its own radio button. The constructor only stores the views and does no lookup. Its parameter
 * order places titleText between the second and third option pairs, following the field
 * declarations.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionsBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final ConstraintLayout firstOption;
    @NonNull public final AppCompatRadioButton firstRadio;
    @NonNull public final ConstraintLayout secondOption;
    @NonNull public final AppCompatRadioButton secondRadio;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final ConstraintLayout thirdOption;
    @NonNull public final AppCompatRadioButton thirdRadio;
    @NonNull public final ConstraintLayout fourthOption;
    @NonNull public final AppCompatRadioButton fourthRadio;
    @NonNull public final ConstraintLayout fifthOption;
    @NonNull public final AppCompatRadioButton fifthRadio;

    /**
     * Many parameters share the same types, so a swapped pair of rows or radios would still
     * compile. Arguments must follow this exact order, with titleText seventh.
     */
    public RadioOptionsBinding2(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView icon,
        @NonNull ConstraintLayout firstOption,
        @NonNull AppCompatRadioButton firstRadio,
        @NonNull ConstraintLayout secondOption,
        @NonNull AppCompatRadioButton secondRadio,
        @NonNull AppCompatTextView titleText,
        @NonNull ConstraintLayout thirdOption,
        @NonNull AppCompatRadioButton thirdRadio,
        @NonNull ConstraintLayout fourthOption,
        @NonNull AppCompatRadioButton fourthRadio,
        @NonNull ConstraintLayout fifthOption,
        @NonNull AppCompatRadioButton fifthRadio
    ) {
        this.root = root;
        this.icon = icon;
        this.firstOption = firstOption;
        this.firstRadio = firstRadio;
        this.secondOption = secondOption;
        this.secondRadio = secondRadio;
        this.titleText = titleText;
        this.thirdOption = thirdOption;
        this.thirdRadio = thirdRadio;
        this.fourthOption = fourthOption;
        this.fourthRadio = fourthRadio;
        this.fifthOption = fifthOption;
        this.fifthRadio = fifthRadio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
