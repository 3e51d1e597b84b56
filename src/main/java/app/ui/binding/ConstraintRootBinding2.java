/*
 * Adapts a bare ConstraintLayout to the ViewBinding interface without exposing any child views.
 * The public final rootView field gives the same layout as getRoot(), typed as ConstraintLayout
 * instead of View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Wraps a single ConstraintLayout, and getRoot() returns that same instance.
 */
public final class ConstraintRootBinding2 implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public ConstraintRootBinding2(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
