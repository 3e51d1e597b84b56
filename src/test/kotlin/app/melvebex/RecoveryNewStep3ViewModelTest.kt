/*
 * Builds the step 3 view model from the app's Koin, passing two validated password fields and a
 * bundle with the checked code. It then sets field values by view id and runs validateAndFocus.
 * Two different passwords give false and an error on the repeat field; two equal ones give true.
 */
package app.melvebex

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.stopApp
import app.form.validation.RequiredFieldPredicate
import app.form.validation.ValidatedInput2
import app.form.validation.ValidationRule
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.CheckCodeResult
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.RecoveryNewStep3Bundle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.annotation.Config

/** New password recovery, step 3: the new password is accepted only when its repeat matches. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class RecoveryNewStep3ViewModelTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theNewPasswordMustMatchItsRepeat() {
        // Each field has only a required-field rule with the text "empty", so neither rule alone
        // compares the two passwords; the mismatch has to come from the view model.
        fun field(id: Int) = ValidatedInput2(id, listOf(ValidationRule(RequiredFieldPredicate, "empty")))
        val password = field(R.id.password_edit_text)
        val repeat = field(R.id.password_confirmation_edit_text)
        // Only the passwords are checked; the bundle is passed because the view model's Koin
        // definition takes it as the second parameter.
        val bundle = RecoveryNewStep3Bundle(CheckCodeResult("1234", "m1", PhoneModelCreator.createByAnyPhone("+79031001010")))
        // Built as RecoveryNewStep3Fragment asks for it: the form's fields, then the bundle.
        val viewModel = GlobalContext.get().get<RecoveryNewStep3ViewModel> { parametersOf(listOf(password, repeat), bundle) }

        viewModel.setFieldValue(R.id.password_edit_text, "Secret123")
        viewModel.setFieldValue(R.id.password_confirmation_edit_text, "Secret124")
        assertFalse(viewModel.validateAndFocus())
        // The error lands on the repeat field, the second of the two, not on the password field.
        assertNotNull(repeat.errorMessage)

        viewModel.setFieldValue(R.id.password_confirmation_edit_text, "Secret123")
        assertTrue(viewModel.validateAndFocus())
    }
}
