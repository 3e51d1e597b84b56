// Stand-in for an obfuscated ExoPlayer event interface that R8 merged into the app's listener classes
// (app/listeners2): an event is handed each listener through invoke, which those classes override.
package playback

interface EventSource {
    interface EventListener {
        fun invoke(listener: Any?)
    }
}
