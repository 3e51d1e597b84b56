package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a choice screen with an icon, a title and three options, each a constraint row paired with
 * its own radio button. inflate builds the layout and calls bind. bind casts the root and looks up
 * each of the eight children by id before calling the constructor, whose parameter order matches
 * the field order. The binding only exposes the views, so choosing one option does not clear the
 * others here.
 */
public final class RadioGroupBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView icon;
    /**
     * Each option row comes with the matching radio button declared next to it: firstOption goes
     * with firstRadio, and the second and third pairs follow the same pattern.
     */
    @NonNull public final ConstraintLayout firstOption;
    @NonNull public final AppCompatRadioButton firstRadio;
    @NonNull public final ConstraintLayout secondOption;
    @NonNull public final AppCompatRadioButton secondRadio;
    @NonNull public final ConstraintLayout thirdOption;
    @NonNull public final AppCompatRadioButton thirdRadio;
    @NonNull public final AppCompatTextView titleText;

    public RadioGroupBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView icon,
        @NonNull ConstraintLayout firstOption,
        @NonNull AppCompatRadioButton firstRadio,
        @NonNull ConstraintLayout secondOption,
        @NonNull AppCompatRadioButton secondRadio,
        @NonNull ConstraintLayout thirdOption,
        @NonNull AppCompatRadioButton thirdRadio,
        @NonNull AppCompatTextView titleText
    ) {
        this.root = root;
        this.icon = icon;
        this.firstOption = firstOption;
        this.firstRadio = firstRadio;
        this.secondOption = secondOption;
        this.secondRadio = secondRadio;
        this.thirdOption = thirdOption;
        this.thirdRadio = thirdRadio;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Passes attach as false to the inflater, so parent affects only layout params, and then adds
     * the view by hand when attachToParent is true. That path needs a non-null parent.
     */
    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.radio_group, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Arguments are listed in the constructor's order: icon, then the three row and radio pairs,
     * then the title. Each id must exist in the radio_group layout with the cast type, otherwise
     * the cast throws.
     */
    @NonNull
    public static RadioGroupBinding bind(@NonNull View rootView) {
        return new RadioGroupBinding((ConstraintLayout) rootView,
                (AppCompatImageView) Views.required(rootView, R.id.icon),
                (ConstraintLayout) Views.required(rootView, R.id.first_option),
                (AppCompatRadioButton) Views.required(rootView, R.id.first_radio),
                (ConstraintLayout) Views.required(rootView, R.id.second_option),
                (AppCompatRadioButton) Views.required(rootView, R.id.second_radio),
                (ConstraintLayout) Views.required(rootView, R.id.third_option),
                (AppCompatRadioButton) Views.required(rootView, R.id.third_radio),
                (AppCompatTextView) Views.required(rootView, R.id.title_text));
    }
}
