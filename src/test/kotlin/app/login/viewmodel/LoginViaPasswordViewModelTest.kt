package app.login.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.impl.LoginApiImpl
import api3.BaseApiV1Config
import api3.Labeled
import app.contract.AppLogger
import app.contract.SilentLogger
import app.error.GenericErrorMapper
import app.error.ServerErrorMapper
import app.form.validation.RequiredFieldPredicate
import app.form.validation.ValidatedInput2
import app.form.validation.ValidationRule
import app.httpdata.HttpDataStorage
import app.livechat2.loginMethod
import app.logging.HttpLogEntry
import app.network.parsing.newRetrofitBuilder
import app.repository.LoginInteractor
import app.storage.LoginStorage
import app.storage.QuickLoginStorageImpl
import backend.BackendStandIn
import com.welteza.app.bet.R
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LoginBy
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toServerAuthCredential
import com.welteza.app.model.uiMessage.BottomDialogUIMessage
import error401handler.api.Error401Handler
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
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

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
        startKoin { modules(module { single<AppLogger> { SilentLogger } }) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    /** The server's login call, as LoginApiWrapperImpl hands the password and the credential to it. */
    private fun loginRepository(): LoginInteractor {
        val config = BaseApiV1Config(
            url = backend.url, secret = "s", headers = emptyMap(), platform = "android", timeShift = 0,
            xDeviceHeader = null, googleMetricsHeader = null, isChampComment2Allowed = false,
        )
        val provider = object : Labeled {
            override val title: String? = null
            override val count = 1
        }
        val error401Handler = object : Error401Handler {
            override val url = backend.url
            override suspend fun couldRepeatRequest(session: String?, throwable: Throwable) = false
        }
        val storage = object : HttpDataStorage {
            override fun saveError(httpLogEntry: HttpLogEntry) = Unit
            override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
            override suspend fun logError(requestId: String, throwable: Throwable) = Unit
        }
        val retrofit = newRetrofitBuilder(backend.url).addConverterFactory(GsonConverterFactory.create()).build()
        val api = LoginApiImpl(config, provider, error401Handler, storage, retrofit.create())
        return object : LoginInteractor {
            override suspend fun loginWithCredential(loginBy: LoginBy?, login: String, remember: Boolean, credential: AuthCredential) =
                api.loginWithCredentials(username = credential.toServerAuthCredential(), password = login).userInfo.login
            override suspend fun login(login: String, loginBy: LoginBy, remember: Boolean) = throw UnsupportedOperationException()
            override suspend fun quickLogin(loginBy: LoginBy, quickLogin: QuickLogin) = throw UnsupportedOperationException()
        }
    }

    @Test
    fun theRightPasswordFinishesTheLoginAndAWrongOneShowsTheServersError() {
        val loginStorage = LoginStorage(application.getSharedPreferences("login", Context.MODE_PRIVATE), QuickLoginStorageImpl(application))
        val required = listOf(ValidationRule(RequiredFieldPredicate, "empty"))
        val fields = listOf(R.id.phone_edit_text, R.id.credential_edit_text, R.id.password_edit_text).map { ValidatedInput2(it, required) }
        val errors = ServerErrorMapper(GenericErrorMapper({ it.toString() }, application), { it.toString() }, application)
        val viewModel = LoginViaPasswordViewModel(
            application, fields, loginStorage, loginRepository(), null, SharedLoginPhone(loginStorage), errors,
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
