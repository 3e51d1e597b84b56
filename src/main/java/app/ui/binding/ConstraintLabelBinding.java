package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j2.a_2;

public final class ConstraintLabelBinding implements a_2 {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatTextView labelText;

	/**
	 * Unlike most bindings here, the label comes before the root. The types differ, so a swap
	 * fails to compile.
	 */
	public ConstraintLabelBinding(@NonNull AppCompatTextView labelText,
			@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
		this.labelText = labelText;
	}

	@Override
	@NonNull
	public View b() {
		return rootView;
	}

}
