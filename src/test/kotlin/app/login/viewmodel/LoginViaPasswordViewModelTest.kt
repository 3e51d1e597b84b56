package app.login.viewmodel

import app.contract.proxy
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsListener
import app.api.backendApiScope
import app.contract.AppLogger
import app.contract.BetCurrencyFormatter
import app.contract.FavouriteMatchesListener
import app.contract.SilentLogger
import app.error.GenericErrorMapper
import app.error.ServerErrorMapper
import app.form.validation.RequiredFieldPredicate
import app.galrarex.ImageLoader
import app.impl.ErrorMessageDispatcher
import app.impl.UserLoginInteractor
import app.form.validation.ValidatedInput2
import app.form.validation.ValidationRule
import app.livechat2.loginMethod
import app.network.AdditionalUserApiWrapper
import app.network.impl.LoginApiWrapperImpl
import app.repository.LoginInteractor
import app.repository.UserRepository2
import app.repository.impl.LoginRepositoryImpl
import app.storage.LocalBonusStorageImpl
import app.storage.LoginStorage
import app.storage.QuickLoginStorageImpl
import backend.BackendStandIn
import com.welteza.app.bet.R
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.User
import com.welteza.app.model.testUser
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.BottomDialogUIMessage
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/** Log in with login and password: the right password finishes the login, a wrong one shows the server's error. */
@RunWith(AndroidJUnit4::class)
class LoginViaPasswordViewModelTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = emptyList(),
    )
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun koin() {
        startKoin { modules(module { single<AppLogger> { SilentLogger }; single { BetCurrencyFormatter() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    /** The app's login chain against the backend stand-in; the identification (CPS) host is not part of it. */
    private fun loginRepository(loginStorage: LoginStorage, signedIn: MutableList<User>): LoginInteractor {
        val apiScope = backendApiScope(backend.url)
        val noIdentification = proxy<AdditionalUserApiWrapper> { testUser().additionalInfo }
        val loginApi = LoginApiWrapperImpl(apiScope, ImageLoader(LocalBonusStorageImpl(application)), ErrorMessageDispatcher(application), noIdentification)
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository2::class.java)) { _, method, args ->
            if (method.name == "updateUser") signedIn += args[0] as User
            null
        } as UserRepository2
        val resolver = UserLoginInteractor(proxy<AnalyticsListener> { null }, proxy<FavouriteMatchesListener> { null }, loginStorage, users)
        return LoginRepositoryImpl(SilentLogger, apiScope, loginStorage, loginApi, resolver)
    }

    @Test
    fun theRightPasswordFinishesTheLoginAndAWrongOneShowsTheServersError() {
        val loginStorage = LoginStorage(application.getSharedPreferences("login", Context.MODE_PRIVATE), QuickLoginStorageImpl(application))
        val required = listOf(ValidationRule(RequiredFieldPredicate, "empty"))
        val fields = listOf(R.id.phone_edit_text, R.id.credential_edit_text, R.id.password_edit_text).map { ValidatedInput2(it, required) }
        val errors = ServerErrorMapper(GenericErrorMapper({ it.toString() }, application), { it.toString() }, application)
        val signedIn = mutableListOf<User>()
        val viewModel = LoginViaPasswordViewModel(
            application, fields, loginStorage, loginRepository(loginStorage, signedIn), null, SharedLoginPhone(loginStorage), errors,
        )
        viewModel.loginForm.loginMethod = LoginMethod.WITH_CREDENTIAL
        viewModel.setFieldValue(R.id.credential_edit_text, "ivan")

        viewModel.setFieldValue(R.id.password_edit_text, "wrong")
        viewModel.wannaLogin()
        val error = awaitValue { viewModel.messages.value } as BottomDialogUIMessage
        assertEquals("wrong login or password".toTextWrapper(), error.errorMessage.message)

        viewModel.setFieldValue(R.id.password_edit_text, "pw1")
        viewModel.wannaLogin()
        assertEquals(AuthFinishNavCmd, awaitValue { viewModel.navCommands.navCommands.value })
        assertEquals(LoginMethod.WITH_CREDENTIAL, loginStorage.loginMethod)
        assertEquals(listOf("ivan"), signedIn.map { it.info.login })
    }

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }
}
