/*
 * Opens the held URL in a custom tab styled with the theme's primary color. It returns false when
 * there is no activity or the URL does not parse, and true once the tab activity has been started.
 * The fragment path forwards the fragment's activity into the activity path.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.appsflyer.R
import customtabs.TabColorScheme
import customtabs.TabIntent
import app.util.AndroidUtils
import app.util.parseUri

class ChromeTabNavCmd(private val url: String?) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Chrome tab (WebView ver 2)"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // A fragment that is not attached to an activity also ends here with false, before the URL
        // is parsed.
        if (activity == null) return false

        val uri = url.parseUri() ?: return false

        // colorPrimary is read from the calling activity's theme, so the tab follows that screen's
        // styling.
        val color = AndroidUtils.resolveThemeAttribute(R.attr.colorPrimary, activity)

        // Toolbar and navigation bar get an opaque color, the secondary and divider colors stay as resolved
        val tabColor = Color.BLACK or color
        val colorSchemes = TabColorScheme(tabColor, color, tabColor, color).toBundle()

        val builder = TabIntent.Builder()
        builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0)
        builder.shareState = 2
        builder.intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
        builder.colorSchemeBundle = colorSchemes

        val intent = builder.build().intent
        // The parsed URI is set as the data of the built intent, so the started activity opens
        // that address.
        intent.data = uri

        ContextCompat.startActivity(activity, intent, null)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }
}
