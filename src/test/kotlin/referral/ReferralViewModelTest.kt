package referral

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.api.overrideModules
import app.contract.awaitMainLooper
import app.contract.stopApp
import app.repository.UserRepository2
import backend.BackendStandIn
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

    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())
    private val referralCodes = mapOf("session-ivan" to "IVAN-2024")

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aGuestIsAskedToSignInAndAUserGetsTheirCodeToShare() {
        backend.route("/api/user/pd_referralcode/") { body -> mapOf("data" to referralCodes.getValue(body["session"].asString)) }
        backend.route("/api/user/pd_referrals/") { mapOf("data" to emptyList<Any>()) }
        overrideModules(module { single<ApiScope> { backendApiScope(backend.url, "session-ivan") } })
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
