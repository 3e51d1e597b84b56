/*
 * Gives each thread its own java.util.Random, created on first use, as JavaRandomBase's source.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomImpl : JavaRandomBase() {
    private val implStorage = RandomThreadLocal()

    override fun randomSource(): Random = implStorage.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
