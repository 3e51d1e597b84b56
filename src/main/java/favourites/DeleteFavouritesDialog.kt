/*
 * Bottom sheet that offers to clear or set the selection on every SelectableItem the host activity
 * reaches. createBinding inflates dialog_delete_favourites, checks that all required views exist
 * and wraps four of them in an ImageTextBinding2; onBindingCreated then casts back to that type
 * and wires its three views. The close view only dismisses. Each of the other two gathers the
 * activity, if it is a SelectableItem, plus every top-level fragment and its descendants, calls
 * setSelected with false or true on each, and dismisses. The sheet is made transparent and opened
 * fully expanded.
 */
package favourites

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import app.ui.binding.ImageTextBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.getFragmentManager
import app.util.setOnClickAction
import app.ui.balance.PlaceholderViewModel

class DeleteFavouritesDialog : BaseBottomSheetDialog<ViewBinding>() {
	companion object {

		const val initialValue = 0
	}

	/**
	 * Supplied through Koin and returned by getViewModel for the base dialog.
	 */
	private val viewModel: PlaceholderViewModel by viewModel()

	override fun getViewModel(): BaseViewModel = viewModel

	/**
	 * Each lookup runs only if the one before it succeeded, and missingId is moved forward before
	 * each step, so it always names the first absent view.
	 */
	override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): ViewBinding {
		val view = inflater.inflate(R.layout.dialog_delete_favourites, root, false)
		// Required views are looked up in order; the first missing one is reported
		var missingId = R.id.close_button
		val closeButton: AppCompatImageView? = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button)
		if (closeButton != null) {
			missingId = R.id.delete_all_button
			val deleteAllButton: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.delete_all_button)
			if (deleteAllButton != null) {
				missingId = R.id.delete_all_image_view
				val deleteAllImageView: AppCompatImageView? = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.delete_all_image_view)
				if (deleteAllImageView != null) {
					missingId = R.id.delete_only_completed_button
					val deleteOnlyCompletedButton: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.delete_only_completed_button)
					if (deleteOnlyCompletedButton != null) {
						missingId = R.id.delete_only_completed_image_view
						val deleteOnlyCompletedImageView: AppCompatImageView? =
							ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.delete_only_completed_image_view)
						if (deleteOnlyCompletedImageView != null) {
							// The layout root must be a ConstraintLayout, or this cast throws.
							val layout = view as ConstraintLayout
							// The title and top divider are only checked for presence; neither is
							// passed into the binding.
							val titleTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
							if (titleTextView != null) {
								val topDividerView: View? = ViewBindings.findChildViewById<View>(view, R.id.top_divider_view)
								if (topDividerView != null) {
									return ImageTextBinding2(layout, closeButton, deleteAllButton, deleteOnlyCompletedButton)
								}
								missingId = R.id.top_divider_view
							} else {
								missingId = R.id.title_text_view
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup failed, and the message carries the resource name of the
		// missing ID.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
		// The cast holds because createBinding returns only an ImageTextBinding2 or throws.
		val binding = binding as ImageTextBinding2

		binding.iconView.setOnClickAction { dismissAllowingStateLoss() }
		binding.titleView.setOnClickAction {
			val selectables = mutableListOf<SelectableItem>()
			// With no attached activity, the list stays empty and the sheet just dismisses.
			activity?.let { hostActivity ->
				if (hostActivity is SelectableItem) selectables.add(hostActivity)
				// Only top-level fragments are listed here; collectSelectables descends into each
				// one's children.
				getFragmentManager(hostActivity)
					?.fragments
					?.forEach { fragment -> selectables.addAll(SelectableItem.collectSelectables(fragment)) }
			}
			selectables.forEach { it.setSelected(false) }
			dismissAllowingStateLoss()
		}
		binding.subtitleView.setOnClickAction {
			val selectables = mutableListOf<SelectableItem>()
			activity?.let { hostActivity ->
				if (hostActivity is SelectableItem) selectables.add(hostActivity)
				getFragmentManager(hostActivity)
					?.fragments
					?.forEach { fragment -> selectables.addAll(SelectableItem.collectSelectables(fragment)) }
			}
			selectables.forEach { it.setSelected(true) }
			dismissAllowingStateLoss()
		}
	}

	/**
	 * The transparent background lets the layout's own drawing show, and STATE_EXPANDED opens the
	 * sheet at full height instead of partly collapsed.
	 */
	override fun onBottomSheetViewCreated(
		bottomSheetView: View,
		bottomSheetBehavior: BottomSheetBehavior<*>
	) {
		bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
		bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
	}
}
