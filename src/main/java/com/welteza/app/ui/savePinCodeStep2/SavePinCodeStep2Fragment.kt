/*
 * Runs the second PIN code screen, where the user repeats the code chosen on step one. That code
 * arrives in the fragment arguments and is passed to a SavePinCodeStep2ViewModel as a Koin
 * parameter. The view model lives in this fragment's own store. Its pinCodeStateData status is
 * pushed into the pin code view, and key presses go to a SavePinCodeKeyListener that wraps this
 * fragment.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.savePinCodeStep2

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
import app.pincode2.SavePinCodeKeyListener
import app.pincode2.SavePinCodeStep2Args
import app.pincode2.SavePinCodeStep2ViewModel
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class SavePinCodeStep2Fragment : BaseFragment<SavePinCodeBinding>() {

    /**
     * The arguments are read on first use, so requireArguments throws IllegalStateException at
     * that point if the fragment was started without arguments.
     */
    private val args by lazy { SavePinCodeStep2Args.fromBundle(requireArguments()) }

    // The code entered on the first step is handed to the view model as a parameter
    val viewModel: SavePinCodeStep2ViewModel by run {
        // The lambda defers reading args until the factory runs. The factory runs only when the
        // store has no instance yet, so a view model kept across a configuration change keeps the
        // code it was first given.
        val parameters = { parametersOf(args.code) }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The null argument is the qualifier, so Koin resolves the unqualified definition and
        // passes args.code as its parameter.
        createViewModelLazy(
            SavePinCodeStep2ViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(SavePinCodeStep2ViewModel::class, getKoinScope(), null, parameters) }
        )
    }

    /**
     * As on step one, back always runs AuthFinishNavCmd and returns true, so it does not lead back
     * to step one.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SavePinCodeBinding =
        SavePinCodeBinding.inflate(inflater, container)

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen = Screen.SAVE_PIN_CODE_STEP_2

    override fun bindComponents() {
        super.bindComponents()

        // If pinCodeStateData is null, nothing is observed. Null values are ignored, and binding?.
        // skips updates when no binding is present.
        viewModel.pinCodeStateData?.observe(viewLifecycleOwner, Observer {
            it?.let { data ->
                binding?.pinCodeView?.applyViewState(data.getStatus())
            }
        })
    }

    override fun onBindingCreated(binding: SavePinCodeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.repeat_pin_code.toTextWrapper()))
        // The listener is given this fragment, so key input reaches the screen through it.
        binding.pinCodeView.listener = SavePinCodeKeyListener(this)
    }
}
