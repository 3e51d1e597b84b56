// Stand-in for obfuscated names of Sentry's static API (io.sentry.Sentry): hands on to the real Sentry SDK,
// which sends nothing while no DSN is set.
package io.sentry

import io.sentry.protocol.SentryId
import io.sentry.protocol.User

@Suppress("ClassName")
object h2_2 {
    /** Sentry.setTag. */
    @JvmStatic fun e(key: String, value: String) = Sentry.setTag(key, value)

    /** Sentry.setUser; null clears the user. */
    @JvmStatic fun f(user: io.sentry.protocol.a0_2?) = Sentry.setUser(user?.let { User().apply { id = it.b } })

    /** Sentry.getCurrentHub(). */
    @JvmStatic fun b(): Hub = Hub(Sentry.getCurrentHub())

    /** The current hub: f captures an exception and returns its event id. */
    class Hub(private val hub: IHub) {
        fun f(throwable: Throwable): SentryId = hub.captureException(throwable)
    }
}
