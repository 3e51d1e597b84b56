/*
 * Feeds successive odds for a stake key into CoefficientsChangesStore and checks the direction and
 * previous odds of each result. load records the new odds, loadCopy only reads, and clear drops
 * every key.
 */
package app.impl

import com.welteza.app.model.ChangeDirection
import java.math.BigDecimal
import model.Coefficient
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the coupon tells that a stake's odds went up or down since it was added. */
class CoefficientsChangesStoreTest {

    /**
     * The raw text, number, display and fraction forms are all built from one string, so equal
     * strings give equal odds.
     */
    private fun odds(value: String) = Coefficient(value, BigDecimal(value), value, value)

    /**
     * A new store for each test, since JUnit makes a new instance per test.
     */
    private val store: app.contract.CoefficientsChangesStore = CoefficientsChangesStore()

    @Test
    fun `new odds are marked up or down against the last ones, and the mark stays until they move again`() {
        // The first odds for a key have nothing to compare against.
        assertEquals(ChangeDirection.NOTHING, store.load("a", odds("1.80")).changeDirection)

        val up = store.load("a", odds("1.85"))
        assertEquals(ChangeDirection.UP, up.changeDirection)
        assertEquals(odds("1.80"), up.previousCoefficient)
        // Loading the same odds again keeps the UP mark.
        assertEquals(ChangeDirection.UP, store.load("a", odds("1.85")).changeDirection)
        // Reading unchanged odds gives the same result as the last load.
        assertEquals(up, store.loadCopy("a", odds("1.85")))

        val down = store.load("a", odds("1.70"))
        // A fall from 1.85 to 1.70 is DOWN, with 1.85 kept as the previous odds.
        assertEquals(ChangeDirection.DOWN, down.changeDirection)
        assertEquals(odds("1.85"), down.previousCoefficient)
    }

    @Test
    fun `reading leaves the store alone, and clearing forgets every stake`() {
        // Reading an unknown key records nothing, so the first load of "b" below still shows no
        // change.
        assertEquals(ChangeDirection.NOTHING, store.loadCopy("b", odds("2.10")).changeDirection)
        assertEquals(ChangeDirection.NOTHING, store.load("b", odds("2.50")).changeDirection)

        store.load("b", odds("2.60"))
        store.clear()
        // After clear, a fall from 2.60 to 2.00 shows no change.
        assertEquals(ChangeDirection.NOTHING, store.load("b", odds("2.00")).changeDirection)
    }
}
