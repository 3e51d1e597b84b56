/*
 * Gives typed access to a form layout with a FrameLayout root: six text-field wrappers for first,
 * last and patronymic name, date of birth, passport series and passport number, a radio group with
 * an info button, a loading next button, a content ConstraintLayout and a NestedScrollView.
 * inflate builds the tree and passes the root to bind, which resolves the eleven children one by
 * one, throws through missing at the first absent id and otherwise hands them all to the
 * constructor. The fields are final, so a binding keeps referring to the views found at bind time.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.uiCore.widget.LoadingButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_dalri_dex_ident.xml. */
public final class FragmentDalriDexIdentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditTextWrapper passportNumberEditText;

  @NonNull
  public final LoadingButton nextButton;

  @NonNull
  public final EditTextWrapper dateOfBirthEditText;

  @NonNull
  public final EditTextWrapper lastNameEditText;

  @NonNull
  public final EditTextWrapper firstNameEditText;

  @NonNull
  public final EditTextWrapper patronymicEditText;

  @NonNull
  public final RadioGroup publicOfficialRadioGroup;

  @NonNull
  public final AppCompatTextView publicOfficialInfoButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditTextWrapper passportSeriesEditText;

  @NonNull
  public final NestedScrollView bottomScroll;

  /**
   * Six parameters share the EditTextWrapper type, so they are matched only by position; the order
   * here is the order bind passes them in, and swapping two of them would compile while wiring the
   * wrong fields.
   */
  public FragmentDalriDexIdentBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextWrapper passportNumberEditText,
      @NonNull LoadingButton nextButton,
      @NonNull EditTextWrapper dateOfBirthEditText,
      @NonNull EditTextWrapper lastNameEditText,
      @NonNull EditTextWrapper firstNameEditText,
      @NonNull EditTextWrapper patronymicEditText,
      @NonNull RadioGroup publicOfficialRadioGroup,
      @NonNull AppCompatTextView publicOfficialInfoButton,
      @NonNull ConstraintLayout content,
      @NonNull EditTextWrapper passportSeriesEditText,
      @NonNull NestedScrollView bottomScroll) {
    this.rootView = rootView;
    this.passportNumberEditText = passportNumberEditText;
    this.nextButton = nextButton;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.lastNameEditText = lastNameEditText;
    this.firstNameEditText = firstNameEditText;
    this.patronymicEditText = patronymicEditText;
    this.publicOfficialRadioGroup = publicOfficialRadioGroup;
    this.publicOfficialInfoButton = publicOfficialInfoButton;
    this.content = content;
    this.passportSeriesEditText = passportSeriesEditText;
    this.bottomScroll = bottomScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalriDexIdentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from parent without being attached; it is added only when
    // attachToParent is true, and then parent must be non-null.
    View rootView = inflater.inflate(R.layout.fragment_dalri_dex_ident, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentDalriDexIdentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters; if several views are absent,
    // the exception names the first in this sequence, starting with passport_number_edit_text.
    id = R.id.passport_number_edit_text;
    EditTextWrapper passportNumberEditText = ViewBindings.findChildViewById(rootView, id);
    if (passportNumberEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.next_button;
    LoadingButton nextButton = ViewBindings.findChildViewById(rootView, id);
    if (nextButton == null) {
      return missing(rootView, id);
    }
    id = R.id.date_of_birth_edit_text;
    EditTextWrapper dateOfBirthEditText = ViewBindings.findChildViewById(rootView, id);
    if (dateOfBirthEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.last_name_edit_text;
    EditTextWrapper lastNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (lastNameEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.first_name_edit_text;
    EditTextWrapper firstNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (firstNameEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.patronymic_edit_text;
    EditTextWrapper patronymicEditText = ViewBindings.findChildViewById(rootView, id);
    if (patronymicEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.public_official_radio_group;
    // The radio group is required like every other child: a layout without
    // public_official_radio_group cannot be bound even when all the text fields are present.
    RadioGroup publicOfficialRadioGroup = ViewBindings.findChildViewById(rootView, id);
    if (publicOfficialRadioGroup == null) {
      return missing(rootView, id);
    }
    id = R.id.public_official_info_button;
    AppCompatTextView publicOfficialInfoButton = ViewBindings.findChildViewById(rootView, id);
    if (publicOfficialInfoButton == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    id = R.id.passport_series_edit_text;
    EditTextWrapper passportSeriesEditText = ViewBindings.findChildViewById(rootView, id);
    if (passportSeriesEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.bottom_scroll;
    NestedScrollView bottomScroll = ViewBindings.findChildViewById(rootView, id);
    if (bottomScroll == null) {
      return missing(rootView, id);
    }
    // The cast throws ClassCastException when the root is not a FrameLayout; a binding is created
    // only after all eleven checks have passed.
    return new FragmentDalriDexIdentBinding((FrameLayout) rootView, passportNumberEditText, nextButton, dateOfBirthEditText, lastNameEditText, firstNameEditText, patronymicEditText, publicOfficialRadioGroup, publicOfficialInfoButton, content, passportSeriesEditText, bottomScroll);
  }

  private static FragmentDalriDexIdentBinding missing(View rootView, int id) {
    // Never returns; the message names the failing id by resource name, for example
    // package:id/date_of_birth_edit_text when that field is absent.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
