package app.match2

/**
 * How a match video is shown: in the app's own player or in a web page.
 */
enum class VideoSourceType {
    NATIVE,
    WEB,
}
