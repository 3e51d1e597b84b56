/*
 * Carries what a user enters for verification: two optional page files, personal and passport
 * fields, a chosen contact type and a separate raw value for each contact type. The getters fill
 * blank fields from a User or UserAdditionalInfo passed in. getContact builds the value for the
 * chosen type through the matching getter.
 */
package com.welteza.app.model

import app.util.ensurePrefix
import app.util.stripLeadingPlus
import java.io.File
import java.io.Serializable

data class VerificationOrder(
    val page1: File?,
    val page2: File?,
    val email: String,
    val lastName: String,
    val firstName: String,
    val patronymic: String,
    val passportSeries: String,
    val passportNumber: String,
    val contactType: ContactType,
    val contactTypeSkypeValue: String,
    val contactTypeViberValue: String,
    val contactTypeWhatsAppValue: String,
    val contactTypeTelegramPhoneValue: String,
    val contactTypeTelegramLoginValue: String
) : Serializable {

    /**
     * Only this object's own fields are checked, so values that the user-based getters could
     * supply do not count.
     */
    fun canSkipStep1(): Boolean {
        return email.isNotBlank() && firstName.isNotBlank() && lastName.isNotBlank()
    }

    /**
     * When needClean is set, the built value goes through stripLeadingPlus. Skype is the only type
     * read raw, with no getter.
     */
    fun getContact(user: User?, needClean: Boolean): Pair<ContactType, String> {
        val contact = when (contactType) {
            ContactType.SKYPE -> contactTypeSkypeValue
            ContactType.VIBER -> getContactTypeViber(user)
            ContactType.WHATS_APP -> getContactTypeWhatsApp(user)
            ContactType.TELEGRAM_PHONE -> getContactTypeTelegramPhone(user)
            ContactType.TELEGRAM_LOGIN -> getContactTypeTelegramLogin()
        }.let {
            if (needClean) {
                it.stripLeadingPlus()
            } else {
                it
            }
        }

        return contactType to contact
    }

    /**
     * A blank login stays empty and never becomes a bare "@". There is no fallback to the user.
     */
    fun getContactTypeTelegramLogin(): String {
        return if (contactTypeTelegramLoginValue.isBlank()) {
            ""
        } else {
            contactTypeTelegramLoginValue.ensurePrefix("@")
        }
    }

    /**
     * The entered value wins. When it is blank, the user's phone is used, or "" if the user, info
     * or phone is null. Viber and WhatsApp below follow the same rule.
     */
    fun getContactTypeTelegramPhone(user: User?): String {
        return if (contactTypeTelegramPhoneValue.isBlank()) {
            user?.info?.phone?.ensurePrefix("+") ?: ""
        } else {
            contactTypeTelegramPhoneValue.ensurePrefix("+")
        }
    }

    fun getContactTypeViber(user: User?): String {
        return if (contactTypeViberValue.isBlank()) {
            user?.info?.phone?.ensurePrefix("+") ?: ""
        } else {
            contactTypeViberValue.ensurePrefix("+")
        }
    }

    fun getContactTypeWhatsApp(user: User?): String {
        return if (contactTypeWhatsAppValue.isBlank()) {
            user?.info?.phone?.ensurePrefix("+") ?: ""
        } else {
            contactTypeWhatsAppValue.ensurePrefix("+")
        }
    }

    /**
     * The patronymic is added only when it is non-blank, so no trailing space is left.
     */
    fun getFullName() =
        if (patronymic.isBlank()) "$lastName $firstName" else "$lastName $firstName $patronymic"

    /**
     * The user's field is used only when this field is blank.
     */
    fun getEmail(user: User?) = email.ifBlank { user?.info?.email ?: "" }

    fun getFirstName(user: User?) = firstName.ifBlank { user?.info?.name ?: "" }

    fun getLastName(user: User?) = lastName.ifBlank { user?.info?.secondName ?: "" }

    /**
     * Unlike the other fallbacks, this one reads cpsInfo from the additional info.
     */
    fun getPatronymic(userAdditionalInfo: UserAdditionalInfo?) =
        patronymic.ifBlank { userAdditionalInfo?.cpsInfo?.patronymic ?: "" }

    companion object {
        /**
         * Every string is blank, there are no files, and WHATS_APP is the preset contact type.
         */
        val empty = VerificationOrder(
            page1 = null,
            page2 = null,
            email = "",
            lastName = "",
            firstName = "",
            patronymic = "",
            passportSeries = "",
            passportNumber = "",
            contactType = ContactType.WHATS_APP,
            contactTypeSkypeValue = "",
            contactTypeViberValue = "",
            contactTypeWhatsAppValue = "",
            contactTypeTelegramPhoneValue = "",
            contactTypeTelegramLoginValue = ""
        )
    }
}
