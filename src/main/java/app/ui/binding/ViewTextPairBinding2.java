/*
 * Holds a root of plain View type with title and subtitle text views, and getRoot() returns the
 * root as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;


public final class ViewTextPairBinding2 implements ViewBinding {
	@NonNull
	public final View rootView;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	/**
	 * The two text views share a type, so swapping them compiles, and rootView accepts any view,
	 * text views included.
	 */
	public ViewTextPairBinding2(@NonNull View rootView, @NonNull AppCompatTextView titleText,
			@NonNull AppCompatTextView subtitleText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
