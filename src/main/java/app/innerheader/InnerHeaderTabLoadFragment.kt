/*
 * Inflates a bare frame container and adds no behaviour of its own, giving BaseFragment a
 * Koin-provided PlaceholderViewModel as root component and reporting no screen.
 */
package app.innerheader

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.FrameContainerBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

class InnerHeaderTabLoadFragment : BaseFragment<FrameContainerBinding>() {

    private val viewModel by viewModel<PlaceholderViewModel>()

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameContainerBinding {
        return FrameContainerBinding.inflate(inflater, container, false)
    }
}
