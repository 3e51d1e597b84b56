package app.verification3

/**
 * Who runs an identification method: NATIVE orders are sent from the app's own forms and then
 * processed by the server, WEB ones run on an outside service's page that the app opens.
 */
enum class CpsProvider {
    NATIVE,
    WEB,
}
