/*
 * Shows the verification warning screen: it inflates fragment_verification_warning, checks that
 * four required views exist, and wraps the root and action button in a LoadingButtonBinding. The
 * view model comes from a ScopedViewModels factory tied to the fragment's scope. Each state the
 * view model emits is applied to the action button. When the binding is created, the fragment sets
 * the toolbar title to the verification string and attaches a click handler. A back press runs
 * AuthFinishNavCmd.
 */
package com.welteza.app.ui.verificationFlow.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import scope.FragmentScopeProvider
import app.support.chat.ToolbarActivityModel
import app.ui.binding.LoadingButtonBinding
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.viewmodel2.ScopedViewModels
import verification2.VerificationWarningClickHandler
import verification2.VerificationWarningViewModel

class VerificationWarningFragment : BaseFragment<LoadingButtonBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = OtherScreens.VERIFICATION_WARNING

    /**
     * Created lazily on first access, using this fragment's ViewModelStore and the fragment's
     * scope. No parameters producer is passed, unlike the web view screen.
     */
    val viewModel: VerificationWarningViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            VerificationWarningViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ScopedViewModels.createFactory(
                    ownerProducer(),
                    VerificationWarningViewModel::class,
                    null,
                    FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

    /**
     * Returning true reports the back press as handled once AuthFinishNavCmd has run.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingButtonBinding {
        val view = inflater.inflate(R.layout.fragment_verification_warning, container, false)
        // Tracks the id of the first required view that turns out to be missing
        var missingId = R.id.action_button
        // Views are checked in a fixed order: action button, description, animation, title.
        // missingId is moved forward before each check, so the exception names the first view that
        // is absent. For example, a layout without the animation view fails with
        // lottie_animation_view. Only the root and the action button go into the binding; the
        // other views are only checked for presence.
        val actionButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.action_button)
        if (actionButton != null) {
            missingId = R.id.description_text_view
            if (ViewBindings.findChildViewById(view, R.id.description_text_view) as AppCompatTextView? != null) {
                missingId = R.id.lottie_animation_view
                if (ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView? != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws a
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                        return LoadingButtonBinding(root, actionButton)
                    }
                    missingId = R.id.title_text_view
                }
            }
        }
        // The resource id is turned into its full resource name so the failure message can be
        // read.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindComponents() {
        super.bindComponents()

        // If state is null, nothing is observed. Null models are skipped, and a model is applied
        // only while a binding exists.
        viewModel.state?.observe(viewLifecycleOwner) { model ->
            model ?: return@observe
            val id = DEFAULT_ID
            binding?.let { LoadingButton.applyModel(it.actionButton, model.getState()) }
        }
    }

    override fun onBindingCreated(binding: LoadingButtonBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Sent again each time a binding is created, for example after the view is recreated.
        sendModelToActivity(ToolbarActivityModel(R.string.verification.toTextWrapper()))

        val clickHandler = VerificationWarningClickHandler(this)
        binding.actionButton.setOnClickAction(clickHandler)
    }
}
