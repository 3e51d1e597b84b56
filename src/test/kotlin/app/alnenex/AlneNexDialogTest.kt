/*
 * Opens the bet step dialog over the real main activity through its navigation command, then
 * clicks its buttons and reads the amount field. Every action is followed by idling the main
 * looper for a second, so that the dialog's attach and its text updates run before the next read.
 * Expected amounts are built from the BalanceStorage values taken from Koin.
 */
package app.alnenex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.stopApp
import app.livechat2.BalanceStorage
import app.util.parseDecimal
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DefaultAlneNexDialogNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.Duration

/** Bet step dialog: its plus button raises the amount by the plus step, its minus button lowers it by the minus step. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class AlneNexDialogTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun plusRaisesAndMinusLowersTheAmount() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val storage = GlobalContext.get().get<BalanceStorage>()
        DefaultAlneNexDialogNavCmd(Screen.SETTINGS, AlneNexType.PLUS).execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<AlneNexDialog>().single().requireView()
        val amount = dialog.findViewById<TextView>(R.id.amount_edit_text)
        // Clicks, lets the looper run, then parses the field. The !! fails the test if the text is
        // not a number.
        fun click(id: Int): BigDecimal {
            dialog.findViewById<View>(id).performClick()
            looper.idleFor(Duration.ofSeconds(1))
            return amount.text.toString().parseDecimal()!!
        }
        // Starting from 1000 gives both steps a known base.
        amount.text = "1000"
        looper.idleFor(Duration.ofSeconds(1))

        // compareTo ignores scale, so 1050 and 1050.00 both pass.
        assertEquals(0, click(R.id.plus_button).compareTo(BigDecimal(1000) + storage.getUpperLimit()))
        // Minus is pressed after plus, so it starts from the raised amount. With getUpperLimit 50
        // and getLastWithdrawal 20, plus gives 1050 and minus then gives 1030.
        assertEquals(0, click(R.id.minus_button).compareTo(BigDecimal(1000) + storage.getUpperLimit() - storage.getLastWithdrawal()))
    }
}
