/*
 * Binds an icon image, title and subtitle text views and two ConstraintLayouts to public final
 * fields. getRoot() returns the layout passed fourth, which the constructor stores as root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintTwoTextBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final ConstraintLayout secondContainer;

	@NonNull
	public final AppCompatTextView subtitleText;

	/**
	 * The root follows the three content views and precedes secondContainer. Both are
	 * ConstraintLayouts, so exchanging them compiles and changes what getRoot() returns, and the
	 * two text views can likewise be exchanged without a compile error.
	 */
	public ConstraintTwoTextBinding(@NonNull AppCompatImageView iconImage,
			@NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
			@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout secondContainer) {
		this.root = rootView;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.secondContainer = secondContainer;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
