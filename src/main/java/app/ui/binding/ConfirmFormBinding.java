/*
 * Binds a confirmation form: a title, one wrapped input, primary and secondary loading buttons and
 * an inner scroll view, with a NestedScrollView root. inflate creates the tree from the
 * confirm_form layout, attaches it if asked and then delegates to bind. bind looks up every child
 * by id and passes it to the constructor. Because bind accepts any existing view, the same lookup
 * also serves a view inflated elsewhere.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class ConfirmFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final EditTextWrapper inputField;

  @NonNull
  public final LoadingButton primaryButton;

  @NonNull
  public final LoadingButton secondaryButton;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView titleText;

  public ConfirmFormBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull LoadingButton primaryButton,
      @NonNull LoadingButton secondaryButton, @NonNull NestedScrollView contentScrollView,
      @NonNull EditTextWrapper inputField, @NonNull AppCompatTextView titleText) {
    this.rootScrollView = rootScrollView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentScrollView = contentScrollView;
    this.inputField = inputField;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ConfirmFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root get layout params generated by
    // that parent; it is added below only when requested.
    View rootView = inflater.inflate(R.layout.confirm_form, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Delegating to bind keeps the id lookups in one place for both entry points.
    return bind(rootView);
  }

  @NonNull
  public static ConfirmFormBinding bind(@NonNull View rootView) {
    // The root must itself be a NestedScrollView, or the cast fails with a ClassCastException. The
    // input field is looked up under the sms_code_edit_text id, while the other ids match their
    // field names.
    return new ConfirmFormBinding((NestedScrollView) rootView,
        (ConstraintLayout) Views.required(rootView, R.id.content_layout),
        (LoadingButton) Views.required(rootView, R.id.primary_button),
        (LoadingButton) Views.required(rootView, R.id.secondary_button),
        (NestedScrollView) Views.required(rootView, R.id.content_scroll_view),
        (EditTextWrapper) Views.required(rootView, R.id.sms_code_edit_text),
        (AppCompatTextView) Views.required(rootView, R.id.title_text));
  }
}
