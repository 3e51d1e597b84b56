/*
 * Builds the view model from Koin for a system bet and waits for its first view state. It then
 * checks how the close button and the notifications content depend on the notification manager's
 * switch. With notifications on, the button counts down and closing posts a dismiss command. After
 * the shadow manager turns notifications off, a new view model shows a plain Close and the
 * notifications content, with the switch off.
 */
package app.mivitec

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import model.Bet
import model.CalculationStatus
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bet result dialog from the app's Koin: the close countdown runs only with notifications on. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class MiviTecViewModelTest {

    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * Each call builds a fresh view model, so the second state reflects the switch as it stands at
     * that moment.
     */
    private fun state(): Pair<MiviTecViewModel, MiviTecViewState> {
        // The first two arguments, 3 and 5, are what line2 shows as "3 of 5".
        val bet = Bet.SystemBet(3, 5, emptyList(), BigDecimal.TEN, null, BigDecimal("100"), null, CalculationStatus.NOT_CALCULATED)
        val viewModel = GlobalContext.get().get<MiviTecViewModel> { parametersOf(bet) }
        viewModel.viewState.observeForever { }
        repeat(100) { if (viewModel.viewState.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        return viewModel to viewModel.viewState.value!!
    }

    @Test
    fun theCloseCountdownFollowsTheNotificationsSwitch() {
        val (viewModel, enabled) = state()
        assertEquals("3 of 5", enabled.line2.value)
        // The countdown may already have ticked once when the state is read, so both 4 and 5 are
        // accepted.
        assertTrue(enabled.closeButtonText, Regex("Close \\([45]\\)").matches(enabled.closeButtonText))
        assertFalse(enabled.isVisibleNotificationsContent)
        viewModel.onCloseClick(showFeedbackDialog = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.navCommands.navCommands.value is DismissDialogNavCmd)

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        shadowOf(manager).setNotificationsEnabled(false)
        val (_, disabled) = state()
        assertEquals("Close", disabled.closeButtonText)
        assertTrue(disabled.isVisibleNotificationsContent)
        assertFalse(disabled.isEnabledNotifications)
    }
}
