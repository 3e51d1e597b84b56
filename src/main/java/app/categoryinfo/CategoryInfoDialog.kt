/*
 * Shows a bottom sheet describing one category, taken from a serializable CategoryInfoBundle
 * argument. createBinding inflates the layout and checks its required views, throwing if any is
 * absent. onBindingCreated then fills the texts from the bundle and wires the close action. The
 * bundle is read lazily, on first use while filling the binding, and the injected BalanceViewModel
 * is handed to the base class through getViewModel.
 */
package app.categoryinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.CategoryInfoBundle
import app.balance.BalanceViewModel
import app.ui.binding.ConstraintWithIconBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.fromHtml
import app.util.requireSerializableArgument
import app.util.setOnClickAction
import app.util.setTextIfChanged
import org.koin.android.ext.android.inject

class CategoryInfoDialog : BaseBottomSheetDialog<ViewBinding>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val viewModel: BalanceViewModel by inject()

    /**
     * Read once, on first access; a bundle of another type fails the cast with a
     * ClassCastException.
     */
    private val categoryInfoBundle: CategoryInfoBundle by lazy {
        requireSerializableArgument("category_info_bundle") as CategoryInfoBundle
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Looks up every required view of the layout; the id of the first missing one is reported
        val view = inflater.inflate(R.layout.dialog_category_info, container, false)
        // missingId always holds the id being checked, so whichever lookup fails first is the one
        // named in the exception. The divider and nested scroll view are only checked for presence
        // and are not passed to the binding.
        var missingId = R.id.category_description_text
        val descriptionText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.category_description_text)
        if (descriptionText != null) {
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button)
            if (closeButton != null) {
                missingId = R.id.divider
                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                    missingId = R.id.nested_scroll_view
                    if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view) != null) {
                        // The layout root must itself be a ConstraintLayout, or this cast throws
                        // before the title is looked up.
                        val layout = view as ConstraintLayout
                        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                        if (titleText != null) {
                            return ConstraintWithIconBinding(layout, descriptionText, closeButton, titleText)
                        }
                        missingId = R.id.title
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, with every view present but the
        // title, missingId is title and its full resource name ends up in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The bundle's name goes to subtitleText and its HTML description, converted by fromHtml,
        // to titleText; tapping icon dismisses without saving state.
        with(binding as ConstraintWithIconBinding) {
            subtitleText.setTextIfChanged(categoryInfoBundle.name)
            icon.setOnClickAction { dismissAllowingStateLoss() }
            titleText.setTextIfChanged(categoryInfoBundle.description.fromHtml())
        }
    }
}
