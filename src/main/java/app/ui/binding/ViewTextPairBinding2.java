package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import j2.a_2;

public final class ViewTextPairBinding2 implements a_2 {
	@NonNull
	public final View rootView;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	/**
	 * The root is a plain View. The two text views share a type, so reversing them compiles
	 * silently.
	 */
	public ViewTextPairBinding2(@NonNull View rootView, @NonNull AppCompatTextView titleText,
			@NonNull AppCompatTextView subtitleText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public View b() {
		return rootView;
	}

}
