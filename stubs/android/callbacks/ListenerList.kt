// Stand-in for the obfuscated name of ExoPlayer's ListenerSet (the real library is on the class path):
// Event is the call that the set makes on each of its listeners.
package callbacks

class ListenerList {
    interface Event {
        fun invoke(listener: Any?)
    }
}
