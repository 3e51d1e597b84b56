// Stand-in for an obfuscated ExoPlayer event interface that R8 merged into the app's listener classes
// (app/listeners2); the app declares it and calls none of its members.
package playback

interface EventSource {
    interface EventListener
}
