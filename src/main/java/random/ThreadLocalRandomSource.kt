/*
 * Supplies random values from the calling thread's own ThreadLocalRandom instance.
 */
package random

import app.random.JavaRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : JavaRandomBase() {
    override fun randomSource(): Random = ThreadLocalRandom.current()

    /**
     * from is inclusive and to is exclusive; ThreadLocalRandom throws if from is not below to.
     */
    override fun nextIntInRange(
        from: Int,
        to: Int
    ) = ThreadLocalRandom.current().nextInt(from, to)
}
