package toolbar

/** The match page's holder for its header tab state; the view model keeps one per screen. */
class TabStateHelper
