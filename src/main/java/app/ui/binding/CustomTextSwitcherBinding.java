/*
 * Keeps a root of plain View type together with two CustomTextSwitcher widgets, and getRoot()
 * returns the root exactly as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.CustomTextSwitcher;


public final class CustomTextSwitcherBinding implements ViewBinding {
	@NonNull
	public final View rootView;

	@NonNull
	public final CustomTextSwitcher firstSwitcher;

	@NonNull
	public final CustomTextSwitcher secondSwitcher;

	/**
	 * rootView accepts any View, including one of the switchers, and the two switchers share a
	 * type, so the compiler catches no misordering here.
	 */
	public CustomTextSwitcherBinding(@NonNull View rootView,
			@NonNull CustomTextSwitcher firstSwitcher, @NonNull CustomTextSwitcher secondSwitcher) {
		this.rootView = rootView;
		this.firstSwitcher = firstSwitcher;
		this.secondSwitcher = secondSwitcher;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
