package app.tallaro

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.ApiSettings
import app.config.SettingsStore
import app.storage.ObroNoStorage
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.AppLogger
import app.contract.SilentLogger
import app.ui.balance.PlaceholderViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.TallaRoDetails1DialogNavCmd
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Express bonus details: the coupon's command opens the details dialog and its close button closes it. */
@RunWith(AndroidJUnit4::class)
class TallaRoDetailsDialogTest {

    @Before
    fun koin() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val sign = ObroNoStorage(application.getSharedPreferences("sign", Context.MODE_PRIVATE))
        startKoin {
            modules(module {
                single<AppLogger> { SilentLogger }
                single<ApiSettings> { SettingsStore(application, sign) }
                viewModel { PlaceholderViewModel() }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theDetailsOpenAndTheCloseButtonClosesThem() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        assertTrue(TallaRoDetails1DialogNavCmd.execute(activity, emptyMap()) as Boolean)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(TallaRoDetailsDialog::class.simpleName) as TallaRoDetailsDialog
        assertTrue(dialog.dialog!!.isShowing)
        // The close button drops taps in the first 750 ms of the device clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        dialog.requireView().findViewById<android.view.View>(R.id.close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(TallaRoDetailsDialog::class.simpleName))
    }
}
