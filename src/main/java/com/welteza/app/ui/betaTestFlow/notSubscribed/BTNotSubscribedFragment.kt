/*
 * Shows a beta-test screen for a user who has not subscribed yet. It inflates the layout, checks
 * that every required child view exists, and keeps only the root scroll view and the submit button
 * in the binding. The view model is created lazily from the needUpdate argument and is handed to
 * the base class through obtainViewModel. Once the binding exists, clicks on the submit button go
 * to a SubscribeClickHandler built around this fragment. bindComponents then observes the view
 * model's state so that each non-null model updates that button.
 */
package com.welteza.app.ui.betaTestFlow.notSubscribed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import ui.betatestflow.BetaTestBaseFragment
import ui.betatestflow.BetaTestViewModel
import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs
import app.args.btnotsubscribed.NotSubscribedViewModel
import app.args.btnotsubscribed.SubscribeClickHandler
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.widget.LoadingButton
import databinding.FragmentBtNotSubscribedBinding
import params.ParamsFactory
import scope.FragmentScopeProvider
import app.viewmodel2.ScopedViewModels
import app.util.setOnClickAction

class BTNotSubscribedFragment : BetaTestBaseFragment<FragmentBtNotSubscribedBinding>() {

    /**
     * Parsed from safeArguments only on first access. The view model factory reads needUpdate from
     * it, so the arguments must be present by the time viewModel is first used.
     */
    private val args by lazy { BTNotSubscribedFragmentArgs.fromBundle(safeArguments) }

    override fun getScreen(): Screen =
        Screen.BT_NOT_SUBSCRIBED

    // The fragment is its own view model store owner; the factory resolves the view model in the fragment's scope
    internal val viewModel: NotSubscribedViewModel by createViewModelLazy(
        NotSubscribedViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createScopedViewModel(
                this,
                NotSubscribedViewModel::class,
                { ParamsFactory.create(args.needUpdate) },
                FragmentScopeProvider.getScope(this),
            )
        },
    )

    /**
     * Inflates with attachToRoot false, so the container is used only for layout parameters. Most
     * lookups only assert that a view exists and discard it; the root and the submit button are
     * the only views kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBtNotSubscribedBinding {
        val view = inflater.inflate(R.layout.fragment_bt_not_subscribed, container, false)

        // Fails on the first required child view that the layout lacks
        fun missing(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content) ?: missing(com.appsflyer.R.id.content)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_1_text_view) ?: missing(R.id.description_1_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_2_text_view) ?: missing(R.id.description_2_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_3_text_view) ?: missing(R.id.description_3_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_4_text_view) ?: missing(R.id.description_4_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_5_text_view) ?: missing(R.id.description_5_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_6_text_view) ?: missing(R.id.description_6_text_view)
        // This cast throws ClassCastException, not the missing-view exception, if the layout's
        // root is not a NestedScrollView.
        val root = view as NestedScrollView
        val submitApplicationButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.submit_application_button)
            ?: missing(R.id.submit_application_button)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.title_image_view) ?: missing(R.id.title_image_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) ?: missing(R.id.title_text_view)
        return FragmentBtNotSubscribedBinding(root, submitApplicationButton)
    }

    override fun onBindingCreated(binding: FragmentBtNotSubscribedBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val subscribeClickHandler = SubscribeClickHandler(this)

        binding.submitApplicationButton.setOnClickAction(subscribeClickHandler)
    }

    override fun bindComponents() {
        super.bindComponents()

        // If stateLiveData is null, nothing is observed. Tying the observer to viewLifecycleOwner
        // ends updates when the view is destroyed. The binding is read again in each callback, and
        // the update is skipped while it is null.
        viewModel.stateLiveData?.observe(viewLifecycleOwner) { model ->
            if (model != null) {
                binding?.let { it.submitApplicationButton.updateModel(model, true) }
            }
        }
    }

    /**
     * Returns the same lazy instance, so a call here creates the view model if nothing has
     * accessed it yet.
     */
    override fun obtainViewModel(): BetaTestViewModel = viewModel
}
