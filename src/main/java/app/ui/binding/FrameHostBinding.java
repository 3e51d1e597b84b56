package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import j2.a_2;

/**
 * Holds one FrameLayout, which b() returns unchanged.
 */
public final class FrameHostBinding implements a_2 {
	@NonNull
	public final FrameLayout root;

	public FrameHostBinding(@NonNull FrameLayout rootView) {
		this.root = rootView;
	}

	@Override
	@NonNull
	public View b() {
		return root;
	}

}
