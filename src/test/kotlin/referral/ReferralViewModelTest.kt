package referral

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.api.overrideModules
import app.contract.awaitMainLooper
import app.contract.stopApp
import app.repository.UserRepository2
import app.api.sessionAt
import backend.BackendStandIn
import backend.PromotionsStandIn
import java.math.BigDecimal
import com.welteza.app.BaseApplication
import com.welteza.app.model.testUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.annotation.Config

/** Referral programme, through the app's Koin graph against the backend stand-in: a guest is asked to sign in, a user gets their code to share. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ReferralViewModelTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList(),
        promotions = PromotionsStandIn.Data(referralCodes = mapOf("ivan" to "IVAN-2024")),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aGuestIsAskedToSignInAndAUserGetsTheirCodeToShare() {
        overrideModules(module { single<ApiScope> { backendApiScope(backend.url, sessionAt(backend.url, "ivan", "pw1")) } })
        val state = GlobalContext.get().get<ReferralViewModel>().viewState
        state.observeForever { }
        awaitMainLooper { state.value != null }
        assertTrue(state.value!!.isVisibleLoginButton)

        GlobalContext.get().get<UserRepository2>().updateUser(testUser())
        awaitMainLooper { state.value?.isVisiblePromoCode == true }
        assertEquals("IVAN-2024", state.value!!.promoCode)
        assertTrue(state.value!!.isVisibleShareButton)
    }
}
