package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class ConstraintLabelSwapBinding implements a_2 {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView labelText;

	/**
	 * The label comes before the root. The types differ, so swapping them fails to compile. b()
	 * returns the root.
	 */
	public ConstraintLabelSwapBinding(@NonNull AppCompatTextView labelText,
			@NonNull ConstraintLayout rootView) {
		this.root = rootView;
		this.labelText = labelText;
	}

	@Override
	@NonNull
	public View b() {
		return root;
	}

}
