package deeplink

import android.net.Uri

/** Arguments handed on with a deep link to the command that opens it. */
typealias FragmentArgs = Map<String, String>

/**
 * What an activity does with a deep link (BaseActivity.createRouter): true when the link was taken
 * and its screen opened.
 */
interface DeepLinkHandler {
    fun handle(uri: Uri?, args: FragmentArgs = emptyMap()): Boolean
}
