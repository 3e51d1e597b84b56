/*
 * Routes an incoming deep link from the splash activity to MainActivity. handle parses the URI
 * into a NavCmd with deepLinkAnalyzer. Force-update and support commands go straight to the main
 * screen. All other commands are routed by their zone and by userRepository.isAuthorized.
 * Depending on the case, MainActivity either receives the URI itself, or starts with none and the
 * command then executes against the same activity.
 */
package app.deeplink2

import android.app.Activity
import android.net.Uri

import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.ForceUpdateCmd
import com.welteza.app.model.navCmd.IxreRen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.BaseActivity

import app.repository.UserRepository2

import deeplink.DeepLinkAnalyzer
import deeplink.DeepLinkHandler

import koin.KoinComponent

class DeepLinkNavigator(
    splashActivity: BaseActivity<*>,
    val userRepository: UserRepository2,
    val deepLinkAnalyzer: DeepLinkAnalyzer
) : DeepLinkHandler, KoinComponent {

    val activity: Activity = splashActivity


    override fun handle(uri: Uri?, args: Map<String, String>): Boolean {
        // handle returns false only here and when parsing yields null; every other path returns
        // true.
        if (uri == null) return false

        val navCmd = deepLinkAnalyzer.parse(uri) ?: return false

        // This is checked before the zone, so it applies whether or not the user is authorized,
        // and it sends forceUpdateLink rather than the incoming uri.
        if (navCmd is ForceUpdateCmd) {
            MainActivity.Launcher.startMainScreen(activity, Uri.parse(deepLinkAnalyzer.forceUpdateLink()))
            return true
        }

        if (navCmd is SupportNavCmd || navCmd is SupportChatNavCmd) {
            MainActivity.Launcher.startMainScreen(activity, uri)
            return true
        }

        // Any zone other than AUTH and NOT_AUTH launches nothing, yet handle still returns true.
        when (navCmd.zone) {
            NavCmd.Zone.AUTH -> {
                if (userRepository.isAuthorized()) {
                    if (navCmd is IxreRen) {
                        MainActivity.Launcher.startMainScreen(activity, uri)
                    } else {
                        MainActivity.Launcher.startMainScreen(activity, null)
                        navCmd.execute(activity, args)
                    }
                } else {
                    MainActivity.Launcher.startMainScreen(activity, null)
                    // For a logged-out user in the AUTH zone, the main screen starts first and the
                    // original uri then travels inside AuthorizeNavCmd.
                    AuthorizeNavCmd(deepLink = uri).execute(activity, args)
                }
            }

            NavCmd.Zone.NOT_AUTH -> {
                if (navCmd is IxreRen) {
                    MainActivity.Launcher.startMainScreen(activity, uri)
                } else {
                    MainActivity.Launcher.startMainScreen(activity, null)
                    navCmd.execute(activity, args)
                }
            }

            else -> {
            }
        }

        return true
    }
}
