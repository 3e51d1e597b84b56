package shared

/** The last font scale MainActivity saw in this process; null until the first one is seen. */
object FontScaleCache {
    var lastFontScale: Float? = null
}
