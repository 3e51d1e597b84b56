/*
 * Singleton () -> Unit callback whose invoke does nothing at all.
 */
package app.channels

object NoOpAction: () -> Unit {
    override fun invoke() {
       // noop
    }
}
