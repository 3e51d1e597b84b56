/*
 * Shows an identification lock-state problem screen, using the problem type passed in the fragment
 * arguments to fill the texts. A lazily created view model is scoped to this fragment's own view
 * model store. createBinding inflates the layout and checks every required view before
 * onBindingCreated fills the texts, hides or shows the identification button, and wires the
 * support and identification clicks. A back press finishes the auth flow.
 */
package com.welteza.app.ui.identificationFlow.lockStateProblem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintTextQuadBinding
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.descriptionResId
import com.welteza.app.model.identButtonIsVisible
import com.welteza.app.model.titleResId
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.identification.IdentClickListener
import app.identification.LockStateProblemFragmentArgs
import app.identification.LockStateViewModel
import app.identification.SupportClickListener
import scope.FragmentScopeProvider
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.util.setTextResId
import app.util.setVisibleOrGone
import app.viewmodel2.ScopedViewModels

class LockStateProblemFragment : BaseFragment<ConstraintTextQuadBinding>() {

    /**
     * Parsed on first access from safeArguments, which happens in onBindingCreated, so the
     * arguments must be present by then.
     */
    private val args by lazy { LockStateProblemFragmentArgs.fromBundle(safeArguments) }

    /**
     * The fragment is its own store owner, so the view model lives as long as this fragment's
     * store. The factory also gets the fragment's scope from FragmentScopeProvider.
     */
    val vm: LockStateViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            LockStateViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ScopedViewModels.createFactory(
                    ownerProducer(),
                    LockStateViewModel::class,
                    null,
                    FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

    /**
     * Returning true marks the back press as handled after AuthFinishNavCmd runs, so no further
     * default back handling is signalled.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun getScreen(): Screen =
        OtherScreens.IDENTIFICATION_PROBLEMS

    override fun getRootComponent(): BaseViewModel =
        vm

    /**
     * Views are looked up one at a time in a fixed order, and missingId is moved to the next id
     * before each lookup. The exception therefore names the first absent view: if title_text_view
     * is missing, missingId still holds R.id.title_text_view and that name is reported.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintTextQuadBinding {
        val view = inflater.inflate(R.layout.fragment_lock_state_problem, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.description_text_view
        val descriptionTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_text_view)
        if (descriptionTextView != null) {
            missingId = R.id.go_to_identification
            val goToIdentification = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.go_to_identification)
            if (goToIdentification != null) {
                missingId = R.id.lottie_animation_view
                // The animation view must exist in the layout, but it is not passed into the
                // binding.
                if ((ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView?) != null) {
                    // The cast assumes the layout root is a ConstraintLayout. Any other root type
                    // throws ClassCastException here.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.title_text_view
                    val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                    if (titleTextView != null) {
                        missingId = R.id.write_to_support_button
                        val writeToSupportButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.write_to_support_button)
                        if (writeToSupportButton != null) {
                            // The constructor arguments are positional, so reordering them would
                            // silently bind the wrong views to the binding's fields.
                            return ConstraintTextQuadBinding(
                                descriptionTextView,
                                goToIdentification,
                                titleTextView,
                                writeToSupportButton,
                                rootLayout
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingCreated(binding: ConstraintTextQuadBinding, bundle: Bundle?) {
        super.onBindingCreated(binding, bundle)

        // This one problem type decides the title, the description and whether the identification
        // button is shown.
        val lockStateProblemType = args.lockStateProblemBundle.lockStateProblemType

        // The toolbar title is set by sending a model to the hosting activity rather than by
        // changing this fragment's views.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.identification.toTextWrapper()
            )
        )

        binding.titleText.setTextResId(lockStateProblemType.titleResId)
        binding.actionText.setTextResId(lockStateProblemType.descriptionResId)

        // When hidden, the button is GONE, so it takes up no layout space. Its click listener is
        // still attached below.
        binding.subtitleText.setVisibleOrGone(lockStateProblemType.identButtonIsVisible)

        // The valueText view opens support, and the subtitleText view starts identification.
        binding.valueText.setOnClickAction(SupportClickListener(this))
        binding.subtitleText.setOnClickAction(IdentClickListener(this))
    }
}
