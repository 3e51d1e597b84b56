package b10

import app.random.AbstractRandom
import random.ThreadLocalRandomSource

/**
 * Platform helpers held by PlatformImplementationsHolder: the generator behind
 * AbstractRandom.Default is the JDK's ThreadLocalRandom.
 */
open class PlatformImplementations {
    open fun platformRandom(): AbstractRandom = ThreadLocalRandomSource()
}
