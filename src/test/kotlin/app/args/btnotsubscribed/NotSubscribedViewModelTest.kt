package app.args.btnotsubscribed

import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.SessionManager
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.PelsaRioState
import com.welteza.app.model.navCmd.BTNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The beta-test programme: a user applies through BetaApi, the server then reports them on review, and the beta-test command opens that screen. */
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
        signIn("ivan", "pw1")

        val viewModel = GlobalContext.get().get<NotSubscribedViewModel> { parametersOf(false) }
        // The screen offers the application once the server's status is in; applying earlier would cancel that check.
        val state = GlobalContext.get().get<SessionManager>().getSessionStateFlow()
        repeat(100) { if (state.value !is PelsaRioState.Success) Thread.sleep(50) }
        runBlocking { wannaSubscribe(viewModel) }
        val status = runBlocking { GlobalContext.get().get<ApiScope>().getApiProvider().provide().getFeatureFlags().getPelsaRioStatus("ivan") }
        assertEquals("ON_REVIEW", status.name)

        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        BTNavCmd(needUpdate = false, checkAvailability = false).execute(main, emptyMap())
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CalraLinActivity::class.java.name, started.component?.className)
        assertEquals(R.id.btOnReviewFragment, started.getIntExtra("startDestination", 0))
    }
}
