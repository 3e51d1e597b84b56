/*
 * Checks how StatisticStorage counts consecutive uses of a payment in one direction and which
 * favoured payment it derives from them. The await helper blocks until getAttemptsFlow emits a
 * value that passes the check, with a five-second limit. A second storage over the same
 * preferences then shows that the counts persist.
 */
package app.storage

import android.content.Context
import app.contract.SilentLogger
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.AppLogger
import com.welteza.app.model.LocalFavouritePayment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.PaymentDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The payments screen's favoured payment: a payment used three times in a row in one direction. */
@RunWith(AndroidJUnit4::class)
class StatisticStorageTest {

    private val logger = SilentLogger
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("statistic", Context.MODE_PRIVATE)

    /**
     * first(check) suspends until a matching emission arrives, and withTimeout turns a hang into a
     * failure after 5000 ms.
     */
    private fun StatisticStorage.await(check: (LocalFavouritePayment) -> Boolean) =
        runBlocking { withTimeout(5000) { getAttemptsFlow().first(check) } }

    @Test
    fun thirdUseMakesThePaymentFavouredAndAnotherPaymentStartsOver() {
        val storage = StatisticStorage(logger, preferences)
        // Three deposits with the id card bring its count to 3, which is when depositPaymentId is
        // set; the withdrawal side stays null.
        repeat(3) { storage.saveState("card", PaymentDirection.DEPOSIT) }
        val favoured = storage.await { it.depositPayment?.count == 3 }
        assertEquals("card", favoured.depositPaymentId)
        assertNull(favoured.withdrawalPayment)

        // A different id starts the run over: sbp has count 1 and no favoured id, and the restart
        // check below reads that count back.
        storage.saveState("sbp", PaymentDirection.DEPOSIT)
        assertNull(storage.await { it.depositPayment?.id == "sbp" }.depositPaymentId)
        // Kept across restarts: a new storage reads the same counts.
        assertEquals(1, StatisticStorage(logger, preferences).getAttemptsFlow().value.depositPayment?.count)
    }
}
