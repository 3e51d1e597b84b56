/*
 * Starts a Koin graph that holds only an ActualContextProvider over the test application. The test
 * fills DocumentIdentFormState field by field through isValidById, then reads the order and the
 * view state first for the passport and then for SNILS. Inputs pair with ids by position, and each
 * ValidatedInput2 has no validators. stopKoin runs after each test.
 */
package identification3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.ActualContextProvider
import app.form.validation.ValidatedInput2
import app.verification3.IdDocument
import com.welteza.app.bet.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Full identification by a document: the order carries only the chosen document's fields. */
@RunWith(AndroidJUnit4::class)
class DocumentIdentFormStateTest {

    @Before
    fun startDi() {
        // Texts of resources are read through the app's context provider.
        val application = ApplicationProvider.getApplicationContext<Application>()
        startKoin { modules(module { single<ActualContextProvider> { ActualContextProvider { application } } }) }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun orderFollowsTheChosenDocument() {
        val ids = listOf(
            R.id.last_name_edit_text, R.id.first_name_edit_text, R.id.patronymic_edit_text, R.id.document_edit_text,
            R.id.passport_series_edit_text, R.id.passport_number_edit_text, R.id.snils_number_edit_text,
        )
        // Every input has an empty validator list.
        val form = DocumentIdentFormState(ids.map { ValidatedInput2(it, emptyList()) })
        // The patronymic and document entries are empty and skipped, so those inputs are never
        // set.
        listOf("Ivanov", "Ivan", "", "", "4510", "123456", "123-456-789 01").forEachIndexed { i, text ->
            if (text.isNotEmpty()) form.isValidById(ids[i], text)
        }

        // With the default document type, which the assertion below shows is the passport, the
        // order carries only the passport series and number.
        val passportOrder = form.buildIdentInfo()
        assertEquals("Ivanov", passportOrder.lastName)
        assertEquals(IdDocument.RfPassport(number = "123456", series = "4510"), passportOrder.document)
        assertTrue(form.createViewState().documentType.isPassportVisible)

        // Changing the type makes the next order carry the SNILS text as document.number.
        form.documentType = DocumentType.SNILS
        form.isLoading = true
        assertEquals("123-456-789 01", form.buildIdentInfo().document.number)
        val state = form.createViewState()
        assertFalse(state.documentType.isPassportVisible)
        assertTrue(state.documentType.isSnilsVisible)
        // While the order is sent, the button is locked.
        assertFalse(state.continueButtonModel.enabled)
    }
}
