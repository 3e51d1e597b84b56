/*
 * Holds a FrameLayout root and eighteen views. They include two RecyclerViews, an ErrorView, a
 * ShimmerFrameLayout, a LoadingButton, an edit text, three image views, five text views, a
 * FrameLayout and three plain View fields. Constructor parameters follow field order and each is
 * stored unchanged, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.errorView.ErrorView;


public final class RecyclerErrorBinding implements ViewBinding {
	@NonNull
	public final FrameLayout root;

	@NonNull
	public final LoadingButton button;

	@NonNull
	public final View divider;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ErrorView errorView;

	/**
	 * Typed as plain View, like divider and bottomDivider, so any view type can be stored here.
	 */
	@NonNull
	public final View overlay;

	@NonNull
	public final ShimmerFrameLayout shimmer;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatEditText searchField;

	@NonNull
	public final AppCompatTextView subtitleText;

	/**
	 * The numbered icons and texts are told apart only by their position in the constructor call.
	 */
	@NonNull
	public final AppCompatImageView iconOne;

	@NonNull
	public final AppCompatImageView iconTwo;

	@NonNull
	public final AppCompatImageView iconThree;

	@NonNull
	public final AppCompatTextView textOne;

	@NonNull
	public final AppCompatTextView textTwo;

	@NonNull
	public final AppCompatTextView textThree;

	@NonNull
	public final RecyclerView secondRecyclerView;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final View bottomDivider;

	/**
	 * rootView and frame are both FrameLayouts, and recyclerView and secondRecyclerView share a
	 * type, so swapping either pair compiles. Swapping the FrameLayouts also makes getRoot()
	 * return the wrong view. ShimmerFrameLayout extends FrameLayout, so the shimmer could also be
	 * passed as rootView or frame.
	 */
	public RecyclerErrorBinding(@NonNull FrameLayout rootView, @NonNull LoadingButton button,
			@NonNull View divider, @NonNull RecyclerView recyclerView,
			@NonNull ErrorView errorView, @NonNull View overlay,
			@NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatTextView titleText,
			@NonNull AppCompatEditText searchField, @NonNull AppCompatTextView subtitleText,
			@NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
			@NonNull AppCompatImageView iconThree, @NonNull AppCompatTextView textOne,
			@NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
			@NonNull RecyclerView secondRecyclerView, @NonNull FrameLayout frame,
			@NonNull View bottomDivider) {
		this.root = rootView;
		this.button = button;
		this.divider = divider;
		this.recyclerView = recyclerView;
		this.errorView = errorView;
		this.overlay = overlay;
		this.shimmer = shimmer;
		this.titleText = titleText;
		this.searchField = searchField;
		this.subtitleText = subtitleText;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.secondRecyclerView = secondRecyclerView;
		this.frame = frame;
		this.bottomDivider = bottomDivider;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
