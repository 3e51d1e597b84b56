/*
 * Builds RecoveryStep1ViewModel directly, without the app, and gives it one FocusAwareValidator
 * for the phone field. A Koin context whose only binding is an AppLogger set to SilentLogger
 * exists for the length of each test. After each press the test drains the main looper. It then
 * reads the navigation command from the view model's LiveData and the validator's error message.
 */
package app.recovery

import android.app.Application
import app.contract.SilentLogger
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.AppLogger
import app.form.validation.FocusAwareValidator
import app.form.validation.PhonePredicate
import app.form.validation.RequiredFieldPredicate
import app.form.validation.ValidationRule
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RecoveryStep2NavCmd
import com.welteza.app.model.uIPhoneRules
import model.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/** Old password recovery, step 1: the phone the user enters opens step 2. */
@RunWith(AndroidJUnit4::class)
class RecoveryStep1ViewModelTest {

    @Before
    fun koin() {
        // startKoin throws if a context is already running, so each start is paired with the
        // stopKoin after the test.
        startKoin { modules(module { single<AppLogger> { SilentLogger } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun continueOpensStep2OnlyForAValidPhone() {
        // The Russian phone rules, which the +7 number below meets.
        val phoneRules = Language.RU.uIPhoneRules
        // The rules are checked in order; an empty field fails the required rule first, so its
        // message, "empty", is the one reported rather than "wrong".
        val phone = FocusAwareValidator(
            R.id.phone_edit_text,
            listOf(ValidationRule(RequiredFieldPredicate, "empty"), ValidationRule(PhonePredicate, "wrong")),
            phoneRules,
        )
        val viewModel = RecoveryStep1ViewModel("", ApplicationProvider.getApplicationContext<Application>(), listOf(phone))
        val commands = viewModel.navCommands.navCommands

        // Pressed with the field empty, the view model issues no command.
        viewModel.onContinueClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(commands.value)
        assertEquals("empty", phone.errorMessage)

        // The value is set by field id, the same id the validator was built with, so the validator
        // sees the number.
        viewModel.setFieldValue(R.id.phone_edit_text, "+79031001010")
        viewModel.onContinueClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only after validation passes is the step-2 command issued.
        assertTrue(commands.value is RecoveryStep2NavCmd)
    }
}
