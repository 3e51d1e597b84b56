/*
 * Inflates a ScrollViewBinding layout and adds no behaviour beyond BaseFragment. A
 * PlaceholderViewModel serves as its root component, and getScreen reports no Screen.
 */
package app.ui.errorPage

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.Screen
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.ScrollViewBinding
import app.uicore.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NeedAuthFragment : BaseFragment<ScrollViewBinding>() {

    private val viewModel: PlaceholderViewModel by viewModel()
    override fun getRootComponent() = viewModel
    override fun getScreen(): Screen? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollViewBinding {
        // The view is not attached here; the fragment manager adds the returned root.
        return ScrollViewBinding.inflate(inflater, container, false)
    }
}
