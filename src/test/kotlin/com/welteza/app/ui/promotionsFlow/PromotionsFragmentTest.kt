package com.welteza.app.ui.promotionsFlow

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import app.settings.items.SingleBannerItem
import backend.BackendStandIn
import backend.PromotionsStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The promotions screen lists the server's current promo banners, highest sort first, on its first load, and shows them. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class PromotionsFragmentTest {

    /**
     * Epoch seconds. Each banner starts 60 s before this and, by default, ends an hour after it.
     */
    private val now = System.currentTimeMillis() / 1000
    private fun banner(id: String, sort: Int, display: String, endsIn: Long = now + 3600) =
        PromotionsStandIn.Banner(id, display, "bookmaker://results", sort, now - 60, endsIn)
    /**
     * Two banners are expected to drop out: "live-only" has display "live", and "ended" finished
     * one second before now. That leaves "freebet" (sort 3) ahead of "cashback" (sort 1).
     */
    private val backend = BackendStandIn(
        users = emptyList(), matches = emptyList(),
        promotions = PromotionsStandIn.Data(banners = listOf(banner("cashback", 1, "promo"), banner("live-only", 5, "live"), banner("ended", 9, "promo", now - 1), banner("freebet", 3, "promo"))),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun thePromotionsScreenListsTheCurrentPromoBanners() {
        pointAppAt(backend)

        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        PromotionsNavCmd().execute(main, emptyMap())
        // Lets navigation settle before the primary navigation fragment is read. The cast throws
        // if another screen is on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment as PromotionsFragment
        var listed = emptyList<String>()
        // Runs up to 200 rounds, each advancing the main looper 20 ms and sleeping 20 ms of real
        // time so background loading can deliver. Once banners are seen, the remaining rounds do
        // nothing.
        repeat(200) {
            if (listed.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
                // Only SingleBannerItem entries count. Any other item in the list, such as the
                // promo code field, is ignored.
                listed = fragment.viewModel.banners.value.orEmpty().filterIsInstance<SingleBannerItem>().map { it.banner.id }
            }
        }
        assertEquals(listOf("freebet", "cashback"), listed)
        // and the screen's list shows them, below the promo code field
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val list = fragment.binding!!.recyclerView
        // getChildAt yields null for a row that is not laid out, so fewer than two rows fails the
        // assert. A row counts only if it is shown and has a positive height.
        assertEquals(listOf(true, true), (0 until 2).map { list.getChildAt(it)?.let { row -> row.isShown && row.height > 0 } })
    }
}
