/*
 * Checks whether a banner or link can be acted on, and converts links into navigation commands by
 * link type. Deep links go through the hosting BaseActivity's router, web-view links become
 * WebViewNavCmd and external links become an ACTION_VIEW target. handleLink only reports
 * availability and does not navigate.
 */
package app.stake.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.util.findActivity
import app.util.getStringOrEmpty
import app.util.parseUri
import com.welteza.app.bet.R
import com.welteza.app.model.Banner
import com.welteza.app.model.Link
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.BaseActivity

object LinkNavigator {
    fun handleBannerClick(banner: Banner?, context: Context): Boolean = when (val link = banner?.link) {
        null -> false
        else -> handleLink(link, context)
    }

    fun handleLink(link: Link?, context: Context): Boolean = when (link?.type) {
        null -> false
        Link.Type.DEEP_LINK -> {
            // Activity must be tested before ContextWrapper because an Activity is itself a
            // ContextWrapper. Any context that does not resolve to a BaseActivity becomes null,
            // and the link counts as unhandled.
            val activity = when (context) {
                is Activity -> context
                is ContextWrapper -> findActivity(context)
                else -> null
            } as? BaseActivity<*>
            activity?.router?.analyze(link.valueUri) != null
        }
        // Web-view links are accepted without any check on their URL.
        Link.Type.WEB_VIEW -> true
        Link.Type.EXTERNAL -> {
            val url = link.valueString
            if (url.isNullOrEmpty()) {
                false
            } else {
                val chooserTitle = context.getStringOrEmpty(R.string.choose_app)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = url.parseUri()
                }
                // A null or empty URL is rejected first. Otherwise the result is true only if some
                // activity resolves the chooser built around the parsed URL.
                Intent.createChooser(intent, chooserTitle)
                    .resolveActivity(context.packageManager) != null
            }
        }
    }

    fun toNavCmd(link: Link?, context: Context?): NavCmd? = when (link?.type) {
        null -> null
        Link.Type.DEEP_LINK -> {
            val activity = when (context) {
                is Activity -> context
                is ContextWrapper -> findActivity(context)
                else -> null
            } as? BaseActivity<*>
            activity?.router?.analyze(link.valueUri)
        }
        // Web-view commands take the link title, or the R.string.more text when the title is null
        // or blank.
        Link.Type.WEB_VIEW -> WebViewNavCmd(
            url = link.valueString,
            title = link.title?.takeIf { it.isNotBlank() }?.toTextWrapper()
                ?: R.string.more.toTextWrapper()
        )
        Link.Type.EXTERNAL -> ExternalLinkNavCmd(link.valueString)
    }
}
