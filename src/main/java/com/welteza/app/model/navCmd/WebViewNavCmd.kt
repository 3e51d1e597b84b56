/*
 * Builds a navigation command that opens WebViewFragment for one piece of web content. The primary
 * constructor takes a ready WebViewBundle and packs the remaining navigation flags into an
 * IxreRenBundle for IxreRen. The secondary constructor instead builds the WebViewBundle from a raw
 * url, html, cache id or base64 HTML through createWebViewBundle. Inside MainActivity it navigates
 * with one of two generated directions, and createBundle gives the argument set for other launch
 * paths.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavDirections
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.WebContent
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.webFlow.WebViewFragment
import app.navigation.actions.ActionGlobalWebViewFragment
import app.navigation.actions.ActionGlobalWebViewFragmentNoAnim

/**
 * isToolbarVisible is kept as a property because it goes to the fragment directions next to the
 * IxreRenBundle; the other flags live only in that bundle.
 */
class WebViewNavCmd(
    private val webViewBundle: WebViewBundle,
    private val isToolbarVisible: Boolean = true,
    @Suppress("UNUSED_PARAMETER") isWithoutScreen: Boolean = false,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(backButtonVisible = true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
) : IxreRen(
    IxreRenBundle(
        noAnim,
        forceOther,
        menuItemKey,
        toolbarConfig,
        fromBackStack,
        scrollIfCurrent,
        bottomMenuEntry,
        isCouponAllowed,
        initialColorConfig,
        hideOrdinarStrategy,
        isNotAuthButtonsAllowed,
    )
) {

    /**
     * Only a subset of flags is exposed here; menuItemKey, bottomMenuEntry, isCouponAllowed,
     * hideOrdinarStrategy, isNotAuthButtonsAllowed and isToolbarVisible keep the primary
     * constructor defaults.
     */
    constructor(
        url: String? = null,
        html: String? = null,
        cacheId: String? = null,
        base64Html: String? = null,
        title: TextWrapper? = null,
        noAnim: Boolean = false,
        forceOther: Boolean = false,
        fromBackStack: Boolean = false,
        toolbarConfig: ToolbarConfig = ToolbarConfig(backButtonVisible = true),
        scrollIfCurrent: Boolean = false,
        initialColorConfig: ColorConfig? = null,
    ) : this(
        webViewBundle = createWebViewBundle(
            url = url,
            html = html,
            title = title,
            cacheId = cacheId,
            base64Html = base64Html,
        ),
        noAnim = noAnim,
        forceOther = forceOther,
        fromBackStack = fromBackStack,
        toolbarConfig = toolbarConfig,
        scrollIfCurrent = scrollIfCurrent,
        initialColorConfig = initialColorConfig,
    )

    override val zone: Zone = Zone.NOT_AUTH
    override val fragmentId: Int = R.id.webViewFragment
    override val uniqueLabel: String = "Web view"

    override fun description(): String = "With url = ${webViewBundle.webContent}"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        // The branch reads noAnim from the bundle argument rather than the constructor, so the
        // caller's bundle decides the animation; both branches attach the same bundle and toolbar
        // flag.
        val action = if (bundle.noAnim) {
            ActionGlobalWebViewFragmentNoAnim(webViewBundle)
                .setIxreRenBundle(bundle)
                .setIsToolbarVisible(isToolbarVisible)
        } else {
            ActionGlobalWebViewFragment(webViewBundle)
                .setIxreRenBundle(bundle)
                .setIsToolbarVisible(isToolbarVisible)
        }

        navController.navigate(action)
    }

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        // Arguments are always taken from the animated direction, whatever noAnim holds.
        return (ActionGlobalWebViewFragment(webViewBundle)
            .setIxreRenBundle(bundle)
            .setIsToolbarVisible(isToolbarVisible) as NavDirections).arguments
    }

    override fun isContentTheSame(currentFragment: Fragment): Boolean {
        // Gives false for any other fragment type; for a WebViewFragment the == check on
        // WebViewBundle decides.
        return currentFragment is WebViewFragment && webViewBundle == currentFragment.webViewDataLazy.value

    }
}

private fun createWebViewBundle(
    url: String?,
    html: String?,
    title: TextWrapper?,
    cacheId: String?,
    base64Html: String?,
) = WebViewBundle(
    title = title ?: EmptyTextWrapper,
    webContent = when {
        // Sources are checked in a fixed order: base64Html, then html, cacheId, url. Given both
        // html and url, the result is Html and the url is dropped; with all four null, webContent
        // is null.
        base64Html != null -> {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, so a bad
            // base64Html string makes building the command fail; the decoded bytes are read as
            // UTF-8.
            val decodedBytes = Base64.decode(base64Html, Base64.DEFAULT)
            val decodedString = String(decodedBytes, Charsets.UTF_8)
            WebContent.Html(html = decodedString)
        }
        html != null -> WebContent.Html(html = html)
        cacheId != null -> WebContent.CachedHtml(cacheId = cacheId)
        url != null -> WebContent.Url(url = url)
        else -> null
    },
)
