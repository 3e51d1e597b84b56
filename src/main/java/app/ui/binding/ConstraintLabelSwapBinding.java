package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintLabelSwapBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView labelText;

	/**
	 * The label comes before the root. The types differ, so swapping them fails to compile. getRoot()
	 * returns the root.
	 */
	public ConstraintLabelSwapBinding(@NonNull AppCompatTextView labelText,
			@NonNull ConstraintLayout rootView) {
		this.root = rootView;
		this.labelText = labelText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
