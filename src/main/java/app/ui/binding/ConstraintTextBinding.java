package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

/**
 * Pairs a ConstraintLayout root with one text view, and b() always returns the root.
 */
public final class ConstraintTextBinding implements a_2 {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView textView;

	public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView titleText) {
		this.root = rootView;
		this.textView = titleText;
	}

	@Override
	@NonNull
	public View b() {
		return root;
	}

}
