package app.model2

/** How a banner is laid out; the order gives the default sizes (see BannerViewFormatExt). */
enum class BannerFormat {
    SQUARE,
    RECTANGLE,
    SMALL_SQUARE,
}
