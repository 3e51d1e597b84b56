/*
 * Holds a ConstraintLayout root together with a CardView, an image view and a text view. The
 * constructor only stores the references it is given, and getRoot() returns the root as the view
 * to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class CardImageTextBinding2 implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final CardView card;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final AppCompatTextView titleText;

	/**
	 * The four parameters all have distinct types, so a misordered call fails to compile.
	 */
	public CardImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView card,
			@NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText) {
		this.root = rootView;
		this.card = card;
		this.iconImage = iconImage;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
