package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Pairs a ConstraintLayout root with one text view, and getRoot() always returns the root.
 */
public final class ConstraintTextBinding implements ViewBinding {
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
	public View getRoot() {
		return root;
	}

}
