package app.login.viewmodel

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.openPasswordLogin
import app.contract.passwordPage
import app.contract.pointAppAt
import app.contract.stopApp
import app.contract.tap
import app.livechat2.loginMethod
import app.repository.UserRepository2
import app.storage.LoginStorage
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.BottomDialogUIMessage
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Log in with login and password: a wrong password shows the server's error, the right one finishes the login. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LoginViaPasswordViewModelTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = emptyList(),
    )
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndTheRightOneFinishesTheLogin() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }
        val screen = openPasswordLogin(main.get()).also { opened += it }.get()
        val page = screen.passwordPage()
        val form = page.binding!!
        // The login goes into inputField and stays for both attempts; only firstInput, the
        // password, changes between them.
        form.inputField.internalEditText.setText("ivan")

        form.firstInput.internalEditText.setText("wrong")
        tap(form.submitButton)
        // messages stays null until the view model posts the answer, so the test waits before
        // casting it to a bottom dialog message.
        awaitMainLooper { page.viewModel.messages.value != null }
        val error = page.viewModel.messages.value as BottomDialogUIMessage
        assertEquals("wrong login or password".toTextWrapper(), error.errorMessage.message)

        form.firstInput.internalEditText.setText("pw1")
        tap(form.submitButton)
        // A successful login closes the login screen instead of posting a message, so finishing is
        // the signal waited for.
        awaitMainLooper { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // The storage and user repository are read back from the same global Koin graph the screen
        // used.
        val koin = GlobalContext.get()
        assertEquals(LoginMethod.WITH_CREDENTIAL, koin.get<LoginStorage>().loginMethod)
        assertEquals("ivan", koin.get<UserRepository2>().user!!.info.login)
    }
}
