/*
 * Binds a ConstraintLayout root with title and subtitle text views and two image views, an icon
 * and an action image. The constructor takes the root first and stores each argument unchanged,
 * and getRoot() returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintImageTextBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final AppCompatImageView actionImage;

	/**
	 * titleText and subtitleText share a type, as do iconImage and actionImage. Swapping either
	 * pair compiles and only shows up as the wrong view being updated.
	 */
	public ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
			@NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView actionImage) {
		this.root = rootView;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.subtitleText = subtitleText;
		this.actionImage = actionImage;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
