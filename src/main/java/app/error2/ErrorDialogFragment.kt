/*
 * Shows an error state in a bottom sheet dialog and routes the error view's button actions back
 * through this fragment. On first use it reads an ErrorViewState from the fragment arguments and
 * appends a close action to each button's action. It renders that state and then receives clicks
 * through onNavAction. Navigation commands go to the shared NavCmdSink before the appended close
 * action dismisses the dialog.
 */
package app.error2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.contract.NavCmdSink
import app.error3.ErrorViewState
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.toActionList
import app.impl.NavCmdPipeline
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.ErrorStateBinding
import app.uicore.BaseBottomSheetDialog
import app.util.AndroidUtils
import app.util.setOnClickAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.UITheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class ErrorDialogFragment : BaseBottomSheetDialog<ErrorStateBinding>(), NavActionHandler {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Resolved from Koin on first access as a NavCmdPipeline but used only through the NavCmdSink
     * contract, and created once even under concurrent access.
     */
    private val eventSender: NavCmdSink by inject<NavCmdPipeline>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Evaluated lazily on first access, so the "error_view_state" argument must be set before
     * onBindingCreated runs. Either !! throws if the bundle or the entry is missing.
     */
    private val errorViewState: ErrorViewState by lazy {
        // From API 33 the typed getSerializable overload is used, while older versions fall back
        // to the deprecated untyped call plus a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments!!.getSerializable("error_view_state", ErrorViewState::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            arguments!!.getSerializable("error_view_state") as ErrorViewState
        }
    }

    private val dialogViewModel: PlaceholderViewModel by viewModel()

    override fun getThemeStyle(uiTheme: UITheme): Int {
        return when (uiTheme) {
            UITheme.LIGHT -> {
                R.style.BottomSheetDialogNoKeyboard_Light
            }
            UITheme.DARK -> {
                R.style.BottomSheetDialogNoKeyboard_Dark
            }
            UITheme.SYSTEM -> {
                // SYSTEM is resolved at call time from the current night mode, and requireContext
                // throws if the fragment is not attached.
                if (AndroidUtils.isDarkTheme(requireContext())) {
                    R.style.BottomSheetDialogNoKeyboard_Dark
                } else {
                    R.style.BottomSheetDialogNoKeyboard_Light
                }
            }
        }
    }

    override fun getViewModel(): PlaceholderViewModel = dialogViewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ErrorStateBinding =
        ErrorStateBinding.inflate(inflater, parent, false)

    override fun onBindingCreated(binding: ErrorStateBinding, savedInstanceState: Bundle?) {
        // Every button action is followed by action 4101, which closes the dialog
        val dialogViewState = errorViewState.copy(
            primaryButtonAction = listOfNotNull(errorViewState.primaryButtonAction, NavAction.ById(4101)).toActionList(),
            secondaryButtonAction = listOfNotNull(errorViewState.secondaryButtonAction, NavAction.ById(4101)).toActionList(),
            tertiaryButtonAction = listOfNotNull(errorViewState.tertiaryButtonAction, NavAction.ById(4101)).toActionList()
        )
        // listOfNotNull drops a missing action, so a button with no action still ends up carrying
        // just the close action, for example [ById(4101)].
        with(binding) {
            errorView.render(dialogViewState)

            // All button clicks from the error view come back to onNavAction on this fragment.
            errorView.setActionListener(this@ErrorDialogFragment)
            // The icon closes the dialog directly, without going through onNavAction.
            iconImage.setOnClickAction {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // The sheet opens fully expanded, not at the collapsed peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onNavAction(action: NavAction) {
        // ActionList entries are handled recursively in list order, so for [ByNavCmd(x),
        // ById(4101)] navigation is sent before the dialog is dismissed. ById values other than
        // 4101 and any other action type are ignored.
        when (action) {
            is NavAction.ById -> {
                if (action.id == 4101) {
                    dismissAllowingStateLoss()
                }
            }
            is NavAction.ByNavCmd<*> -> {
                eventSender.navigate(action.navCmd)
            }
            is NavAction.ActionList -> action.list.forEach { onNavAction(it) }
            else -> Unit
        }
    }
}
