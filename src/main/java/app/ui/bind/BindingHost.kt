package app.ui.bind

/**
 * A host that passes itself on to a binding listener, as FragmentCallback calls it.
 */
interface BindingHost {
    fun dispatch(listener: BindingListener)

    interface BindingListener
}
