/*
 * Holds a FrameLayout root together with a ConstraintLayout container, title, subtitle and footer
 * text views, a second FrameLayout for content and an icon image. The constructor stores each
 * argument in the matching field, and getRoot() returns the outer FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class FrameContentBinding implements ViewBinding {
	@NonNull
	public final FrameLayout root;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final FrameLayout contentFrame;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final AppCompatTextView footerText;

	/**
	 * rootView and contentFrame are both FrameLayouts, so swapping them compiles and makes
	 * getRoot() return the content frame. The three text views can also be reordered without a
	 * compile error.
	 */
	public FrameContentBinding(@NonNull FrameLayout rootView,
			@NonNull ConstraintLayout container, @NonNull AppCompatTextView titleText,
			@NonNull AppCompatTextView subtitleText, @NonNull FrameLayout contentFrame,
			@NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView footerText) {
		this.root = rootView;
		this.container = container;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.contentFrame = contentFrame;
		this.iconImage = iconImage;
		this.footerText = footerText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
