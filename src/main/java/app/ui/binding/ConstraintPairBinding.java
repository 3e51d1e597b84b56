package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class ConstraintPairBinding implements a_2 {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout secondContainer;

	/**
	 * Both arguments are ConstraintLayouts, and only the first is returned by b(), so order
	 * matters.
	 */
	public ConstraintPairBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout secondContainer) {
		this.root = rootView;
		this.secondContainer = secondContainer;
	}

	@Override
	@NonNull
	public View b() {
		return root;
	}

}
