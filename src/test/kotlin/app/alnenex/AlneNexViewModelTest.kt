/*
 * Takes AlneNexViewModel from Koin with the screen and type as parameters, observes its error and
 * event LiveData forever, and feeds it amounts. The minimum bet comes from the security config for
 * the view model's own currency, so the valid amount, seven times that minimum, needs no fixed
 * number. After each amount the test calls isInputBlocked, then idles the main looper so posted
 * values reach the observers.
 */
package app.alnenex

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.SettingsStore
import app.contract.BetCurrencyFormatter
import app.contract.stopApp
import app.storage.ZalriTixStore
import com.welteza.app.BaseApplication
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Default bet step: an amount under the minimum bet is refused; a valid one is saved and closes the dialog. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class AlneNexViewModelTest {

    @After
    fun stop() = stopApp()

    @Test
    fun aStepUnderTheMinimumBetIsRefusedAndAValidOneIsSaved() {
        val koin = GlobalContext.get()
        val store = koin.get<ZalriTixStore>()
        val viewModel = koin.get<AlneNexViewModel> { parametersOf(Screen.SETTINGS, AlneNexType.PLUS) }
        val minBet = koin.get<SettingsStore>().getSecurityConfig().minBetFor(viewModel.betCurrency, koin.get<BetCurrencyFormatter>())
        var error: String? = null
        var closed = 0
        viewModel.validationErrorState.error.observeForever { error = it }
        viewModel.events.observeForever { closed++ }
        val stepBefore = store.getUpperLimit()

        // Zero must bring an error and no close event, and must leave the stored step unchanged.
        viewModel.onAmountChanged("0")
        viewModel.isInputBlocked()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(error)
        assertEquals(0, closed)
        assertEquals(stepBefore, store.getUpperLimit())

        error = null
        // Seven minimum bets, for example 70 when the minimum is 10, must be saved as the upper
        // limit and close the dialog once.
        val valid = minBet.multiply(java.math.BigDecimal(7))
        viewModel.onAmountChanged(valid.toPlainString())
        viewModel.isInputBlocked()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(error)
        assertEquals(1, closed)
        // compareTo, because the stored value may come back with a different scale.
        assertEquals(0, valid.compareTo(store.getUpperLimit()))
    }
}
