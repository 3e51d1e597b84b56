package app.popup

/**
 * What a swipe on a popup's view acts on: the popup that owns the view.
 */
class TooltipHolder(val owner: AnchoredPopup)
