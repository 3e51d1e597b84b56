/*
 * Bottom sheet dialog with close, contact support and refresh data buttons. Each button dismisses
 * the dialog with dismissAllowingStateLoss. The support and refresh buttons first execute a
 * navigation command with the dialog itself as argument. A PlaceholderViewModel obtained from Koin
 * is passed to the base class through getViewModel.
 */
package tornemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.bet.databinding.DialogTorneMexBinding
import com.welteza.app.model.navCmd.ResolveDalriDexIdentNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import app.ui.balance.PlaceholderViewModel
import app.uicore.BaseBottomSheetDialog
import app.util.setOnClickAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class TorneMexDialog : BaseBottomSheetDialog<DialogTorneMexBinding>() {

    private val dialogViewModel by viewModel<PlaceholderViewModel>()
    /**
     * The support command is created on the first support click and reused for later clicks on the
     * same dialog instance.
     */
    private val navCmd by lazy {
        SupportNavCmd()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTorneMexBinding {
        return DialogTorneMexBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): PlaceholderViewModel = dialogViewModel

    override fun onBindingCreated(binding: DialogTorneMexBinding, savedInstanceState: Bundle?) {

        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }

        binding.contactSupportButton.setOnClickAction {
            navCmd.execute(this)
            dismissAllowingStateLoss()
        }

        binding.refreshDataButton.setOnClickAction {
            // The command runs before the dismiss call, in the same order as the support button.
            ResolveDalriDexIdentNavCmd.execute(this)
            dismissAllowingStateLoss()
        }

    }
}
