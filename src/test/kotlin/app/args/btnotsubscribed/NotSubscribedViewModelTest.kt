package app.args.btnotsubscribed

import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.BTNavCmd
import com.welteza.app.model.navCmd.BTNotSubscribedNavCmd
import com.welteza.app.ui.betaTestFlow.notSubscribed.BTNotSubscribedFragment
import com.welteza.app.ui.betaTestFlow.onReview.BTOnReviewFragment
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The beta-test programme: the beta-test screen checks the user's status and offers the application; a user applies there and the screen turns to on review, as the server then reports them, and the beta-test command opens that screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class NotSubscribedViewModelTest {

    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aUserWhoAppliesIsOnReviewAndTheBetaTestCommandOpensThatScreen() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)

        // The beta-test screen checks the user's status (actualize), then offers the application.
        BTNotSubscribedNavCmd(false).execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun shown() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()
        awaitMainLooper { shown() is BTNotSubscribedFragment }
        tap(shown()!!.requireView().findViewById(R.id.submit_application_button))
        val status = { runBlocking { GlobalContext.get().get<ApiScope>().getApiProvider().provide().getFeatureFlags().getPelsaRioStatus("ivan") } }
        awaitMainLooper { status().name == "ON_REVIEW" }
        assertEquals("ON_REVIEW", status().name)
        // The screen turns to the one telling that the application is being reviewed.
        awaitMainLooper { shown() is BTOnReviewFragment }
        assertTrue(shown() is BTOnReviewFragment)

        shadowOf(Looper.getMainLooper()).idle()
        BTNavCmd(needUpdate = false, checkAvailability = false).execute(main, emptyMap())
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CalraLinActivity::class.java.name, started.component?.className)
        assertEquals(R.id.btOnReviewFragment, started.getIntExtra("startDestination", 0))
    }
}
