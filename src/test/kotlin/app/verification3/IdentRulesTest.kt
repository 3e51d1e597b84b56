package app.verification3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server's identification states and what each lets the user do (the KYC rules of the payment jobs). */
class IdentRulesTest {

    @Test
    fun serverStatesMapToTheirRules() {
        // "limited" is the simple level; unknown values are no state at all.
        assertEquals(IdentLevel.SIMPLE, IdentLevel.fromValue("LIMITED"))
        assertNull(IdentLevel.fromValue("gold"))
        assertFalse(IdentLevel.fromValue("not_identified")!!.canDeposit)
        assertTrue(IdentLevel.SIMPLE.canWithdrawal)

        assertEquals(LockState.DUPLICATE_PASSPORT, LockState.fromValue("duplicate_passport"))
        assertNull(LockState.fromValue(null))
        assertEquals(listOf(LockState.NOT_BLOCKED, LockState.EXPIRED_PASSPORT), LockState.entries.filter { it.canDeposit })

        assertFalse(ApprovePhoneState.fromValue("not")!!.isApproved)
        assertEquals(OrderRejectionReason.PASSPORT_INVALID, OrderRejectionReason.fromValue("passportinvalid"))
        assertEquals(CpsProvider.WEB, IdentMethod.fromValue("i_tinkoff_full")!!.cpsProvider)
        assertEquals(CpsProvider.NATIVE, IdentMethod.FAST.cpsProvider)
    }
}
