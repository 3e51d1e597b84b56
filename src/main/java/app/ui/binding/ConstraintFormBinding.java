/*
 * Groups the views of one ConstraintLayout-rooted layout: title, subtitle and action text views,
 * an icon image and a nested ConstraintLayout. Construction copies each reference into a public
 * final field, and getRoot() returns root, which is the constructor's first argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintFormBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final AppCompatImageView iconImage;

	/**
	 * Has the same type as root but is read only through this field; getRoot() returns root.
	 */
	@NonNull
	public final ConstraintLayout secondContainer;

	@NonNull
	public final AppCompatTextView actionText;

	/**
	 * rootView and secondContainer are both ConstraintLayouts. titleText, subtitleText and
	 * actionText are all text views. Misordered arguments therefore compile, and getRoot() returns only
	 * the first argument.
	 */
	public ConstraintFormBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
			@NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout secondContainer,
			@NonNull AppCompatTextView actionText) {
		this.root = rootView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.iconImage = iconImage;
		this.secondContainer = secondContainer;
		this.actionText = actionText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
