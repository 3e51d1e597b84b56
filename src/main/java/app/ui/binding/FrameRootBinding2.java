/*
 * Adapts a single FrameLayout to ViewBinding and exposes no child views. Its rootView field and
 * getRoot() refer to the same layout, and the field keeps the FrameLayout type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds one FrameLayout, which getRoot() returns unchanged.
 */
public final class FrameRootBinding2 implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	public FrameRootBinding2(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
