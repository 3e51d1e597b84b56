package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintPairBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout secondContainer;

	/**
	 * Both arguments are ConstraintLayouts, and only the first is returned by getRoot(), so order
	 * matters.
	 */
	public ConstraintPairBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout secondContainer) {
		this.root = rootView;
		this.secondContainer = secondContainer;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
