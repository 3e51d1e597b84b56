/*
 * Binds a ConstraintLayout root with a RecyclerView, an icon image, an editable search field and a
 * FrameLayout. Constructor order matches field order, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class RecyclerSearchBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final AppCompatEditText searchField;

	@NonNull
	public final FrameLayout frame;

	/**
	 * Every parameter has a distinct declared type, so a misordered call fails to compile unless
	 * the misplaced view is a subclass of the expected type.
	 */
	public RecyclerSearchBinding(@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView recyclerView, @NonNull AppCompatImageView iconImage,
			@NonNull AppCompatEditText searchField, @NonNull FrameLayout frame) {
		this.root = rootView;
		this.recyclerView = recyclerView;
		this.iconImage = iconImage;
		this.searchField = searchField;
		this.frame = frame;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
