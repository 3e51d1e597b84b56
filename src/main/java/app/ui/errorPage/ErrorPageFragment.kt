/*
 * Shows an error view built from an ErrorViewState passed in the fragment arguments. The view's
 * actions go through ErrorPageActionForwarder, which passes them on to the parent fragment when
 * that parent is a NavActionHandler.
 */
package app.ui.errorPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.Screen
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.ScrollErrorBinding
import app.uicore.BaseFragment
import app.error3.ErrorViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorPageFragment : BaseFragment<ScrollErrorBinding>() {

    private val viewModel: PlaceholderViewModel by viewModel()
    override fun getRootComponent() = viewModel
    override fun getScreen(): Screen? = null

    /**
     * Read lazily on first use in onBindingCreated; the cast throws if the argument is missing or
     * has another type.
     */
    private val errorViewState: ErrorViewState by lazy {
        safeArguments.getSerializable("ErrorPageFragment_errorViewState") as ErrorViewState
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollErrorBinding {
        // The view is not attached here, because the fragment manager adds the returned root.
        return ScrollErrorBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ScrollErrorBinding, saveState: Bundle?) {
        super.onBindingCreated(binding, saveState)

        binding.errorView.render(errorViewState)
        // The listener is set after render, so actions reach the parent fragment through the
        // forwarder.
        binding.errorView.actionListener = ErrorPageActionForwarder(this)
    }
}
