/*
 * Navigation command that chooses the actual login command at run time and hands execution to it.
 * The remote locale config picks the old or the new auth flow. The old flow chooses SMS or
 * password login from the last login type in storage. The new flow opens the new auth screen with
 * a tab and a prefilled value taken from the last saved credential. A fresh target command is
 * built on every execute call, so the choice always follows the current settings and storage.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.net.Uri

import androidx.fragment.app.Fragment

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.AuthNewBundle
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LastLogin

import app.authnew.AuthTab

class AuthorizeNavCmd(
    private val asRoot: Boolean = false,
    private val deepLink: Uri? = null,
    private val fromBackStack: Boolean = false
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Auth. Login (system decides)"

    private fun createNavCmd(): NavCmd {
        return when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
            AuthFlowType.OLD -> {
                when (KoinHelper.loginStorage.getLastLoginType()) {
                    LastLogin.Type.WITH_SMS -> {
                        SmsAuthNavCmd(
                            asRoot,
                            deepLink,
                            null,
                            fromBackStack,
                            false
                        )
                    }
                    LastLogin.Type.WITH_PASSWORD -> {
                        LoginViaPasswordNavCmd(
                            asRoot,
                            deepLink,
                            fromBackStack
                        )
                    }
                }
            }
            AuthFlowType.NEW -> {
                val lastAuthInfo = KoinHelper.authNewStorage.getLastAuthInfo()
                val credential = lastAuthInfo?.authCredential

                // Example: a saved EMAIL credential opens the LOGIN tab prefilled with its
                // uiValue, and with no saved info the PHONE tab opens with a null value.
                val bundle = AuthNewBundle(
                    when (credential) {
                        is AuthCredential.LOGIN,
                        is AuthCredential.EMAIL -> AuthTab.LOGIN
                        is AuthCredential.PHONE,
                        null -> AuthTab.PHONE
                    },
                    credential?.uiValue
                )
                AuthNewNavCmd(bundle)
            }
        }
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // The chosen command's result is returned unchanged.
        return createNavCmd().execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return createNavCmd().execute(fragment, args)
    }
}
