/*
 * Shows the identification-processing screen for the ident method carried in an
 * IdentProcessingBundle argument. The bundle is read lazily, on first use by the view model
 * factory or by onBindingCreated, and its identMethod feeds both the view model params and the
 * toolbar title. createBinding inflates the layout and checks its required views in a fixed order
 * before wrapping the root and the step-two container in a NestedScrollBinding. onBindingCreated
 * then sets the toolbar and the click action, while bindComponents ties that container's
 * visibility to the view model's state. Back presses run AuthFinishNavCmd.
 */
package com.welteza.app.ui.identificationFlow.processingCommon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.NestedScrollBinding
import scope.FragmentScopeProvider
import app.verification3.IdentMethod
import com.welteza.app.model.IdentProcessingBundle
import identification.processing.IxberixGuideClickHandler
import identification.processing.IdentProcessingViewModel
import params.ParamsFactory
import androidx.viewbinding.ViewBinding as ScreenBinding
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.viewmodel2.ScopedViewModels

class IdentProcessingFragment : BaseFragment<ScreenBinding>() {

    /**
     * Throws if the argument is absent or is not an IdentProcessingBundle, because the result of
     * getSerializable is cast to a non-null type.
     */
    private val bundle by lazy { safeArguments.getSerializable("identProcessingBundle") as IdentProcessingBundle }

    /**
     * Stored in this fragment's own viewModelStore. The factory receives a lambda that builds
     * params from bundle.identMethod, plus this fragment's scope, so the first access to viewModel
     * also reads the bundle.
     */
    val viewModel: IdentProcessingViewModel by createViewModelLazy(
        IdentProcessingViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createFactory(
                this,
                IdentProcessingViewModel::class,
                { ParamsFactory.create(bundle.identMethod) },
                FragmentScopeProvider.getScope(this)
            )
        }
    )

    /**
     * Returns true to report the back press as handled once AuthFinishNavCmd has run.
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
        val view = inflater.inflate(R.layout.fragment_ident_processing, container, false)
        // missingId is set to each view's id just before that view is checked, so when the chain
        // falls through it names the first absent view. For example, if every view up to
        // ixberix_step_2_content exists but logo_image_view does not, the message reports
        // logo_image_view.
        var missingId = com.appsflyer.R.id.content
        if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout?) != null) {
            missingId = R.id.description_text_view
            if ((ViewBindings.findChildViewById(view, R.id.description_text_view) as AppCompatTextView?) != null) {
                missingId = R.id.ixberix_card_description_1
                if ((ViewBindings.findChildViewById(view, R.id.ixberix_card_description_1) as AppCompatTextView?) != null) {
                    missingId = R.id.ixberix_card_description_2
                    if ((ViewBindings.findChildViewById(view, R.id.ixberix_card_description_2) as AppCompatTextView?) != null) {
                        missingId = R.id.ixberix_step_2_content
                        // Kept in a local because, besides the root, it is the only child view the
                        // binding stores; the others are only checked.
                        val stepTwoContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ixberix_step_2_content)
                        if (stepTwoContent != null) {
                            missingId = R.id.logo_image_view
                            if ((ViewBindings.findChildViewById(view, R.id.logo_image_view) as AppCompatImageView?) != null) {
                                missingId = R.id.lottie_animation_view
                                if ((ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView?) != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // NestedScrollView, before the title check runs.
                                    val rootView = view as NestedScrollView
                                    if ((ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                                        return NestedScrollBinding(rootView, stepTwoContent)
                                    }
                                    // Unlike the earlier steps, the title's id is assigned only
                                    // after its check fails.
                                    missingId = R.id.title_text_view
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindComponents() {
        super.bindComponents()
        // When viewState itself is null, no observer is added. The observer is tied to the view
        // lifecycle so it stops with the view, and null states are skipped.
        viewModel.viewState?.observe(viewLifecycleOwner) {
            if (it != null) {
                (binding as NestedScrollBinding?)?.container?.setVisibleOrGone(it.isIxberixStep2ContentVisible)
            }
        }
    }

    override fun onBindingCreated(binding: ScreenBinding, savedInstanceState: Bundle?) {
        // Smart cast for the rest of the method; it throws ClassCastException if the binding is
        // not a NestedScrollBinding.
        binding as NestedScrollBinding
        super.onBindingCreated(binding, savedInstanceState)

        // Only IXBERIX_FULL gets the Ixberix title; every other ident method shows the generic
        // identification title.
        val titleTextRes = if (bundle.identMethod == IdentMethod.IXBERIX_FULL) {
            R.string.ident_processing_ixberix_toolbar_title
        } else {
            R.string.identification
        }
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = titleTextRes.toTextWrapper(),
                rightAction = ToolbarActivityModel.ToolbarRightAction.Image.SUPPORT
            )
        )

        // The step-two container, whose visibility bindComponents controls, forwards clicks to
        // IxberixGuideClickHandler.
        binding.container.setOnClickAction(IxberixGuideClickHandler(this))
    }
}
