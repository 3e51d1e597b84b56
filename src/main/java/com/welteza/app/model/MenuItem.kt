/*
 * Describes one configurable menu entry and resolves its label and navigation target when they are
 * used. The label prefers the language-map text for the current language, then a string resource.
 * Navigation prefers the link, routed through the hosting activity's router, and otherwise falls
 * back to a web view.
 */
package com.welteza.app.model

import android.content.Context
import android.content.ContextWrapper
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.BaseActivity
import java.io.Serializable
import app.util.getStringOrEmpty
import app.util.nullIfEmpty
import app.util.parseUri

data class MenuItem(
    val key: String,
    val enabled: Boolean,
    val order: Int,
    // link, if set, takes precedence over navCmd
    val navCmd: NavCmd?, // for internal screens
    val link: String?, // external link or deeplink, analyzed by the router
    val iconResId: Int?,
    val iconUrl: String?,
    val labelResId: Int?,
    val labelLangMap: Map<String, String>?,
    val availabilityCondition: AvailabilityCondition
) : Serializable {

    fun getLabelTW(): TextWrapper {
        labelLangMap.getLanguageText(KoinHelper.languageSettings.getLanguage()).nullIfEmpty()?.let {
            return it.toTextWrapper()
        }

        // A null id is not equal to 0, so it also takes this branch.
        return if (labelResId != 0) {
            KoinHelper.actualContextProvider.context.getStringOrEmpty(labelResId).toTextWrapper()
        } else {
            EmptyTextWrapper
        }
    }

    fun getNavCmd(context: Context): NavCmd? {
        return if (link == null) navCmd else {
            // Only an activity, or a wrapper whose direct base context is one, yields a router;
            // deeper wrappers give null.
            val baseActivity = when (context) {
                is BaseActivity<*> -> context
                is ContextWrapper -> context.baseContext as? BaseActivity<*>
                else -> null
            }

            val linkNavCmd = baseActivity?.router?.analyze(link.parseUri())

            // With no activity, or when the router returns null, the link opens in a web view
            // titled with the label.
            linkNavCmd ?: WebViewNavCmd(link, title = getLabelTW())
        }
    }
}
