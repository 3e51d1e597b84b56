package app.appearance

/** The appearance screen's mapper; the view model holds one and builds its state itself. */
class AppearanceMapper
