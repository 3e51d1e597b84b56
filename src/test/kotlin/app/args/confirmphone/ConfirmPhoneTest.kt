package app.args.confirmphone

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.config.SettingsStore
import app.form.validation.RequiredFieldPredicate
import app.form.validation.ValidatedInput2
import app.form.validation.ValidationRule
import app.repository.UserRepository2
import app.network.impl.AdditionalApiProvider
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneStep2NavCmd
import com.welteza.app.model.testUser
import confirmphone.step1.ConfirmPhoneStep1ViewModel
import kotlinx.coroutines.runBlocking
import locale.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Phone confirmation before identification: step 1 sends a code to the user's phone, step 2 accepts only that code. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ConfirmPhoneTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
        backend.close()
    }

    @Test
    fun step1SendsACodeAndStep2ConfirmsThePhoneOnlyWithThatCode() {
        val session = runBlocking { backendApiScope(backend.url).apiCall().provide().loginApi.loginWithCredentials("ivan", "pw1").userInfo.session }
        // The identification (CPS) API's address is a setting: it points at this machine.
        val settings = GlobalContext.get().get<SettingsStore>()
        settings.setMainConfig(settings.analyticsConfig.let { it.copy(additionalApiSettings = it.additionalApiSettings.copy(cpsApiV2Url = backend.url, cpsDevApiV2Url = backend.url)) })
        val cps = GlobalContext.get().get<AdditionalApiProvider>().loginApi
        GlobalContext.get().loadModules(listOf(module { single<ApiScope> { backendApiScope(backend.url, session, cps) } }), allowOverride = true)
        val users = GlobalContext.get().get<UserRepository2>()
        users.updateUser(testUser().let { it.copy(info = it.info.copy(session = session)) })
        runBlocking { users.fetchData() }
        assertTrue(!users.user!!.additionalInfo.cpsInfo.identInfo.approvePhoneState.isApproved)

        val step1 = GlobalContext.get().get<ConfirmPhoneStep1ViewModel>()
        step1.requestCode()
        await { step1.navCommands.navCommands.value != null }
        val code = backend.lastCode("+79000000001")
        assertNotNull(code)

        // Step 2 gets its bundle as the app hands it on: through the command's arguments.
        val toStep2 = step1.navCommands.navCommands.value as ConfirmPhoneStep2NavCmd
        val bundle = ConfirmPhoneStep2FragmentArgs.fromBundle(toStep2.generateBundle()).confirmPhoneStep2Bundle
        val codeField = ValidatedInput2(R.id.code_edit_text, listOf(ValidationRule(RequiredFieldPredicate, "empty")))
        val step2 = GlobalContext.get().get<ConfirmPhoneStep2ViewModel> { parametersOf(listOf(codeField), bundle) }

        step2.setFieldValue(R.id.code_edit_text, if (code == "1000") "1001" else "1000")
        step2.resendCode()
        await { codeField.errorMessage != null }
        assertNull(step2.navCommands.navCommands.value)

        step2.setFieldValue(R.id.code_edit_text, code!!)
        step2.resendCode()
        await { step2.navCommands.navCommands.value != null }
        assertEquals(AuthFinishNavCmd, step2.navCommands.navCommands.value)
        assertTrue(users.user!!.additionalInfo.cpsInfo.identInfo.approvePhoneState.isApproved)
    }

    private fun await(done: () -> Boolean) {
        repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }
}
