/*
 * Holds a ConstraintLayout root plus an icon image and title and subtitle text views as public
 * final fields. getRoot() returns the root, which the constructor takes last.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintImageTextPairBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final AppCompatTextView subtitleText;

	/**
	 * The two text views share a type, so passing them in the wrong order compiles. The root and
	 * the image have distinct types and cannot be swapped without a compile error.
	 */
	public ConstraintImageTextPairBinding(@NonNull AppCompatImageView iconImage,
			@NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
			@NonNull ConstraintLayout rootView) {
		this.root = rootView;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
