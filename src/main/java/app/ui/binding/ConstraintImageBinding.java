package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class ConstraintImageBinding implements a_2 {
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
	 * compiles and makes b() return the wrong view.
	 */
	public ConstraintImageBinding(@NonNull AppCompatImageView iconImage,
			@NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout secondContainer) {
		this.root = rootView;
		this.iconImage = iconImage;
		this.secondContainer = secondContainer;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public View b() {
		return root;
	}

}
