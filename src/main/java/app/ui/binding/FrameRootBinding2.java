package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import j2.a_2;

/**
 * Holds one FrameLayout, which b() returns unchanged.
 */
public final class FrameRootBinding2 implements a_2 {
	@NonNull
	public final FrameLayout rootView;

	public FrameRootBinding2(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View b() {
		return rootView;
	}

}
