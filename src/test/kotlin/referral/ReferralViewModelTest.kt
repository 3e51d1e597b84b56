/*
 * Resolves ReferralViewModel from Koin with the app pointed at BackendStandIn, whose promotions
 * data maps the seeded login to a referral code. The test observes viewState so the LiveData stays
 * active and checks that the guest state shows the login button. It then signs in and waits for
 * the promo code to become visible before checking the code and the share button.
 */
package referral

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import backend.BackendStandIn
import backend.PromotionsStandIn
import java.math.BigDecimal
import com.welteza.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
        pointAppAt(backend)
        val state = GlobalContext.get().get<ReferralViewModel>().viewState
        // An empty observer keeps the LiveData active, so its value can be read directly.
        state.observeForever { }
        awaitMainLooper { state.value != null }
        assertTrue(state.value!!.isVisibleLoginButton)

        signIn("ivan", "pw1")
        // The code is checked only after isVisiblePromoCode turns true, which marks the arrival of
        // the signed-in state.
        awaitMainLooper { state.value?.isVisiblePromoCode == true }
        assertEquals("IVAN-2024", state.value!!.promoCode)
        assertTrue(state.value!!.isVisibleShareButton)
    }
}
