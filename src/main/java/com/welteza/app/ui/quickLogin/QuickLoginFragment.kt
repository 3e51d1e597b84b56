/*
 * Runs the PIN entry screen for quick login, with optional biometric sign-in. The view model's
 * pin-code states are rendered into the PIN view, and the title is clickable only while the state
 * is normal. Any non-null event from the view model starts the biometric prompt. That prompt
 * exists only between onBindingCreated and onDestroyView, so an event outside that window does
 * nothing. The title text depends on the auth flow type and the stored last-login type, and the
 * title clicks and PIN input go to helper objects built with this fragment.
 */
package com.welteza.app.ui.quickLogin

import app.support.chat.ToolbarActivityModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.welteza.app.bet.R
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.LastLogin
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.PinCodeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.quicklogin.AuthorizeClickHandler
import app.quicklogin.BiometricAuthCallback
import app.quicklogin.PinCodeListener
import app.quicklogin.QuickLoginViewModel
import app.livechat2.QuickLoginAuthStorage
import app.livechat2.QuickLoginStorage
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTextResId

class QuickLoginFragment : BaseFragment<PinCodeBinding>() {

    /**
     * Nullable because it is created with the view and cleared with it. A null value turns
     * authenticate requests into no-ops.
     */
    private var biometricPrompt: BiometricPrompt? = null

    private val lastLoginRepository: QuickLoginStorage by inject()
    private val qlToA: QuickLoginAuthStorage by inject()

    /**
     * Lazy, so getString runs only once the fragment is attached. BiometricPrompt requires a
     * negative button when device-credential fallback is not allowed.
     */
    private val promptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.authorization))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
    }

    val viewModel: QuickLoginViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PinCodeBinding {
        return PinCodeBinding.inflate(inflater, parent, false)
    }

    override fun getRootComponent(): BaseViewModel {
        return viewModel
    }

    override fun getScreen(): Screen {
        return Screen.QUICK_LOGIN
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the prompt, which holds this fragment and its callback, once the view is gone.
        biometricPrompt = null
    }

    override fun bindComponents() {
        super.bindComponents()

        // A null state, or a missing binding, skips the update.
        viewModel.state?.observe(viewLifecycleOwner, Observer { pinCodeStateSource ->
            pinCodeStateSource?.let {
                binding?.apply {
                    pinCodeView.applyViewState(it.buildState())
                    titleView.setClickableIfChanged(it.isNormal())
                }
            }
        })

        viewModel.event?.observe(viewLifecycleOwner, Observer { event ->
            event ?: return@Observer

            // The event's content is not inspected, so any non-null event starts authentication.
            biometricPrompt?.authenticate(promptInfo)
        })
    }

    override fun onBindingCreated(binding: PinCodeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(ToolbarActivityModel(R.string.enter_pin_code.toTextWrapper()))

        // Without an activity no prompt is created, and later events are ignored.
        activity?.let { activity ->
            val executor = ContextCompat.getMainExecutor(activity)

            // The main executor makes the callback run on the UI thread.
            biometricPrompt = BiometricPrompt(this, executor, BiometricAuthCallback(this))
        }

        val authFlowType = settings.localeConfig.authSettings.resolveAuthFlowType()
        // For example, the OLD flow with a last login of WITH_SMS shows login_via_sms. The NEW
        // flow always shows login_via_password, whatever type is stored.
        val titleId = when (authFlowType) {
            AuthFlowType.OLD -> {
                // Used as an expression, this when must cover every LastLogin.Type, so adding a
                // type breaks compilation until it is handled here.
                when (lastLoginRepository.getLastLoginType()) {
                    LastLogin.Type.WITH_SMS -> R.string.login_via_sms
                    LastLogin.Type.WITH_PASSWORD -> R.string.login_via_password
                }
            }
            AuthFlowType.NEW -> R.string.login_via_password
        }
        binding.titleView.setTextResId(titleId)
        binding.titleView.setOnClickAction(AuthorizeClickHandler(this))
        binding.pinCodeView.listener = PinCodeListener(this)
    }
}
