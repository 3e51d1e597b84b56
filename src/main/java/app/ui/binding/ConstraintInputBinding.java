/*
 * Binds the constraint_input layout: inflate builds the view tree and bind finds the icon, title
 * and edit field by id and wraps them with the root. Callers either call inflate, or call bind on
 * a view they already hold; both end in the constructor.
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

import androidx.viewbinding.ViewBinding;

/**
 * urlEditText is an EditTextWrapper, not a plain edit text.
 */
public final class ConstraintInputBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView closeButton;
    @NonNull public final AppCompatTextView okButton;
    @NonNull public final EditTextWrapper urlEditText;
    /**
     * closeButton is filled from the iconView argument and okButton from titleText, so bind passes
     * views by their layout ids, and the field names differ from those ids.
     */
    public ConstraintInputBinding(
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout rootView,
            @NonNull EditTextWrapper valueInput
    ) {
        this.rootView = rootView;
        this.closeButton = iconView;
        this.okButton = titleText;
        this.urlEditText = valueInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ConstraintInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its ConstraintLayout cast. The parent still supplies layout params.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View rootView = inflater.inflate(R.layout.constraint_input, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ConstraintInputBinding bind(@NonNull View rootView) {
    // The lookups run in constructor order: icon_view, title_text, the root itself, then
    // url_edit_text. The root must really be a ConstraintLayout, or the cast throws
    // ClassCastException.
    return new ConstraintInputBinding((AppCompatImageView) Views.required(rootView, R.id.icon_view),
        (AppCompatTextView) Views.required(rootView, R.id.title_text),
        (ConstraintLayout) rootView,
        (EditTextWrapper) Views.required(rootView, R.id.url_edit_text));
  }
}
