/*
 * Shows a TextWrapper message between two tappable texts: the first runs an authorization
 * navigation command and the third a registration command, both executed against this fragment.
 * The message comes from the arguments under ARG_MESSAGE and is read lazily when the binding is
 * created.
 */
package app.innerheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.TextTrioLayoutBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import app.util.setWrappedText
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel

class InnerHeaderTabNeedAuthFragment : BaseFragment<TextTrioLayoutBinding>() {

    companion object {
        private const val ARG_MESSAGE = "InnerHeaderTabNeedAuthFragment_message"
    }

    private val viewModel by viewModel<PlaceholderViewModel>()
    /**
     * requireArguments throws if no arguments were set, and the cast fails if the stored value is
     * not a TextWrapper.
     */
    private val message by lazy { requireArguments().getSerializable(ARG_MESSAGE) as TextWrapper }

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextTrioLayoutBinding {
        return TextTrioLayoutBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: TextTrioLayoutBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.firstText.setOnClickAction { AuthorizeNavCmd().execute(this) }
        // Registration starts with both nullable arguments null and the flag false.
        binding.thirdText.setOnClickAction { RegistrationNavCmd(null, null, false).execute(this) }

        binding.secondText.setWrappedText(message)
    }
}
