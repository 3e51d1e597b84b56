/*
 * Lets a lone FrameLayout be passed wherever a ViewBinding is expected. The public root field
 * exposes the same layout typed as FrameLayout rather than View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds one FrameLayout, which getRoot() returns unchanged.
 */
public final class FrameHostBinding implements ViewBinding {
	@NonNull
	public final FrameLayout root;

	public FrameHostBinding(@NonNull FrameLayout rootView) {
		this.root = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
