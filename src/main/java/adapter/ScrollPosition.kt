package adapter

/**
 * Where a smooth scroll brings its target item: the list's default snapping, the middle of the
 * list, or the top. TO_CENTER and TO_TOP are the same modes under the names view models use.
 */
enum class ScrollPosition {
    DEFAULT,
    CENTER,
    TOP;

    companion object {
        @JvmField val TO_CENTER = CENTER
        @JvmField val TO_TOP = TOP
    }
}
