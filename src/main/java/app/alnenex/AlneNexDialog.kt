/*
 * A bottom sheet that takes an amount for a plus or minus step, picked by the "bet_step_type"
 * argument, and hands it to a view model built from the "from_screen" argument and that type. The
 * amount view reports its input straight to the view model, and tapping the label calls
 * applyAlneNex. Any non-null event from the view model closes the sheet, while amount view state
 * and validation errors flow back into the amount view.
 */
package app.alnenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.binding.AmountBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.amountview.AmountViewBinder

class AlneNexDialog : BaseBottomSheetDialog<AmountBinding>() {

    /**
     * Read lazily on first use; the cast throws if the argument is absent or of another type.
     */
    private val alneNexType by lazy { requireArguments().getSerializable("bet_step_type") as AlneNexType }

    private val viewModel: AlneNexViewModel by viewModel {
        parametersOf(
            requireArguments().getSerializable("from_screen") as Screen,
            alneNexType
        )
    }
    private var amountBinder: AmountViewBinder? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AmountBinding {
        return AmountBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getScreen(): Screen = when (alneNexType) {
            AlneNexType.PLUS -> Screen.BET_STEP_PLUS_DIALOG
            AlneNexType.MINUS -> Screen.BET_STEP_MINUS_DIALOG
        }

    override fun subscribeObservers() {
        super.subscribeObservers()
        viewModel.events?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                dismissAllowingStateLoss()
            }
        })
        viewModel.amountViewState?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding?.amount?.setViewState(it)
            }
        })
        // The safe call skips binding when onBindingCreated has not yet set amountBinder, so
        // validation errors only reach the view if the binding is created before observers
        // subscribe.
        amountBinder?.bind(viewLifecycleOwner, viewModel.validationErrorState)
    }

    override fun onBindingCreated(binding: AmountBinding, savedInstanceState: Bundle?) = with(binding) {
        amountBinder = AmountViewBinder(amount)
        label.setOnClickAction {
            viewModel.applyAlneNex()
        }
        // The view model itself is the listener, so amount input goes to it with no step in
        // between.
        amount.listener = viewModel
        amount.focusAfterDelay(FOCUS_DELAY)
        icon.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the binder holds the amount view, which must not outlive the dialog's
        // view.
        amountBinder = null
    }

    private companion object {
        private const val FOCUS_DELAY = 200L
    }
}
