/*
 * Bottom-sheet dialog for entering a stake amount, backed by a BetAmountViewModel that is created
 * lazily in the fragment's own store and scope. createBinding inflates the layout and checks that
 * its required views exist. onBindingCreated wires the amount view, the buttons and the dialog
 * listeners. subscribeObservers feeds view-model state into the amount view and closes the dialog
 * on any event. Every close path hides the keyboard first, whether it comes from the close button,
 * cancel, dismiss or an event. amountBinder exists only from onBindingCreated until onDestroyView.
 */
package app.bet.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import app.ui.binding.AmountBinding2
import app.util.AndroidUtils
import app.util.setOnClickAction
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.widget.AmountView
import params.ParamsFactory
import scope.FragmentScopeProvider
import ui.amountview.AmountViewBinder
import app.viewmodel2.ScopedViewModels

class StakeDialogFragment : BaseBottomSheetDialog<AmountBinding2>() {

    var amountBinder: AmountViewBinder? = null

    /**
     * This is assigned in init but resolved only on the first read of viewModel. The lambdas below
     * therefore run at that read, not when the fragment is constructed.
     */
    val viewModelLazy: Lazy<BetAmountViewModel>

    init {
        // The screen the dialog was opened from is passed to the view model
        val screenArgsProvider = {
            val fromScreen = requireArguments().getSerializable("from_screen") as Screen
            ParamsFactory.create(fromScreen)
        }
        val fragmentProvider: () -> ViewModelStoreOwner = { this }
        // Builds the factory with the fragment as store owner and with its fragment scope. It
        // passes screen parameters read from the from_screen argument, which must be present and
        // must be a Screen, or the cast throws.
        val factoryProvider = {
            val owner = fragmentProvider()
            val scope = FragmentScopeProvider.scopeOf(this)
            ScopedViewModels.createScopedViewModel(owner, BetAmountViewModel::class, screenArgsProvider, scope)
        }
        viewModelLazy = createViewModelLazy(
            BetAmountViewModel::class,
            { fragmentProvider().viewModelStore },
            factoryProducer = factoryProvider
        )
    }

    /**
     * Before each lookup, missingId is set to the view about to be checked, so the exception names
     * the first absent view. For example, if amount_view is found but close_button is not, the
     * message gives the resource name of close_button.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AmountBinding2 {
        val view = inflater.inflate(R.layout.dialog_default_stake, container, false)
        // Tracks the first required view that is missing from the layout
        var missingId = R.id.amount_view
        val amountView = ViewBindings.findChildViewById<AmountView>(view, R.id.amount_view)
        if (amountView != null) {
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button)
            if (closeButton != null) {
                missingId = R.id.ok_button
                val okButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ok_button)
                if (okButton != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val root = view as ConstraintLayout
                    // The title is required in the layout but not kept in the binding
                    if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                        return AmountBinding2(root, amountView, closeButton, okButton)
                    }
                    missingId = R.id.title_text_view
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getScreen(): Screen =
        Screen.DEFAULT_STAKE

    override fun getViewModel(): BaseViewModel = viewModel

    override fun subscribeObservers() {
        super.subscribeObservers()
        // A null state is ignored, and the update is skipped when the binding is already gone.
        viewModel.state?.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                binding?.amountView?.setViewState(state.amountState)
            }
        })
        // Any non-null event closes the dialog, whatever its content, after hiding the keyboard.
        viewModel.event?.observe(viewLifecycleOwner, Observer { event ->
            if (event != null) {
                AndroidUtils.hideKeyboard(activity)
                dismissAllowingStateLoss()
            }
        })
        // Errors are bound only if onBindingCreated has already set amountBinder; otherwise
        // nothing is bound here.
        amountBinder?.bind(viewLifecycleOwner, viewModel.error)
    }

    override fun onBindingCreated(binding: AmountBinding2, savedInstanceState: Bundle?) {
        val amountView = binding.amountView
        amountBinder = AmountViewBinder(amountView)
        binding.okButton.setOnClickAction(StakeSubmitClick(this))
        // Reading viewModel here creates it through the lazy if it does not exist yet; the amount
        // view then reports its input to it.
        amountView.listener = viewModel
        amountView.focusAfterDelay(200L)

        binding.closeButton.setOnClickAction(StakeCloseClick(this))
        // These calls set the dialog's listeners, so the keyboard is hidden on every dismiss and
        // cancel. The dismiss listener then forwards to this fragment's onDismiss.
        dialog?.setOnDismissListener(StakeDismissListener(this))
        dialog?.setOnCancelListener(StakeCancelListener(this))
    }

    val viewModel: BetAmountViewModel
        get() = viewModelLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
        // The binder is dropped together with the view; the next onBindingCreated creates a new
        // one.
        amountBinder = null
    }

    companion object {
        const val defaultValue = 0
    }
}
