/*
 * Command that turns on biometric quick login only after the user passes a biometric prompt.
 * execute needs a FragmentActivity, builds a BiometricPrompt whose callbacks run on the main
 * executor, and shows it. Success saves the QuickLogin copy with biometricEnabled true and any
 * error saves it with false, so the stored flag follows how the prompt ended. As in the disable
 * command, the auth flow type picks the storage.
 */
package com.welteza.app.model.setting

import android.app.Activity
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.welteza.app.bet.R
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.QuickLogin
import java.util.concurrent.Executor

data class SBiometricQuickLoginEnableCmd(private val quickLogin: QuickLogin) : SNavCmd() {
    override val uniqueLabel: String = "Setting. Enable \"Biometric quick login\""

    override fun execute(activity: Activity?) {
        // BiometricPrompt needs a FragmentActivity, so a null activity or any other kind of
        // activity makes the command do nothing.
        val activity = activity as? FragmentActivity ?: return

        with(activity) close@{

            // До API 28 колбэки выполняются через Handler главного потока
            val executor: Executor = ContextCompat.getMainExecutor(this)

            val biometricPrompt = BiometricPrompt(this, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Every error, including the user's own cancel, stores biometricEnabled false
                    // before anything else happens.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        KoinHelper.run {
                            when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
                                AuthFlowType.OLD -> loginStorage.setQuickLogin(quickLogin.copy(biometricEnabled = false))
                                AuthFlowType.NEW -> authNewStorage.setQuickLogin(quickLogin.copy(biometricEnabled = false))
                            }
                        }

                        // A cancel through the negative button ends here quietly, while any other
                        // error shows errString in a long toast.
                        when (errorCode) {
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                return
                            }
                        }
                        Toast.makeText(this@close, errString, Toast.LENGTH_LONG).show()
                    }

                    // Only a successful authentication stores biometricEnabled true. A mere failed
                    // attempt calls neither override, so the prompt stays open and storage is
                    // untouched.
                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        KoinHelper.run {
                            when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
                                AuthFlowType.OLD -> loginStorage.setQuickLogin(quickLogin.copy(biometricEnabled = true))
                                AuthFlowType.NEW -> authNewStorage.setQuickLogin(quickLogin.copy(biometricEnabled = true))
                            }
                        }
                    }
                }
            )

            // The negative button text is set because the prompt builder rejects a missing one
            // when device credentials are not allowed.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.registration_of_biometrics))
                .setNegativeButtonText(getString(R.string.cancel))
                .build()

            biometricPrompt.authenticate(promptInfo)
        }
    }
}
