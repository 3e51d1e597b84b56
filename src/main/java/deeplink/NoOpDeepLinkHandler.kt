/*
 * Handler that ignores every link and always returns false.
 */
package deeplink

import android.net.Uri

object NoOpDeepLinkHandler : DeepLinkHandler {
    override fun handle(uri: Uri?, args: FragmentArgs): Boolean = false
}
