package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

/**
 * Wraps a single ConstraintLayout, and b() returns that same instance.
 */
public final class ConstraintRootBinding2 implements a_2 {
	@NonNull
	public final ConstraintLayout rootView;

	public ConstraintRootBinding2(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View b() {
		return rootView;
	}

}
