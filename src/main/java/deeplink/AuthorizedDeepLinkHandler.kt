/*
 * Turns a link into a navigation command and runs it in the activity. A null or unparsable link
 * returns false. A SilenceNavCmd runs and returns false. A command in the AUTH zone, when the user
 * is not authorized, is replaced by AuthorizeNavCmd carrying the link and returns true. Any other
 * command returns true only when executing it yields Boolean true.
 */
package deeplink

import android.app.Activity
import android.net.Uri
import app.repository.UserRepository2
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.IxreRen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SilenceNavCmd
import com.welteza.app.uiCore.BaseActivity

class AuthorizedDeepLinkHandler(
    activity: BaseActivity<*>,
    private val userRepository: UserRepository2,
    private val deepLinkAnalyzer: DeepLinkAnalyzer
) : DeepLinkHandler {

    private val activity: Activity = activity

    override fun handle(uri: Uri?, args: FragmentArgs): Boolean {
        if (uri == null) return false
        val cmd = deepLinkAnalyzer.parse(uri) ?: return false

        // Main screen arguments, overridden by the given ones
        val newArgs = IxreRen.wrapArguments(null, true, null) + args
        return when {
            cmd is SilenceNavCmd -> {
                cmd.execute(activity, newArgs)
                false
            }
            // The original uri is passed on to AuthorizeNavCmd, and the arguments with it.
            cmd.zone == NavCmd.Zone.AUTH && !userRepository.isAuthorized() -> {
                AuthorizeNavCmd(false, uri, false).execute(activity, newArgs)
                true
            }
            else -> {
                ((cmd.execute(activity, newArgs) as? Boolean) == true)
            }
        }
    }
}
