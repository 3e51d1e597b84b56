/*
 * Reads WebViewFragment's arguments from a Bundle. fromBundle defaults isToolbarVisible to true
 * and leaves ixreRenBundle null when that key is absent.
 */
package app.ui.webview

import android.os.Bundle
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.WebViewBundle

/**
 * The arguments of WebViewFragment, under the keys ActionGlobalWebViewFragment writes. webViewBundle
 * is required.
 */
class NavArgs(
    val webViewBundle: WebViewBundle,
    val isToolbarVisible: Boolean,
    val ixreRenBundle: IxreRenBundle?,
) {
    companion object {
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): NavArgs {
            // The class loader is set first so the bundle can unparcel the app's own classes.
            bundle.classLoader = NavArgs::class.java.classLoader
            // as? makes a value of the wrong type count as missing, so both cases throw
            // IllegalArgumentException.
            val webViewBundle = bundle.get("webViewBundle") as? WebViewBundle
                ?: throw IllegalArgumentException("Required argument \"webViewBundle\" is missing and does not have an android:defaultValue")
            return NavArgs(webViewBundle, bundle.getBoolean("isToolbarVisible", true), bundle.get("ixreRenBundle") as? IxreRenBundle)
        }
    }
}
