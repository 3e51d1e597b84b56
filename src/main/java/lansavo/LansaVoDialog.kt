/*
 * Amount-entry bottom-sheet dialog built on BaseBottomSheetDialog, with a LansaVoViewModel keyed
 * by the caller's screen. createBinding inflates the layout and wraps it in AmountRowBinding.
 * onBindingCreated wires the amount view, the submit and close taps, and the dismiss and cancel
 * listeners. subscribeObservers pushes view-model state into the amount view, closes the dialog on
 * any event, and routes error and shake signals through an AmountViewBinder. That binder exists
 * only from onBindingCreated until onDestroyView.
 */
package lansavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.AmountRowBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.hideKeyboard
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.widget.AmountView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.amountview.AmountViewBinder

class LansaVoDialog : BaseBottomSheetDialog<ViewBinding>() {

    private var amountViewBinder: AmountViewBinder? = null

    override fun getScreen(): Screen {
        return Screen.DEFAULT_FAST_BET
    }

    /**
     * Created lazily on first access; requireArguments throws if no arguments were set, and the
     * cast fails unless "from_screen" holds a Screen.
     */
    private val viewModel: LansaVoViewModel by viewModel {
        parametersOf(requireArguments().getSerializable("from_screen") as Screen)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Checks the four required children in the order amount_view, close_button, ok_button,
     * title_text_view; for example, with the ok button absent, missingId is ok_button and the
     * thrown exception names that resource.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_default_fast_bet, container, false)
        // id of the first required child view that is missing
        var missingId = R.id.amount_view
        val amountView = ViewBindings.findChildViewById<AmountView>(view, R.id.amount_view)
        if (amountView != null) {
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button)
            if (closeButton != null) {
                missingId = R.id.ok_button
                val okButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ok_button)
                if (okButton != null) {
                    // The root must be a ConstraintLayout, otherwise this cast throws.
                    val layout = view as ConstraintLayout
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) != null) {
                        return AmountRowBinding(layout, amountView, closeButton, okButton)
                    }
                    missingId = R.id.title_text_view
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        viewModel.stateLiveData?.observe(viewLifecycleOwner, { state ->
            state ?: return@observe

            (binding as AmountRowBinding?)?.amountView?.setViewState(state.viewState)
        })

        // Any non-null event, whatever its content, closes the dialog; dismissAllowingStateLoss
        // still works after state has been saved.
        viewModel.events?.observe(viewLifecycleOwner, { event ->
            event ?: return@observe

            hideKeyboard(activity)
            dismissAllowingStateLoss()
        })

        // Does nothing if onBindingCreated has not yet created the binder.
        amountViewBinder?.bind(viewLifecycleOwner, viewModel.errorMessage)
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        with(binding as AmountRowBinding) {
            amountViewBinder = AmountViewBinder(amountView)

            labelText.setOnClickAction { viewModel.submitBet() }
            // The view model receives the amount view's callbacks.
            amountView.listener = viewModel
            amountView.focusAfterDelay(delay = 200L)

            iconImage.setOnClickAction {
                hideKeyboard(activity)
                dismissAllowingStateLoss()
            }
        }

        dialog?.setOnDismissListener(DismissListener(this))
        dialog?.setOnCancelListener(CancelListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binder so it no longer holds the destroyed view's AmountView.
        amountViewBinder = null
    }
}
