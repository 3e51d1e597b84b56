/*
 * Resolves a link into a navigation command and runs it with the caller's args unchanged. It
 * returns false for a null link, a link that does not parse, or a SilenceNavCmd. It returns true
 * after sending an unauthorized user with an AUTH-zone command to AuthorizeNavCmd. In every other
 * case it returns true only if executing yields Boolean true.
 */
package deeplink

import android.app.Activity
import android.net.Uri
import app.repository.UserRepository2
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SilenceNavCmd
import com.welteza.app.uiCore.BaseActivity

class DeepLinkHandler2(
    activity: BaseActivity<*>,
    private val userRepository: UserRepository2,
    private val deepLinkAnalyzer: DeepLinkAnalyzer
) : DeepLinkHandler {

    private val activity: Activity = activity

    override fun handle(uri: Uri?, args: FragmentArgs): Boolean {
        if (uri == null) return false
        val cmd = deepLinkAnalyzer.parse(uri) ?: return false

        return when {
            cmd is SilenceNavCmd -> {
                cmd.execute(activity, args)
                false
            }
            cmd.zone == NavCmd.Zone.AUTH && !userRepository.isAuthorized() -> {
                AuthorizeNavCmd(false, uri, false).execute(activity, args)
                true
            }
            else -> {
                ((cmd.execute(activity, args) as? Boolean) == true)
            }
        }
    }
}
