/*
 * Bottom-sheet dialog that inflates the full identification guide layout and offers a close icon
 * plus an external button that opens an agreement link. createBinding checks the expected views
 * one at a time and throws, naming the first absent one. onBindingCreated then wires the two click
 * actions onto the resulting binding. The link URL is read from the theme manager's locale
 * configuration when the button is clicked, not when the dialog is built.
 */
package app.ixberix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.uiCore.widget.GossuslugiExternalButton
import app.ui.binding.LayoutIconExternalBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.balance.PlaceholderViewModel
import app.uicore.BaseBottomSheetDialog
import app.util.setOnClickAction

internal class GossuslugiGuideDialog : BaseBottomSheetDialog<LayoutIconExternalBinding>() {

    /**
     * Resolved lazily through Koin, and getViewModel hands this instance to the base dialog.
     */
    private val viewModel: PlaceholderViewModel by viewModel()
    override fun getViewModel(): app.uicore.BaseViewModel = viewModel

    /**
     * Checks views in a fixed order: close button, external button, guide title, the first item's
     * barrier, content and digit, the second item's content and digit, the divider, and the title
     * text. It returns a binding that holds only the root, the close button and the external
     * button; the other views are checked for presence only.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutIconExternalBinding {
        val view = inflater.inflate(R.layout.dialog_ixberix_full_ident_guide, container, false)
        // Every view of the layout must be present; the first missing one is reported
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button)
        if (closeButton != null) {
            // The cast is unchecked, so a root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view error.
            val layout = view as ConstraintLayout
            val externalButton = ViewBindings.findChildViewById<GossuslugiExternalButton>(view, R.id.ixberix_external_button)
            if (externalButton != null) {
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.guide_title) != null) {
                    if (ViewBindings.findChildViewById<Barrier>(view, R.id.item_1_bottom_barrier) != null) {
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_1_content) != null) {
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_1_digit) != null) {
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_2_content) != null) {
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_2_digit) != null) {
                                        if (ViewBindings.findChildViewById<View>(view, R.id.title_divider) != null) {
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) != null) {
                                                return LayoutIconExternalBinding(layout, closeButton, externalButton)
                                            }
                                            missingId = R.id.title_text_view
                                        } else {
                                            missingId = R.id.title_divider
                                        }
                                    } else {
                                        missingId = R.id.item_2_digit
                                    }
                                } else {
                                    missingId = R.id.item_2_content
                                }
                            } else {
                                missingId = R.id.item_1_digit
                            }
                        } else {
                            missingId = R.id.item_1_content
                        }
                    } else {
                        missingId = R.id.item_1_bottom_barrier
                    }
                } else {
                    missingId = R.id.guide_title
                }
            } else {
                missingId = R.id.ixberix_external_button
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that first absent
        // view's ID. For example, if item_2_digit is missing, the message names item_2_digit even
        // when later views are also absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingCreated(binding: LayoutIconExternalBinding, savedInstanceState: Bundle?) {
        with(binding) {
            // Dismissing with state loss allowed means this does not throw if the fragment state
            // has already been saved.
            iconView.setOnClickAction { dismissAllowingStateLoss() }
            externalButton.setOnClickAction {
                // The URL is read on each click rather than once when the binding is created.
                val url = themeManager.localeConfig.additionalInfoSettings.cpsSettings.identSettings.ixberixAgreementUrl
                ExternalLinkNavCmd(url).execute(this@GossuslugiGuideDialog)
            }
        }
    }

    companion object {
        /** The key its screen view is reported under. */
        const val VIEW_KEY = "GossuslugiGuideDialog"
    }
}
