/*
 * Checks the coupon state a stake gets from a CouponWrapper and the flags a StakeModel derives
 * from it. The wrapper holds a Coupon's items plus three pending collections. Adding is keyed by
 * stake apid, deleting by coupon item id, and in-progress by stake apid.
 * createCouponItemState(stake, match) chooses among Adding, Added, Deleting and NotAdded.
 * StakeModel then turns that state and the match into selected, enabled and clickable. The tests
 * pin down the precedence between these collections and the coupon count.
 */
package com.welteza.app.model

import java.math.BigDecimal
import model.BallOwner
import model.Championship
import model.Coefficient
import model.LightMatch
import model.Match
import model.MatchInfo
import model.MatchStatus
import model.MatchType
import model.Sport
import model.Stake
import model.StakeName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What a stake on a match shows and allows, from the coupon it is or isn't in. */
class CouponStateTest {

    /**
     * One coefficient is reused for every stake, the express and the wrapper, so odds never affect
     * any state being checked.
     */
    private val odds = Coefficient("2", BigDecimal("2"), "2.00", "1/1")
    private val sport = Sport(1, "Football", null)
    private val champ = Championship(1, "League", "", null)

    private fun stake(apid: String) =
        Stake(apid, StakeName("1", "1", "", "", ""), null, 1, null, "m", "d-$apid", odds, "g")

    private fun match(status: MatchStatus = MatchStatus.NORMAL) = Match(
        1, 0, "A - B", MatchType.LINE, sport, status, "A", "B",
        MatchInfo("", null, "", BallOwner.UNKNOWN), 0, champ, false, false,
    )

    /**
     * The item id is "item-" plus the apid, which is why deleting sets hold "item-b" while adding
     * maps and progress sets use the bare apid.
     */
    private fun item(apid: String) = CouponItem(
        "item-$apid", stake(apid), LightMatch(1, "A - B", 0, MatchType.LINE, sport, MatchStatus.NORMAL, champ),
        CouponItemConstraints(CouponItemConstraints.ForMulti.NOTHING, emptyList(), CouponItemConstraints.ForOrdinar.NOTHING),
        false,
    )

    /**
     * Every pending collection defaults to empty, so each test sets only the one it is about.
     */
    private fun wrapper(
        items: List<CouponItem> = emptyList(),
        adding: Map<String, CouponItem> = emptyMap(),
        deleting: Set<String> = emptySet(),
        progress: Set<String> = emptySet(),
    ) = CouponWrapper(
        Coupon(items, System2(emptyList(), null), Express(null, odds, Express.BonusStrategy.NotEnoughItems, odds), Ordinar(null)),
        adding, deleting, progress, odds,
    )

    @Test
    fun `the coupon size counts stakes being added and leaves out those being removed`() {
        // Three items, plus one being added, minus one being removed: 3 + 1 − 1 = 3.
        val w = wrapper(items = listOf(item("a"), item("b"), item("c")), adding = mapOf("d" to item("d")), deleting = setOf("item-b"))
        assertEquals(3, w.size)
        assertTrue(w.hasAddingOrDeleting)
    }

    @Test
    fun `a tapped stake is shown as in the coupon while it is added, and can be tapped again once added`() {
        val adding = StakeModel(stake("a"), match(), false, wrapper(adding = mapOf("a" to item("a"))).createCouponItemState(stake("a"), match()))
        assertTrue(adding.couponItemState is CouponItemState.Adding)
        assertTrue(adding.selected)
        assertFalse(adding.clickable)

        val added = StakeModel(stake("a"), match(), false, wrapper(items = listOf(item("a"))).createCouponItemState(stake("a"), match()))
        assertTrue(added.couponItemState is CouponItemState.Added)
        assertTrue(added.selected && added.enabled && added.clickable)
    }

    @Test
    fun `the coupon wins over a pending add, and a removal shows the stake as out`() {
        // The stake is both in the coupon and pending an add, and the result is Added, so the
        // coupon is checked first.
        val both = wrapper(items = listOf(item("a")), adding = mapOf("a" to item("a"))).createCouponItemState(stake("a"), match())
        assertTrue(both is CouponItemState.Added)

        val deleting = StakeModel(stake("a"), match(), false, wrapper(items = listOf(item("a")), deleting = setOf("item-a")).createCouponItemState(stake("a"), match()))
        assertTrue(deleting.couponItemState is CouponItemState.Deleting)
        assertFalse(deleting.selected || deleting.clickable)
    }

    @Test
    fun `a stake can't be bet on while its request runs or its match is suspended`() {
        // A running request does not change the state, which stays NotAdded. It disables the stake
        // but leaves it clickable.
        val inProgress = StakeModel(stake("a"), match(), false, wrapper(progress = setOf("a")).createCouponItemState(stake("a"), match()))
        assertTrue(inProgress.couponItemState is CouponItemState.NotAdded)
        assertFalse(inProgress.enabled)
        assertTrue(inProgress.clickable)

        // Takes whichever status comes first other than NORMAL. The check is that any such status
        // disables the stake.
        val suspended = match(MatchStatus.values().first { it != MatchStatus.NORMAL })
        val notNormal = StakeModel(stake("a"), suspended, false, wrapper().createCouponItemState(stake("a"), suspended))
        assertFalse(notNormal.enabled)
    }
}
