/*
 * Holds form views under a FrameLayout root: three EditTextWrapper fields, a LoadingButton, a
 * message text view, a progress FrameLayout, a ConstraintLayout container and a NestedScrollView.
 * The constructor's parameter order differs from the field order, and getRoot() returns the
 * FrameLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;


public final class LoadingFormBinding implements ViewBinding {
	@NonNull
	public final FrameLayout root;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final EditTextWrapper emailField;

	@NonNull
	public final EditTextWrapper passwordField;

	@NonNull
	public final EditTextWrapper confirmField;

	@NonNull
	public final AppCompatTextView messageText;

	@NonNull
	public final FrameLayout progressFrame;

	@NonNull
	public final LoadingButton submitButton;

	@NonNull
	public final NestedScrollView scrollView;

	/**
	 * emailField, passwordField and confirmField share one type, and rootView and progressFrame
	 * share another, so reordering within either group compiles. Mixing up the two FrameLayouts
	 * changes what getRoot() returns.
	 */
	public LoadingFormBinding(@NonNull FrameLayout rootView,
			@NonNull LoadingButton submitButton, @NonNull ConstraintLayout container,
			@NonNull EditTextWrapper emailField, @NonNull NestedScrollView scrollView,
			@NonNull EditTextWrapper passwordField, @NonNull EditTextWrapper confirmField,
			@NonNull AppCompatTextView messageText, @NonNull FrameLayout progressFrame) {
		this.root = rootView;
		this.container = container;
		this.emailField = emailField;
		this.passwordField = passwordField;
		this.confirmField = confirmField;
		this.messageText = messageText;
		this.progressFrame = progressFrame;
		this.submitButton = submitButton;
		this.scrollView = scrollView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
