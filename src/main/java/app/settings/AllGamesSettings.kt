package app.settings

import java.io.Serializable

/**
 * The web games block of the remote config. The app reads nothing from it: it is always built
 * from the defaults, whatever the config holds.
 */
class AllGamesSettings : Serializable
