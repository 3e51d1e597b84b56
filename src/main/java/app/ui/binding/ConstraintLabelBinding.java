/*
 * Pairs a ConstraintLayout with one label text view, and getRoot() returns the layout stored in
 * the rootView field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintLabelBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatTextView labelText;

	/**
	 * Parameter order is label then root, the reverse of the field order. The distinct types keep
	 * a reversed call from compiling.
	 */
	public ConstraintLabelBinding(@NonNull AppCompatTextView labelText,
			@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
		this.labelText = labelText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
