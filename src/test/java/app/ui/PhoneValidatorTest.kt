package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneValidatorTest {

    @Test
    fun phonesAndEmailsAreCheckedAndCookiesMergedByName() {
        assertTrue(PhoneValidator.isValid("0671234567"))
        assertTrue(PhoneValidator.isValidPhone("0931112233"))
        assertFalse(PhoneValidator.isValid("067123456"))
        assertFalse(PhoneValidator.isValid("06712345678"))
        assertFalse(PhoneValidator.isValid("3806712345"))
        assertFalse(PhoneValidator.isValid("067-123456"))
        assertFalse(PhoneValidator.isValid(""))
        assertFalse(PhoneValidator.isValid(null))

        assertTrue(PhoneValidator.isValidEmail("anna@cinema.example"))
        assertFalse(PhoneValidator.isValidEmail("anna@"))
        assertFalse(PhoneValidator.isValidEmail(" "))
        assertFalse(PhoneValidator.isValidEmail(null))

        val merged = PhoneValidator.mergeCookies(
            setOf("session=new; Path=/"),
            setOf("session=old; Path=/", "lang=uk")
        )
        assertEquals(setOf("session=new; Path=/", "lang=uk"), merged)
    }
}
