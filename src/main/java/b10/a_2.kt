package b10

import app.random.AbstractRandom
import random.ThreadLocalRandomSource

/**
 * Platform helpers held by SerializersModuleHolder (obfuscated name kept): the generator behind
 * AbstractRandom.Default is the JDK's ThreadLocalRandom.
 */
open class a_2 {
    open fun platformRandom(): AbstractRandom = ThreadLocalRandomSource()
}
