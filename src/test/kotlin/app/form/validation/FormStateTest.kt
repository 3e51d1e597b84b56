/*
 * Exercises ValidatedInput2, FormState and the formatting validators through their public calls.
 * An input shows an error only after validate, and any edit clears it. setValue reports whether
 * the stored value changed, and a form's check stops at its first invalid field. Form subclasses
 * FormState with no members of its own so that one can be built.
 */
package app.form.validation

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FormStateTest {

    private val required = ValidationRule(RequiredFieldPredicate, "empty")
    private val sixDigits = ValidationRule(SixDigitCodeCheck, "six")

    private class Form(inputs: List<ValidatedInput2>) : FormState(inputs)

    @Test
    fun firstFailingRuleGivesTheErrorAndAnEditClearsIt() {
        val input = ValidatedInput2(1, listOf(required, sixDigits))
        // An empty value fails the required rule first, so "empty" is shown rather than "six".
        assertFalse(input.validate())
        assertEquals("empty", input.errorMessage)

        // A changed value returns true and clears the error. The same value again returns false,
        // and isValid reports false without setting a message.
        assertTrue(input.setValue("12"))
        assertNull(input.errorMessage)
        assertFalse(input.setValue("12"))
        assertFalse(input.isValid())
        assertNull(input.errorMessage)
        assertFalse(input.validate())
        assertEquals("six", input.errorMessage)

        input.setValue("123456")
        assertTrue(input.validate())
        assertNull(input.errorMessage)
    }

    @Test
    fun formStopsAtTheFirstInvalidFieldAndSkipsExcludedOnes() {
        val name = ValidatedInput2(1, listOf(required))
        val code = ValidatedInput2(2, listOf(required, sixDigits))
        val form = Form(listOf(name, code))

        assertFalse(form.isValid())
        // The form stops at field 1, so the code field's rules never run and it has no message.
        assertEquals(1, form.getFirstErrorId())
        assertNull(code.errorMessage)

        // The stored text is trimmed, " Ann " becoming "Ann"; the unknown id 99 counts as valid
        // and reads as "".
        assertTrue(form.isValidById(1, " Ann "))
        assertEquals("Ann", form.getTextById(1))
        assertTrue(form.isValidById(99, "x"))
        assertEquals("", form.getTextById(99))

        code.setValue("12")
        assertEquals("", form.getVisibleText(2))
        // Leaving field 2 out leaves only the valid name, while the full check now fails at 2.
        assertTrue(form.isValidExcept(listOf(2)))
        assertFalse(form.isValid())
        assertEquals(2, form.getFirstErrorId())
    }

    @Test
    fun prefixOnEmptyFieldKeepsTheError() {
        val username = UsernameValidator(listOf(ValidationRule(UsernameContentPredicate, "name")), 3)
        assertFalse(username.validate())
        // A lone "@" still changes the value but keeps the "name" error; "@bob" clears it.
        assertTrue(username.setValue("@"))
        assertEquals("name", username.errorMessage)
        assertTrue(username.setValue("@bob"))
        assertNull(username.errorMessage)
        assertTrue(username.validate())
    }

    @Test
    fun groupedDigitsAreFormattedAsTheyAreTyped() {
        val input = GroupedDigitsValidator(listOf(ValidationRule(ElevenDigitCheck, "digits")), 4)
        // Non-digits are dropped and digits grouped as 123-456-789 and then a space:
        // "1234a56789012" gives "123-456-789 012", and setting that text again changes nothing.
        assertTrue(input.setValue("1234a56789012"))
        assertEquals("123-456-789 012", input.value)
        assertFalse(input.setValue("123-456-789 012"))
        input.setValue("1234")
        assertEquals("123-4", input.value)
        assertFalse(input.validate())
        // Eleven digits satisfy ElevenDigitCheck, while "1234" did not.
        input.setValue("12345678901")
        assertTrue(input.validate())
    }
}
