package app.form.validation

/**
 * How an input widget takes focus when a form asks for it (InputWidget.focus).
 * The upper-case names are the same four actions under the names that view models and
 * CodeEditTextWrapper use.
 */
enum class FocusAction {
    /** Requests focus the widget's own way. */
    UseWidgetLogic,
    /** Drops focus and hides the keyboard. */
    MoveAwayFrom,
    /** Leaves focus as it is; the keyboard shows only if the widget already has focus. */
    CheckIsFocused,
    /** Scrolls the widget into view, then requests focus. */
    SmoothScrollToAndFocus;

    companion object {
        @JvmField val FOCUS = UseWidgetLogic
        @JvmField val REQUEST = UseWidgetLogic
        @JvmField val CLEAR_FOCUS = MoveAwayFrom
        @JvmField val CLEAR = MoveAwayFrom
        @JvmField val IGNORE = CheckIsFocused
        @JvmField val FOCUS_AND_SCROLL = SmoothScrollToAndFocus
        @JvmField val SCROLL_AND_FOCUS = SmoothScrollToAndFocus
    }
}
