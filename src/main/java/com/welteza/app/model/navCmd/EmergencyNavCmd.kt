/*
 * Opens an emergency URL for a key, either in the external browser or inside the app through
 * WebViewNavCmd. Before opening, execute fills the URL's placeholders for language, session and
 * platform. It does this in three passes, each working on the previous result. The Fragment
 * overload only forwards the fragment's activity to the Activity overload, which does all the
 * work.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.contract.NullStateHolder
import app.repository.getUser
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.toUrlWebContent
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.textWrapper.toTextWrapper
import app.util.AndroidUtils
import java.io.Serializable

/**
 * In the shown code, key is used only to build the default uniqueLabel. title is a map resolved
 * for the current language when the in-app path is taken.
 */
class EmergencyNavCmd(
    private val key: String,
    private val url: String,
    private val title: Map<String, String>?,
    private val isToolbarVisible: Boolean,
    private val isExternalOpening: Boolean,
    override val uniqueLabel: String = "Emergency for key = $key",
) : NavCmd, Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String =
        "Will be opened url = $url, via browser = $isExternalOpening, is visible toolbar = $isToolbarVisible"

    /**
     * A null fragment, or one with no attached activity, yields false through the Activity
     * overload.
     */
    override fun execute(fragment: Fragment?, args: Map<String, Any?>): Boolean =
        execute(fragment?.activity, args)

    /**
     * Returns false only when no activity is given; every other path ends in true.
     */
    override fun execute(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) {
            return false
        }
        // Placeholder matching ignores case. For example, "lang={LANG_ID}" with language id 3
        // becomes "lang=3".
        var preUrl = configureUrl(
            url,
            "{lang_id}",
            KoinHelper.languageIdProvider.getLanguageId().toString()
        )
        // Runs on the output of the language pass, so a URL with several placeholders ends with
        // all of them replaced.
        preUrl = configureUrl(
            preUrl,
            "{session}",
            KoinHelper.userRepository.getUser()?.info?.session
        )
        // The platform is read from the current NullStateHolder state when execute runs. It is not
        // captured when the command is built.
        preUrl = configureUrl(
            preUrl,
            "{platform}",
            NullStateHolder.state.value?.platform
        )
        // isExternalOpening decides between an outside app and the in-app web view. Both receive
        // the same filled-in URL.
        if (isExternalOpening) {
            AndroidUtils.openLink(activity, preUrl)
        } else {
            // isWithoutScreen is always true here. The title text is resolved from the map for the
            // language reported by languageSettings.
            val navCmd = WebViewNavCmd(
                webViewBundle = WebViewBundle(
                    title = title.getLanguageText(KoinHelper.languageSettings.getLanguage())
                        .toTextWrapper(),
                    webContent = preUrl.toUrlWebContent()
                ),
                isToolbarVisible = isToolbarVisible,
                isWithoutScreen = true
            )
            // The Boolean from this nested execute is ignored, so this command still reports true.
            navCmd.execute(activity)
        }
        return true
    }

    // Replaces the placeholder only when the url contains it (a null value becomes "null")
    private fun configureUrl(url: String, toReplace: String, replaceWith: String?): String {
        // A case-insensitive check, so the replacement below is attempted only when some form of
        // the placeholder exists.
        return if (url.contains(toReplace, ignoreCase = true)) {
            url.replace(toReplace, replaceWith.toString(), ignoreCase = true)
        } else {
            url
        }
    }

    companion object
}
