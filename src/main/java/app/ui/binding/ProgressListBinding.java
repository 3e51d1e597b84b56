/*
 * Holds a ConstraintLayout root and fourteen child views: six text views, three image views, three
 * plain View fields, a RecyclerView and a ProgressBar. The constructor takes them in field order
 * and stores each one, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class ProgressListBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatImageView iconImage;

	/**
	 * Typed as plain View, as are separator and bottomDivider. Any view can be stored here, and
	 * only View methods are available without a cast.
	 */
	@NonNull
	public final View divider;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final View separator;

	@NonNull
	public final AppCompatTextView labelText;

	@NonNull
	public final AppCompatImageView actionIcon;

	@NonNull
	public final AppCompatTextView valueText;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final AppCompatTextView captionText;

	@NonNull
	public final AppCompatImageView badgeIcon;

	@NonNull
	public final AppCompatTextView footerText;

	@NonNull
	public final View bottomDivider;

	@NonNull
	public final AppCompatTextView endText;

	/**
	 * With six text view, three image view and three View parameters, many misorderings compile,
	 * and a ConstraintLayout could even be passed to a View parameter. Only root, recyclerView and
	 * progressBar have declared types that no other parameter shares.
	 */
	public ProgressListBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
			@NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull View separator,
			@NonNull AppCompatTextView labelText, @NonNull AppCompatImageView actionIcon,
			@NonNull AppCompatTextView valueText, @NonNull ProgressBar progressBar,
			@NonNull AppCompatTextView captionText, @NonNull AppCompatImageView badgeIcon,
			@NonNull AppCompatTextView footerText, @NonNull View bottomDivider,
			@NonNull AppCompatTextView endText) {
		this.root = rootView;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.divider = divider;
		this.recyclerView = recyclerView;
		this.separator = separator;
		this.labelText = labelText;
		this.actionIcon = actionIcon;
		this.valueText = valueText;
		this.progressBar = progressBar;
		this.captionText = captionText;
		this.badgeIcon = badgeIcon;
		this.footerText = footerText;
		this.bottomDivider = bottomDivider;
		this.endText = endText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
