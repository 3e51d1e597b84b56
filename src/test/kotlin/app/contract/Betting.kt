package app.contract

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.coupon.CouponDialogFragment
import backend.BackendStandIn
import com.welteza.app.bet.R
import com.welteza.app.model.CouponType
import com.welteza.app.model.Defaults
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.CouponNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/** A stand-in with anna (identified, so she may bet; balance 100) and three matches to come with two stakes each. */
fun bettingStandIn() = BackendStandIn(
    users = listOf(BackendStandIn.User("anna", "pw2", "Anna", "Orlova", "anna@example.org", BigDecimal("100"), phone = "+7 900 000-00-02")),
    matches = listOf(
        BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_800_000_000, true, listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("2.5")), BackendStandIn.Stake("s2", "W2", BigDecimal("3.1")))),
        BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_800_003_600, true, listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("1.8")), BackendStandIn.Stake("s2", "W2", BigDecimal("2.05")))),
        BackendStandIn.Match(14, "Lokomotiv - Rostov", 1, "Football", 7, "Premier League", 1_800_086_400, true, listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("1.9")), BackendStandIn.Stake("s2", "W2", BigDecimal("4.2")))),
    ),
).also { it.payments.identify("anna", "full") }

/** Points the app at [backend], opens the main activity (closed by [stopApp]) and signs anna in through the login screen. */
fun openAsBettor(backend: BackendStandIn): FragmentActivity {
    pointAppAt(backend)
    val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { shownScreens += it }.get()
    signIn("anna", "pw2", main)
    return main
}

/** Runs the main looper with its clock, so the screens' delays pass, until [done]: about 10 s at most. */
fun awaitScreens(done: () -> Boolean) {
    repeat(200) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
}

/** The view showing [text] under [root], if any. */
fun viewWithText(root: View, text: String): View? {
    if (root.visibility != View.VISIBLE) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Opens match [matchId]'s page by the app's match command and taps the odds of its stake named [stake], as a user picks it. */
fun tapStake(main: FragmentActivity, matchId: Long, stake: String) {
    val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
    val before = host.childFragmentManager.primaryNavigationFragment
    MatchNavCmd(null, matchId, Screen.MAIN, Defaults.matchChain).execute(main, emptyMap())
    // The match's own page: a new screen, laid out with the stake on it.
    val newPage = { host.childFragmentManager.primaryNavigationFragment?.takeIf { it !== before }?.view }
    awaitScreens { newPage()?.let { viewWithText(it, stake) }?.isShown == true }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    val page = newPage()!!
    // The stake's name sits on its cell: the smallest view there that takes a tap is the cell's.
    val name = viewWithText(page, stake)!!
    val at = IntArray(2).also(name::getLocationOnScreen).let { (x, y) -> x + name.width / 2 to y + name.height / 2 }
    fun under(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { under(view.getChildAt(it)) } else emptyList()
    tap(under(page).filter { it.hasOnClickListeners() }.filter { view ->
        val (x, y) = IntArray(2).also(view::getLocationOnScreen)
        at.first in x..x + view.width && at.second in y..y + view.height
    }.minBy { it.width * it.height })
}

/** The single-bet sheet of the main activity. */
fun FragmentActivity.stakeSheet(): View = findViewById(R.id.ordinar_view)

/** Types [amount] into the amount field under [root] as a user does (the field focused first). */
fun typeAmount(root: View, amount: String) {
    val field = root.findViewById<EditText>(R.id.amount_edit_text)
    field.requestFocus()
    shadowOf(Looper.getMainLooper()).idle()
    field.setText(amount)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens the coupon by its command, turns to [type]'s page, types [amount] and taps Place bet; the coupon dialog. */
fun placeFromCoupon(main: FragmentActivity, type: CouponType, amount: String): CouponDialogFragment {
    CouponNavCmd(type).execute(main, emptyMap())
    awaitScreens { main.supportFragmentManager.fragments.any { it is CouponDialogFragment } }
    val coupon = main.supportFragmentManager.fragments.filterIsInstance<CouponDialogFragment>().single()
    coupon.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(type.position, false)
    typeAmount(coupon.requireView(), amount)
    tap(coupon.requireView().findViewById(R.id.place_bet_button))
    return coupon
}

/** The dialog of [type] that [main] or one of its screens shows, if any. */
fun <T : DialogFragment> shownDialog(main: FragmentActivity, type: Class<T>): T? {
    fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
    return all(main.supportFragmentManager.fragments).filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }
}

/** The dialog of [type] that [main] or one of its screens shows, once it shows. */
fun <T : DialogFragment> awaitDialog(main: FragmentActivity, type: Class<T>): T? {
    awaitScreens { shownDialog(main, type) != null }
    return shownDialog(main, type)
}
