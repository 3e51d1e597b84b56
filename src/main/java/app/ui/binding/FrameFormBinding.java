/*
 * Gives typed access to the views of the frame_form layout: an EditTextWrapper, a LoadingButton,
 * an ErrorView, a ProgressBar, a title text view and several containers. inflate() builds the
 * layout from the resource and passes its root to bind(). bind() looks up each child by id, casts
 * it and hands the results to the constructor in parameter order, and the constructor only stores
 * them. getRoot() returns the inflated FrameLayout root.
 */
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

import androidx.viewbinding.ViewBinding;

public final class FrameFormBinding implements ViewBinding {
	@NonNull
	public final FrameLayout root;

	@NonNull
	public final EditTextWrapper codeEditText;

	@NonNull
	public final LoadingButton confirmButton;

	@NonNull
	public final ConstraintLayout content;

	@NonNull
	public final ErrorView errorView;

	@NonNull
	public final NestedScrollView nestedScrollView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final AppCompatTextView titleTextView;

	@NonNull
	public final FrameLayout toolbarContainer;

	/**
	 * Here codeEditText and confirmButton precede content, unlike LoadingFormBinding, so the two
	 * constructors cannot take the same argument order. rootView and toolbarContainer are both FrameLayouts,
	 * so swapping them compiles and makes getRoot() return the wrong view.
	 */
	public FrameFormBinding(@NonNull FrameLayout rootView, @NonNull EditTextWrapper codeEditText,
			@NonNull LoadingButton confirmButton, @NonNull ConstraintLayout content,
			@NonNull ErrorView errorView, @NonNull NestedScrollView nestedScrollView,
			@NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleTextView,
			@NonNull FrameLayout toolbarContainer) {
		this.root = rootView;
		this.codeEditText = codeEditText;
		this.confirmButton = confirmButton;
		this.content = content;
		this.errorView = errorView;
		this.nestedScrollView = nestedScrollView;
		this.progressBar = progressBar;
		this.titleTextView = titleTextView;
		this.toolbarContainer = toolbarContainer;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

  /**
   * Inflates with attachToRoot false and attaches by hand. That way inflate returns the layout's
   * own root, which bind() needs, rather than parent, while parent still supplies layout
   * parameters. When attachToParent is true, parent must not be null, since addView is called on
   * it.
   */
  @NonNull
  public static FrameFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.frame_form, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Several ids map to parameters with other names: submit_button to confirmButton, container to
   * content, scroll_view to nestedScrollView and frame to toolbarContainer. The casts throw
   * ClassCastException if the root is not a FrameLayout or if a found view has another class.
   */
  @NonNull
  public static FrameFormBinding bind(@NonNull View rootView) {
    return new FrameFormBinding((FrameLayout) rootView,
        (EditTextWrapper) Views.required(rootView, R.id.code_edit_text),
        (LoadingButton) Views.required(rootView, R.id.submit_button),
        (ConstraintLayout) Views.required(rootView, R.id.container),
        (ErrorView) Views.required(rootView, R.id.error_view),
        (NestedScrollView) Views.required(rootView, R.id.scroll_view),
        (ProgressBar) Views.required(rootView, R.id.progress_bar),
        (AppCompatTextView) Views.required(rootView, R.id.title_text),
        (FrameLayout) Views.required(rootView, R.id.frame));
  }
}
