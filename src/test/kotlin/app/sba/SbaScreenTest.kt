package app.sba

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import backend.BackendStandIn
import backend.PromotionsStandIn
import bonuschest.ui.BonusChestFragment
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * The bonus club (SBA): the user's level and cashback, read from the SBA server after the identity check, show on the SBA screen;
 * a passed level's card takes its free bet.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SbaScreenTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = emptyList(),
        promotions = PromotionsStandIn.Data(
            sbaLevels = listOf(
                PromotionsStandIn.Level("1", "Bronze", BigDecimal("0"), BigDecimal("1000"), freebet = BigDecimal("300")),
                PromotionsStandIn.Level("2", "Silver", BigDecimal("1000"), BigDecimal("5000"), BigDecimal("0.05")),
                PromotionsStandIn.Level("3", "Gold", BigDecimal("5000"), BigDecimal("20000"), BigDecimal("0.1")),
            ),
            sbaScores = BigDecimal("1200"),
        ),
    )
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theUsersLevelAndCashbackShowOnTheSbaScreen() {
        val main = openSbaAsIvan()
        val sba = { main.supportFragmentManager.allFragments().filterIsInstance<SbaFragment>().firstOrNull()?.binding?.content }
        await { sba()?.hintText?.text?.isNotEmpty() == true }
        assertEquals("Silver", sba()!!.hintText.text.toString())
        assertEquals("Cashback 5%", sba()!!.subtitleText.text.toString())
    }

    @Test
    fun thePassedLevelsCardTakesItsFreebet() {
        val main = openSbaAsIvan()
        // Bronze, passed with 1200 of bets, holds this month's free bet of 300.
        val bronze = { main.supportFragmentManager.allFragments().filterIsInstance<BonusChestFragment>().firstOrNull { it.arguments?.getInt("level_number") == 1 }?.binding }
        val button = { bronze()?.actionButton?.findViewById<TextView>(R.id.text_view)?.text?.toString() }
        await { button() == main.getString(R.string.get) }
        assertEquals("300", bronze()!!.moneyValueTextView.text.toString().filter { it.isDigit() })

        bronze()!!.actionButton.findViewById<View>(R.id.background_view).performClick()
        await { button() == main.getString(R.string.got) }
        assertEquals(main.getString(R.string.got), button())
        assertEquals(BigDecimal("400"), backend.balance("ivan"))
    }

    @Test
    fun aLevelOfNoWidthShowsAfterTheLoaderWithoutTheErrorFooter() {
        // Silver runs from 1000.00 to 1000 and so holds no scores: with none of the levels holding 1200, the server
        // names the last it lists, Silver, as the member's.
        val flat = BackendStandIn(
            users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
            matches = emptyList(),
            promotions = PromotionsStandIn.Data(
                sbaLevels = listOf(
                    PromotionsStandIn.Level("1", "Bronze", BigDecimal("0"), BigDecimal("1000")),
                    PromotionsStandIn.Level("3", "Gold", BigDecimal("5000"), BigDecimal("20000"), BigDecimal("0.1")),
                    PromotionsStandIn.Level("2", "Silver", BigDecimal("1000.00"), BigDecimal("1000"), BigDecimal("0.05")),
                ),
                sbaScores = BigDecimal("1200"),
            ),
        )
        flat.use {
            val main = openSbaAsIvan(flat)
            val sba = { main.supportFragmentManager.allFragments().filterIsInstance<SbaFragment>().firstOrNull()?.binding }
            // Nothing fails here, so the error footer must never show in place of the loader.
            var errorShown = false
            await {
                errorShown = errorShown || sba()?.let { it.footer.root.visibility == View.VISIBLE && it.header.root.visibility == View.GONE } == true
                sba()?.content?.hintText?.text?.isNotEmpty() == true
            }
            assertEquals("Silver", sba()!!.content.hintText.text.toString())
            assertEquals("0%", sba()!!.content.footerText.text.toString())
            assertFalse(errorShown)
        }
    }

    /** Signs ivan in on the main activity, whose profile header's SBA command opens the SBA tab; the SBA host is a setting of the config that the run's data gives. */
    private fun openSbaAsIvan(standIn: BackendStandIn = backend): MainWithBottomMenuActivity {
        pointAppAt(standIn)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        ProfileNavCmd(profileTab = ProfileTab.SBA).execute(main, emptyMap())
        return main
    }

    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    private fun await(done: () -> Boolean) {
        repeat(200) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) } }
    }
}
