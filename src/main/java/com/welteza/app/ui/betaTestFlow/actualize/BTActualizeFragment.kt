/*
 * Shows the beta-test actualize screen and switches its error view, progress bar and need-auth
 * view to match the BTActualizeState that BTActualizeViewModel publishes. Koin creates the view
 * model with args.needUpdate, and the base class reaches it through obtainViewModel.
 * bindComponents observes the state. onBindingCreated makes this fragment the error view's action
 * listener, so the error view's nav actions arrive in onNavAction.
 */
package com.welteza.app.ui.betaTestFlow.actualize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs
import ui.betatestflow.BetaTestBaseFragment
import ui.betatestflow.BetaTestViewModel
import app.ui.binding.ErrorAuthBinding
import com.welteza.app.model.Screen
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.setVisibleOrGone

class BTActualizeFragment : BetaTestBaseFragment<ErrorAuthBinding>(), NavActionHandler {
    /**
     * The arguments bundle is read lazily, on first access, which happens when the viewModel
     * delegate builds its parameters.
     */
    private val args by lazy { BTNotSubscribedFragmentArgs.fromBundle(safeArguments) }

    override fun getScreen(): Screen =
        Screen.BT_ACTUALIZE

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ErrorAuthBinding.inflate(inflater, container, false)

    /**
     * The viewModel property declared below is a delegate, so it is resolved on its first access,
     * whether that comes from here or from bindComponents.
     */
    override fun obtainViewModel(): BetaTestViewModel = viewModel
    /**
     * args.needUpdate is handed to the view model's constructor through Koin parameters.
     */
    private val viewModel: BTActualizeViewModel by viewModel { parametersOf(args.needUpdate) }

    override fun bindComponents() {
        super.bindComponents()
        // A null state is ignored, so the views keep whatever the previous state showed.
        viewModel.state?.observe(viewLifecycleOwner) { state ->
            if (state != null) binding?.updateUI(state)
        }
    }

    override fun onBindingCreated(binding: ErrorAuthBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.errorView.actionListener = this
        binding.needAuthView.activity = activity
    }

    private fun ErrorAuthBinding.updateUI(state: BTActualizeState) {
        val needAuthView = needAuthView
        val progressBar = progress
        val errorView = errorView

        // The when covers every subclass of the sealed BTActualizeState, and each branch shows
        // exactly one of the three views and hides the other two.
        when (state) {
            is BTActualizeState.Error -> {
                errorView.setVisibleOrGone(true)
                errorView.render(state.viewState)

                progressBar.setVisibleOrGone(false)
                needAuthView.setVisibleOrGone(false)
            }
            is BTActualizeState.Loading -> {

                errorView.setVisibleOrGone(false)

                progressBar.setVisibleOrGone(true)
                needAuthView.setVisibleOrGone(false)
            }
            is BTActualizeState.Unauthorized -> {
                errorView.setVisibleOrGone(false)
                progressBar.setVisibleOrGone(false)

                needAuthView.setVisibleOrGone(true)
            }
        }
    }

    override fun onNavAction(action: NavAction) {
        // The trailing lambda marks the repository inactive. handleNavAction decides whether and
        // when it runs, using DEFAULT_ARG and this fragment.
        handleNavAction(action, DEFAULT_ARG, this) {
            viewModel.betaTestRepository.setActive(false)
        }
    }

    private companion object {
        /**
         * It has the same value as the constant of the same name in BTActualizeViewModel.
         */
        const val DEFAULT_ARG = 4100
    }
}
