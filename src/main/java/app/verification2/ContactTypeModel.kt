/*
 * Drives the contact-method step of verification. On construction it resolves every label and hint
 * from resources once, reads the saved VerificationOrder and the current user, picks the saved
 * contact type and derives the Skype and Telegram flags. It then pairs each input id with its
 * saved value through isValidById from the base class. getInputTitle and getContactLabel map the
 * chosen type to the preloaded strings. buildVerificationOrder writes the type and the five
 * inputs' visible text back onto a fresh copy of the stored order.
 */
package app.verification2

import android.app.Application
import app.form.validation.ValidatedInput2
import app.livechat2.VerificationStorage
import app.repository.UserRepository2
import app.repository.getUser
import app.util.AndroidUtils
import app.util.containsAny
import com.welteza.app.bet.R
import com.welteza.app.model.ContactType
import com.welteza.app.model.VerificationOrder

class ContactTypeModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    userRepository: UserRepository2,
    private val verificationStorage: VerificationStorage,
) : VerificationStep2Base(inputModels) {

    /**
     * The property's getter would compile to getContactType(), which clashes with the overridden
     * method below, so its JVM name is changed.
     */
    @get:JvmName("contactTypeValue")
    var contactType: ContactType

    /**
     * Set only in init; assigning contactType afterwards leaves isTelegram and isSkype unchanged.
     */
    var isTelegram: Boolean
    var isSkype: Boolean

    /**
     * Labels and hints are resolved here once, so the two mapping methods do no resource lookups.
     */
    private val skypeLabel: String =
        AndroidUtils.getStringOrEmpty(application, ContactType.SKYPE.labelResId)
    private val viberLabel: String =
        AndroidUtils.getStringOrEmpty(application, ContactType.VIBER.labelResId)
    private val whatsAppLabel: String =
        AndroidUtils.getStringOrEmpty(application, ContactType.WHATS_APP.labelResId)
    private val telegramPhoneLabel: String =
        AndroidUtils.getStringOrEmpty(application, ContactType.TELEGRAM_PHONE.labelResId)
    private val telegramLoginLabel: String =
        AndroidUtils.getStringOrEmpty(application, ContactType.TELEGRAM_LOGIN.labelResId)

    private val skypeHint: String =
        AndroidUtils.getStringOrEmpty(application, R.string.identification_pro_step_2_skype_hint)
    private val viberHint: String =
        AndroidUtils.getStringOrEmpty(application, R.string.identification_pro_step_2_viber_hint)
    private val whatsAppHint: String =
        AndroidUtils.getStringOrEmpty(application, R.string.identification_pro_step_2_whats_app_hint)
    private val telegramHint: String =
        AndroidUtils.getStringOrEmpty(application, R.string.identification_pro_step_2_telegram_hint)

    /**
     * Kotlin runs initializers in declaration order, so the label fields above are set before
     * getContactLabel is called here.
     */
    init {
        val user = userRepository.getUser()
        val verificationOrder = verificationStorage.getVerificationOrder()
        // Must come before the flag lines, since getContactType reads this property.
        contactType = verificationOrder.contactType

        // For enum constants, identity and equality coincide.
        isSkype = contactType === ContactType.SKYPE
        isTelegram =
            getContactType().containsAny(ContactType.TELEGRAM_PHONE, ContactType.TELEGRAM_LOGIN)

        // Shows the chosen type's label; with a saved VIBER type this field gets viberLabel.
        isValidById(R.id.contact_type_edit_text, getContactLabel())
        isValidById(R.id.contact_type_skype_edit_text, verificationOrder.contactTypeSkypeValue)
        // The Viber, WhatsApp and Telegram-phone values are read with the user passed in; the
        // Skype and Telegram-login values are not.
        isValidById(R.id.contact_type_viber_edit_text, verificationOrder.getContactTypeViber(user))
        isValidById(
            R.id.contact_type_whats_app_edit_text,
            verificationOrder.getContactTypeWhatsApp(user)
        )
        isValidById(
            R.id.contact_type_telegram_phone_edit_text,
            verificationOrder.getContactTypeTelegramPhone(user)
        )
        isValidById(
            R.id.contact_type_telegram_login_edit_text,
            verificationOrder.getContactTypeTelegramLogin()
        )
    }

    override fun getContactType(): ContactType {
        return contactType
    }

    override fun getInputTitle(): String {
        val contactType = getContactType()

        // The when has no else branch, so a new ContactType constant fails to compile until it is
        // handled here.
        return when (contactType) {
            ContactType.VIBER -> {
                viberHint
            }
            ContactType.WHATS_APP -> {
                whatsAppHint
            }
            // Both Telegram variants share one hint, while getContactLabel keeps a separate label
            // for each.
            ContactType.TELEGRAM_PHONE, ContactType.TELEGRAM_LOGIN -> {
                telegramHint
            }
            ContactType.SKYPE -> {
                skypeHint
            }
        }
    }

    fun getContactLabel(): String {
        val contactType = getContactType()

        return when (contactType) {
            ContactType.VIBER -> {
                viberLabel
            }
            ContactType.WHATS_APP -> {
                whatsAppLabel
            }
            ContactType.TELEGRAM_PHONE -> {
                telegramPhoneLabel
            }
            ContactType.TELEGRAM_LOGIN -> {
                telegramLoginLabel
            }
            ContactType.SKYPE -> {
                skypeLabel
            }
        }
    }

    fun buildVerificationOrder(): VerificationOrder {
        // Rereading the stored order keeps every field not named in copy at its saved value.
        val verificationOrder = verificationStorage.getVerificationOrder()

        // All five inputs are written back whichever type is selected, each taking what
        // getVisibleText returns for its id.
        return verificationOrder.copy(
            contactType = getContactType(),
            contactTypeSkypeValue = getVisibleText(R.id.contact_type_skype_edit_text),
            contactTypeViberValue = getVisibleText(R.id.contact_type_viber_edit_text),
            contactTypeWhatsAppValue = getVisibleText(R.id.contact_type_whats_app_edit_text),
            contactTypeTelegramPhoneValue = getVisibleText(R.id.contact_type_telegram_phone_edit_text),
            contactTypeTelegramLoginValue = getVisibleText(R.id.contact_type_telegram_login_edit_text),
        )
    }
}
