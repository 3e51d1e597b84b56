package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.onesignal.g3_2;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import j2.a_2;

/** View binding of layout/fragment_check_code.xml. */
public final class FragmentCheckCodeBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView yellowContinueButton;

  @NonNull
  public final AppCompatTextView greenContinueButton;

  @NonNull
  public final NestedScrollView bottomScrollView;

  @NonNull
  public final EditTextWrapper simpleCodeEditText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditTextWrapper specialCodeEditText;

  public FragmentCheckCodeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView yellowContinueButton,
      @NonNull AppCompatTextView greenContinueButton,
      @NonNull NestedScrollView bottomScrollView,
      @NonNull EditTextWrapper simpleCodeEditText,
      @NonNull ConstraintLayout content,
      @NonNull EditTextWrapper specialCodeEditText) {
    this.rootView = rootView;
    this.yellowContinueButton = yellowContinueButton;
    this.greenContinueButton = greenContinueButton;
    this.bottomScrollView = bottomScrollView;
    this.simpleCodeEditText = simpleCodeEditText;
    this.content = content;
    this.specialCodeEditText = specialCodeEditText;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_check_code, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentCheckCodeBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.yellow_continue_button;
    AppCompatTextView yellowContinueButton = (AppCompatTextView) g3_2.a(id, rootView);
    if (yellowContinueButton == null) {
      return missing(rootView, id);
    }
    id = R.id.green_continue_button;
    AppCompatTextView greenContinueButton = (AppCompatTextView) g3_2.a(id, rootView);
    if (greenContinueButton == null) {
      return missing(rootView, id);
    }
    id = R.id.bottom_scroll_view;
    NestedScrollView bottomScrollView = (NestedScrollView) g3_2.a(id, rootView);
    if (bottomScrollView == null) {
      return missing(rootView, id);
    }
    id = R.id.simple_code_edit_text;
    EditTextWrapper simpleCodeEditText = (EditTextWrapper) g3_2.a(id, rootView);
    if (simpleCodeEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.content;
    ConstraintLayout content = (ConstraintLayout) g3_2.a(id, rootView);
    if (content == null) {
      return missing(rootView, id);
    }
    id = R.id.special_code_edit_text;
    EditTextWrapper specialCodeEditText = (EditTextWrapper) g3_2.a(id, rootView);
    if (specialCodeEditText == null) {
      return missing(rootView, id);
    }
    return new FragmentCheckCodeBinding((FrameLayout) rootView, yellowContinueButton, greenContinueButton, bottomScrollView, simpleCodeEditText, content, specialCodeEditText);
  }

  private static FragmentCheckCodeBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
