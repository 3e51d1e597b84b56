/*
 * Binds the input_row layout, a ConstraintLayout root with an icon, a loading action button, a
 * wrapped text input and a label. inflate creates the tree detached, optionally adds it to the
 * parent, and delegates to bind. bind looks up each child through Views.required and casts it to
 * its field type.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LoadingButton actionButton;
    @NonNull
    public final EditTextWrapper inputField;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Parameters match the field order, and bind passes them in the same sequence.
     */
    public InputRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull LoadingButton actionButton,
            @NonNull EditTextWrapper inputField,
            @NonNull AppCompatTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses the parent for layout params only. Adding happens in the next step, so
        // one path serves both attach choices.
        View rootView = inflater.inflate(R.layout.input_row, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static InputRowBinding bind(@NonNull View rootView) {
        // inputField is looked up by the date_of_birth_edit_text id rather than an id matching its
        // field name. Renaming that id in the layout means updating this lookup.
        return new InputRowBinding((ConstraintLayout) rootView,
                (AppCompatImageView) Views.required(rootView, R.id.icon_image),
                (LoadingButton) Views.required(rootView, R.id.action_button),
                (EditTextWrapper) Views.required(rootView, R.id.date_of_birth_edit_text),
                (AppCompatTextView) Views.required(rootView, R.id.label_text));
    }
}
