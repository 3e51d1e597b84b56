package app.uicore

/**
 * Process-wide mutable switches, exposed as plain static fields for Java callers.
 */
object FeatureFlags {

    @JvmField
    var forceDebug = false

    @JvmField
    var loggingEnabled: Boolean = true

    /** Re-apply the app locale after the first WebView of the process has reset it. */
    @JvmField
    var webViewLocaleFixEnabled: Boolean = true

    @JvmField
    var webViewLocaleFixPending: Boolean = true
}
