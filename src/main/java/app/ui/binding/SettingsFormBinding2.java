/*
 * Binds a captcha form. inflate builds the layout, and bind finds seven children by id in a fixed
 * order and wraps them with the FrameLayout root. The children are a next LoadingButton, a captcha
 * image with a refresh image, a captcha input wrapper, a state text, a ConstraintLayout content
 * and a NestedScrollView. The first child found absent ends the bind with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding of layout/settings_form_2.xml. */
public final class SettingsFormBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingButton nextButton;

  @NonNull
  public final AppCompatImageView refreshCaptchaImageView;

  @NonNull
  public final EditTextWrapper captchaEditText;

  @NonNull
  public final AppCompatImageView captchaImageView;

  @NonNull
  public final AppCompatTextView captchaStateTextView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * The scroll view is a field found by id, not the root; getRoot returns the FrameLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public SettingsFormBinding2(@NonNull FrameLayout rootView,
      @NonNull LoadingButton nextButton,
      @NonNull AppCompatImageView refreshCaptchaImageView,
      @NonNull EditTextWrapper captchaEditText,
      @NonNull AppCompatImageView captchaImageView,
      @NonNull AppCompatTextView captchaStateTextView,
      @NonNull ConstraintLayout content,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.refreshCaptchaImageView = refreshCaptchaImageView;
    this.captchaEditText = captchaEditText;
    this.captchaImageView = captchaImageView;
    this.captchaStateTextView = captchaStateTextView;
    this.content = content;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and calling addView below lets parent supply layout
    // params without an early attach. A null parent with attachToParent set to true fails at
    // addView.
    View rootView = inflater.inflate(R.layout.settings_form_2, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static SettingsFormBinding2 bind(@NonNull View rootView) {
    // One id variable is reused so that each missing call reports the id of the lookup that just
    // failed.
    int id;
    id = R.id.next_button;
    // The view is looked up among the children of rootView. A view of another type than the
    // declared variable fails with ClassCastException at this assignment.
    LoadingButton nextButton = ViewBindings.findChildViewById(rootView, id);
    if (nextButton == null) {
      return missing(rootView, id);
    }
    // Lookups run in this order, with next_button first, so when several ids are absent the error
    // names the earliest one here.
    id = R.id.refresh_captcha_image_view;
    AppCompatImageView refreshCaptchaImageView = ViewBindings.findChildViewById(rootView, id);
    if (refreshCaptchaImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.captcha_edit_text;
    EditTextWrapper captchaEditText = ViewBindings.findChildViewById(rootView, id);
    if (captchaEditText == null) {
      return missing(rootView, id);
    }
    id = R.id.captcha_image_view;
    AppCompatImageView captchaImageView = ViewBindings.findChildViewById(rootView, id);
    if (captchaImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.captcha_state_text_view;
    AppCompatTextView captchaStateTextView = ViewBindings.findChildViewById(rootView, id);
    if (captchaStateTextView == null) {
      return missing(rootView, id);
    }
    // content is looked up after the captcha views. The order only decides which id an error names
    // when several are missing.
    id = R.id.content;
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      return missing(rootView, id);
    }
    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      return missing(rootView, id);
    }
    // Arguments follow the constructor's order, which matches the lookup order. The root must be a
    // FrameLayout or the cast throws ClassCastException.
    return new SettingsFormBinding2((FrameLayout) rootView, nextButton, refreshCaptchaImageView, captchaEditText, captchaImageView, captchaStateTextView, content, scrollView);
  }

  /**
   * This method always throws. Its return type lets bind write return missing(...), so the
   * compiler sees every branch end.
   */
  private static SettingsFormBinding2 missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
