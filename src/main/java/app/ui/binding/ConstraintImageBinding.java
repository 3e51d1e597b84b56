/*
 * Binds an icon image, a title text view and two ConstraintLayouts to public final fields. The
 * constructor takes the views in a different order from the fields, and getRoot() returns the
 * layout that arrived as the third argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintImageBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final ConstraintLayout secondContainer;

	@NonNull
	public final AppCompatTextView titleText;

	/**
	 * rootView is third and secondContainer fourth. Both are ConstraintLayouts, so swapping them
	 * compiles and makes getRoot() return the wrong view.
	 */
	public ConstraintImageBinding(@NonNull AppCompatImageView iconImage,
			@NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout secondContainer) {
		// Assignment order does not matter here, because each statement writes a different final
		// field from its own parameter.
		this.root = rootView;
		this.iconImage = iconImage;
		this.secondContainer = secondContainer;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
