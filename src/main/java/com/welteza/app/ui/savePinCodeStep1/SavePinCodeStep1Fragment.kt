/*
 * Runs the first PIN code screen, where the user creates a code. The fragment lazily creates a
 * PinCodeViewModel in its own view model store, and a Koin factory from the fragment's scope
 * builds it. Each state the view model publishes is passed to the pin code view. Once the binding
 * exists, the toolbar title goes to the activity and key input goes to a PinCodeInputListener that
 * wraps this fragment.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.savePinCodeStep1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.SavePinCodeBinding
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.pincode.PinCodeInputListener
import app.pincode.PinCodeViewModel
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class SavePinCodeStep1Fragment : BaseFragment<SavePinCodeBinding>() {

    // The fragment is the view model store owner; the factory comes from the fragment's scope
    val viewModel: PinCodeViewModel by run {
        // Returning the fragment itself ties the view model to this fragment's lifetime, so it is
        // not shared with the activity or with other fragments.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // Nothing is built until viewModel is first read, so the Koin scope is looked up at that
        // moment and not when the fragment is constructed.
        createViewModelLazy(
            PinCodeViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(PinCodeViewModel::class, getKoinScope()) }
        )
    }

    /**
     * Back on this step always runs AuthFinishNavCmd and always reports true.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SavePinCodeBinding =
        SavePinCodeBinding.inflate(inflater, container)

    /**
     * Reading viewModel here creates it if it does not exist yet.
     */
    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen = Screen.SAVE_PIN_CODE_STEP_1

    override fun bindComponents() {
        super.bindComponents()

        // If state is null, no observer is attached and the view never updates. Null emissions are
        // skipped, and observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.state?.observe(viewLifecycleOwner, Observer {
            it?.let { state ->
                binding?.pinCodeView?.applyViewState(state.getPinState())
            }
        })
    }

    override fun onBindingCreated(binding: SavePinCodeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.create_pin_code.toTextWrapper()))
        binding.pinCodeView.listener = PinCodeInputListener(this)
    }
}
