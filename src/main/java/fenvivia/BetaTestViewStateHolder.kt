package fenvivia

/**
 * Held by the guide's view model; nothing reads a member of it yet.
 */
class BetaTestViewStateHolder
