package deeplink

import android.net.Uri
import com.welteza.app.model.navCmd.NavCmd

/**
 * Turns a deep link into the command that opens its screen, and builds the app's own links.
 * DeepLinkRouter (with DeepLinkHandler's routes) implements it.
 */
interface DeepLinkAnalyzer {
    val appScheme: String

    fun parse(uri: Uri?): NavCmd?

    /** The form most callers use for [parse]. */
    fun analyze(uri: Uri?): NavCmd? = parse(uri)

    fun matchLink(id: Long): String

    fun registrationLink(promoCode: String?): String

    fun forceUpdateLink(): String

    fun buildProxyUrl(url: String): String
}
