/*
 * Bottom sheet that explains identification, inflating its layout by hand and closing itself when
 * the bound icon view is tapped. createBinding checks that the required child views exist before
 * building the binding, and onBindingCreated then attaches the dismiss action. The view model
 * comes lazily from the Koin scope.
 */
@file:OptIn(KoinInternalApi::class)

package identification

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.IconLayoutBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import com.welteza.app.bet.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class IdentAboutDialog : BaseBottomSheetDialog<IconLayoutBinding>() {

    /**
     * Resolved once, on first access, from the current Koin scope; the synchronized lazy ensures
     * concurrent first accesses share one instance.
     */
    private val identificationViewModel: PlaceholderViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(PlaceholderViewModel::class)
    }

    override fun getViewModel(): BaseViewModel =
        identificationViewModel

    /**
     * Checks the close button, then the message text, then the title text; the first one absent
     * decides missingId. Only the close button and the root go into the binding, the two text
     * views are just required to exist. The root is cast to ConstraintLayout, so a different root
     * type fails with a cast error instead of the message below.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IconLayoutBinding {
        val view = inflater.inflate(R.layout.dialog_about_identification, container, false)
        // Id of the first required child that is missing from the layout
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button)
        if (closeButton != null) {
            val root = view as ConstraintLayout
            if (ViewBindings.findChildViewById(view, R.id.message_text_view) as AppCompatTextView? != null) {
                if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                    return IconLayoutBinding(closeButton, root)
                }
                missingId = R.id.title_text_view
            } else {
                missingId = R.id.message_text_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even after the host has saved its instance
     * state.
     */
    override fun onBindingCreated(binding: IconLayoutBinding, savedInstanceState: Bundle?) {
        binding.iconView.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }
}
