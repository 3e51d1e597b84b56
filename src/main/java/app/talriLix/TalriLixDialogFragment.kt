/*
 * Bottom sheet that inflates DialogTalriLixBinding, reports the bet error dialog screen and uses
 * BalanceViewModel as its view model. Its history button opens history through the base class and
 * dismisses the sheet, while its Lottie animation loops.
 */
package app.talriLix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.balance.BalanceViewModel
import app.ui.bottomsheet.HistoryBottomSheet
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import com.welteza.app.bet.databinding.DialogTalriLixBinding
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TalriLixDialogFragment : HistoryBottomSheet<ViewBinding>(){

    private val viewModel: BalanceViewModel by viewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false, so the returned root is not yet added to the container.
        return DialogTalriLixBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getScreen(): Screen {
        return Screen.BET_ERROR_DIALOG
    }

    override fun onBindingCreated(
        binding: ViewBinding,
        savedInstanceState: Bundle?
    ) {
        // Holds because createBinding always returns DialogTalriLixBinding; changing that layout
        // would make this cast fail.
        binding as DialogTalriLixBinding

        binding.historyButton.setOnClickAction {
            openHistoryAndDismiss()
        }
        // A repeat count of -1 is Lottie's infinite value, so the animation loops for as long as
        // the view is shown.
        binding.lottieAnimationView.setRepeatCount(-1)
    }

}
