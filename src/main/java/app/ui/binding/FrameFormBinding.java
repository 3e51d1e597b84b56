package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

import j2.a_2;

public final class FrameFormBinding implements a_2 {
	@NonNull
	public final FrameLayout root;

	@NonNull
	public final EditTextWrapper emailField;

	@NonNull
	public final LoadingButton submitButton;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final ErrorView errorView;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final FrameLayout frame;

	/**
	 * Here emailField and submitButton precede container, unlike LoadingFormBinding, so the two
	 * constructors cannot take the same argument order. rootView and frame are both FrameLayouts,
	 * so swapping them compiles and makes b() return the wrong view.
	 */
	public FrameFormBinding(@NonNull FrameLayout rootView, @NonNull EditTextWrapper emailField,
			@NonNull LoadingButton submitButton, @NonNull ConstraintLayout container,
			@NonNull ErrorView errorView, @NonNull NestedScrollView scrollView,
			@NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
			@NonNull FrameLayout frame) {
		this.root = rootView;
		this.emailField = emailField;
		this.submitButton = submitButton;
		this.container = container;
		this.errorView = errorView;
		this.scrollView = scrollView;
		this.progressBar = progressBar;
		this.titleText = titleText;
		this.frame = frame;
	}

	@Override
	@NonNull
	public View b() {
		return root;
	}

  @NonNull
  public static FrameFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.frame_form, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FrameFormBinding bind(@NonNull View rootView) {
    return new FrameFormBinding((FrameLayout) rootView,
        (EditTextWrapper) Views.required(rootView, R.id.email_field),
        (LoadingButton) Views.required(rootView, R.id.submit_button),
        (ConstraintLayout) Views.required(rootView, R.id.container),
        (ErrorView) Views.required(rootView, R.id.error_view),
        (NestedScrollView) Views.required(rootView, R.id.scroll_view),
        (ProgressBar) Views.required(rootView, R.id.progress_bar),
        (AppCompatTextView) Views.required(rootView, R.id.title_text),
        (FrameLayout) Views.required(rootView, R.id.frame));
  }
}
