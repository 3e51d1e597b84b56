/*
 * Holds the views of a form whose root is a NestedScrollView. They are a ConstraintLayout
 * container, two EditTextWrapper fields, a PhoneEditTextWrapper, a LoadingButton, an
 * AppCompatIconTextView, two text views and a second NestedScrollView. Constructor order matches
 * field order, and getRoot() returns the NestedScrollView passed first, not the scrollView field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper;


public final class ScrollFormBinding3 implements ViewBinding {
	@NonNull
	public final NestedScrollView root;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final EditTextWrapper emailField;

	@NonNull
	public final LoadingButton submitButton;

	/**
	 * Shares the EditTextWrapper type with emailField, so the two can be exchanged at construction
	 * without a compile error.
	 */
	@NonNull
	public final EditTextWrapper passwordField;

	@NonNull
	public final PhoneEditTextWrapper phoneField;

	@NonNull
	public final AppCompatIconTextView iconText;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	/**
	 * A second NestedScrollView held alongside root; getRoot() reads root, not this field.
	 */
	@NonNull
	public final NestedScrollView scrollView;

	/**
	 * submitButton sits between emailField and passwordField. The two text views and the two
	 * NestedScrollViews each share a type, so swapping a pair compiles silently and can change
	 * what getRoot() returns.
	 */
	public ScrollFormBinding3(@NonNull NestedScrollView rootView,
			@NonNull ConstraintLayout container, @NonNull EditTextWrapper emailField,
			@NonNull LoadingButton submitButton, @NonNull EditTextWrapper passwordField,
			@NonNull PhoneEditTextWrapper phoneField, @NonNull AppCompatIconTextView iconText,
			@NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
			@NonNull NestedScrollView scrollView) {
		// Each parameter is stored in its field with no checks, and the @NonNull annotations are
		// not enforced at runtime here.
		this.root = rootView;
		this.container = container;
		this.emailField = emailField;
		this.submitButton = submitButton;
		this.passwordField = passwordField;
		this.phoneField = phoneField;
		this.iconText = iconText;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.scrollView = scrollView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
