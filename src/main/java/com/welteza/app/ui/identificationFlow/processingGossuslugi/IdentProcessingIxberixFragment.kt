/*
 * Shows a processing screen titled with ident_processing_ixberix_toolbar_title, made of a
 * three-item numbered guide, an agreement text and an external button. Unlike
 * IdentProcessingFragment, it takes no argument bundle, so its view model is built without params
 * and its toolbar title is fixed. createBinding inflates the layout, checks every required child
 * view in a set order and keeps only the root, the agreement button and the external button in a
 * GossuslugiBinding. onBindingCreated then sets the toolbar and attaches StepTwoClickHandler and
 * ExternalLinkClickHandler. Back presses run AuthFinishNavCmd.
 */
package com.welteza.app.ui.identificationFlow.processingGossuslugi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.GossuslugiExternalButton
import app.ui.binding.GossuslugiBinding
import scope.FragmentScopeProvider
import ixberix.ExternalLinkClickHandler
import ixberix.IdentProcessingIxberixViewModel
import ixberix.StepTwoClickHandler
import androidx.viewbinding.ViewBinding as ScreenBinding
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.viewmodel2.ScopedViewModels

class IdentProcessingIxberixFragment : BaseFragment<ScreenBinding>() {

    /**
     * Passes null where IdentProcessingFragment passes a params lambda, so the factory gets only
     * this fragment's store and scope.
     */
    val viewModel: IdentProcessingIxberixViewModel by createViewModelLazy(
        IdentProcessingIxberixViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createFactory(
                this,
                IdentProcessingIxberixViewModel::class,
                null,
                FragmentScopeProvider.getScope(this)
            )
        }
    )

    /**
     * Returns true so the back press counts as handled once AuthFinishNavCmd has run.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun getRootComponent(): BaseViewModel =
        viewModel

    override fun getScreen(): Screen = OtherScreens.IDENTIFICATION_PROCESSING

    // Looks up every required child view; fails with the name of the first one missing.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        // Inflated with attachToRoot false. The root is cast to NestedScrollView only after all
        // the child views are found.
        val view = inflater.inflate(R.layout.fragment_ident_processing_gusulugi, container, false)
        // missingId follows the chain: each step assigns the next view's id before checking it, so
        // a failure reports the first absent view. For example, if every earlier view exists but
        // item_2_digit does not, the message names item_2_digit.
        var missingId = R.id.agreement_button
        // The agreement and external buttons are held in locals because the binding stores them;
        // every other view is only checked for presence.
        val agreementButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.agreement_button)
        if (agreementButton != null) {
            missingId = R.id.ixberix_external_button
            val externalButton = ViewBindings.findChildViewById<GossuslugiExternalButton>(view, R.id.ixberix_external_button)
            if (externalButton != null) {
                missingId = R.id.ixberix_step_1_content
                // From here the order is the step-one content, the guide title, then for items 1
                // to 3 the bottom barrier, the content and the digit.
                if ((ViewBindings.findChildViewById(view, R.id.ixberix_step_1_content) as ConstraintLayout?) != null) {
                    missingId = R.id.guide_title
                    if ((ViewBindings.findChildViewById(view, R.id.guide_title) as AppCompatTextView?) != null) {
                        missingId = R.id.item_1_bottom_barrier
                        if ((ViewBindings.findChildViewById(view, R.id.item_1_bottom_barrier) as Barrier?) != null) {
                            missingId = R.id.item_1_content
                            if ((ViewBindings.findChildViewById(view, R.id.item_1_content) as AppCompatTextView?) != null) {
                                missingId = R.id.item_1_digit
                                if ((ViewBindings.findChildViewById(view, R.id.item_1_digit) as AppCompatTextView?) != null) {
                                    missingId = R.id.item_2_bottom_barrier
                                    if ((ViewBindings.findChildViewById(view, R.id.item_2_bottom_barrier) as Barrier?) != null) {
                                        missingId = R.id.item_2_content
                                        if ((ViewBindings.findChildViewById(view, R.id.item_2_content) as AppCompatTextView?) != null) {
                                            missingId = R.id.item_2_digit
                                            if ((ViewBindings.findChildViewById(view, R.id.item_2_digit) as AppCompatTextView?) != null) {
                                                missingId = R.id.item_3_bottom_barrier
                                                if ((ViewBindings.findChildViewById(view, R.id.item_3_bottom_barrier) as Barrier?) != null) {
                                                    missingId = R.id.item_3_content
                                                    if ((ViewBindings.findChildViewById(view, R.id.item_3_content) as AppCompatTextView?) != null) {
                                                        missingId = R.id.item_3_digit
                                                        if ((ViewBindings.findChildViewById(view, R.id.item_3_digit) as AppCompatTextView?) != null) {
                                                            // Throws ClassCastException if the layout root is
                                                            // not a NestedScrollView, which ends createBinding
                                                            // before the title check.
                                                            val rootView = view as NestedScrollView
                                                            if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.title) as AppCompatTextView?) != null) {
                                                                return GossuslugiBinding(rootView, agreementButton, externalButton)
                                                            }
                                                            // Reached only when the title lookup fails; the
                                                            // title is the one view whose id is assigned after
                                                            // its check rather than before.
                                                            missingId = com.appsflyer.R.id.title
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingCreated(binding: ScreenBinding, savedInstanceState: Bundle?) {
        // Smart cast used by the click wiring below; it throws ClassCastException if the binding
        // is not a GossuslugiBinding.
        binding as GossuslugiBinding
        super.onBindingCreated(binding, savedInstanceState)

        // The title does not depend on any argument, unlike in IdentProcessingFragment, and the
        // right action is the support image.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.ident_processing_ixberix_toolbar_title.toTextWrapper(),
                rightAction = ToolbarActivityModel.ToolbarRightAction.Image.SUPPORT
            )
        )

        // Both handlers are constructed with this fragment as their only argument.
        binding.textView.setOnClickAction(StepTwoClickHandler(this))
        binding.gossuslugiButton.setOnClickAction(ExternalLinkClickHandler(this))
    }
}
