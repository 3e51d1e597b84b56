package app.uicore

/**
 * Process-wide mutable switches, exposed as plain static fields for Java callers.
 */
object FeatureFlags {

    @JvmField
    var forceDebug = false

    @JvmField
    var loggingEnabled: Boolean = true
}
