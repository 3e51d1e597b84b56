/*
 * Persists a user's verification order (form fields and two page image paths) and the state of the
 * verification process in SharedPreferences. Every key is prefixed by the current user's login, so
 * each account keeps its own copy. The readers rebuild model objects from these keys; on any
 * exception they clear the matching key group and fall back to null or VerificationOrder.empty.
 * The writers stage all fields in one editor and commit with apply. The clear methods remove
 * exactly the keys listed in the companion lists, so a new stored field must be added to the right
 * list too.
 */
package app.storage

import android.content.SharedPreferences
import app.repository.getUser
import com.welteza.app.model.ContactType
import com.welteza.app.model.VerificationOrder
import com.welteza.app.model.VerificationProcess
import java.io.File
import verification3.VerificationStatus
import app.repository.UserRepository2
import app.livechat2.VerificationStorage

class PrefsVerificationStorage(
    private val preferences: SharedPreferences,
    private val userRepository: UserRepository2
) : VerificationStorage {

    /**
     * Returns null when the id, a non-blank login or the status is missing, so a partly written
     * process reads as none. The reason, contact value and contact type may be absent.
     */
    override fun getVerificationProcess(): VerificationProcess? {
        return try {
            val id = preferences.getString(buildKey("_vp_id"), null) ?: return null
            val login = preferences.getString(buildKey("_vp_login"), null)?.takeIf { it.isNotBlank() } ?: return null
            val contactTypeStoreValue = preferences.getInt(buildKey("_vp_contact_type"), -1)
            // -1 is the marker for an unset status; setVerificationProcess never writes it.
            val statusStoreValue = preferences.getInt(buildKey("_vp_status"), -1).takeIf { it != -1 } ?: return null
            val reason = preferences.getString(buildKey("_vp_reason"), null)
            // Inverse of the codes written by setVerificationProcess; 103 and any unknown code
            // both read as PROCESSING.
            val status = when (statusStoreValue) {
                101 -> VerificationStatus.APPROVED
                102 -> VerificationStatus.PROBLEMS
                103 -> VerificationStatus.PROCESSING
                else -> VerificationStatus.PROCESSING
            }
            VerificationProcess(
                id = id,
                login = login,
                reason = reason,
                status = status,
                contactType = ContactType.fromStoreValue(contactTypeStoreValue),
                contactValue = preferences.getString(buildKey("_vp_contact_value"), null),
                problemsViewed = preferences.getBoolean(buildKey("_vp_problems_viewed"), false)
            )
        } catch (e: Throwable) {
            // A read failure, such as a key stored with another type, wipes the whole process
            // group, so the next read starts clean instead of failing again.
            clearProcess()
            null
        }
    }

    /**
     * Never returns null. Missing text fields become empty strings, and when
     * ContactType.fromStoreValue yields null the contact type falls back to WHATS_APP.
     */
    override fun getVerificationOrder(): VerificationOrder {
        return try {
            // If the file at a stored path no longer exists, this read removes the key from
            // preferences and the page comes back null. A blank path also gives null but stays
            // stored.
            val page1File = preferences.getString(buildKey("_verification_page_1"), null)?.takeIf {
                it.isNotBlank()
            }?.let { path ->
                File(path).takeIf {
                    // run returns false, so takeIf rejects the File after the key is removed.
                    it.exists() || run {
                        preferences.edit().remove(buildKey("_verification_page_1")).apply()
                        false
                    }
                }
            }
            val page2File = preferences.getString(buildKey("_verification_page_2"), null)?.takeIf {
                it.isNotBlank()
            }?.let { path ->
                File(path).takeIf {
                    it.exists() || run {
                        preferences.edit().remove(buildKey("_verification_page_2")).apply()
                        false
                    }
                }
            }
            VerificationOrder(
                page1 = page1File,
                page2 = page2File,
                email = preferences.getString(buildKey("_verification_email"), null).orEmpty(),
                lastName = preferences.getString(buildKey("_verification_last_name"), null).orEmpty(),
                firstName = preferences.getString(buildKey("_verification_first_name"), null).orEmpty(),
                patronymic = preferences.getString(buildKey("_verification_patronymic"), null).orEmpty(),
                passportSeries = preferences.getString(buildKey("_verification_passport_series"), null).orEmpty(),
                passportNumber = preferences.getString(buildKey("_verification_passport_number"), null).orEmpty(),
                contactType = ContactType.fromStoreValue(
                    preferences.getInt(buildKey("_verification_contact_type"), -1)
                ) ?: ContactType.WHATS_APP,
                contactTypeSkypeValue = preferences.getString(buildKey("_verification_contact_type_skype"), null).orEmpty(),
                contactTypeViberValue = preferences.getString(buildKey("_verification_contact_type_viber"), null).orEmpty(),
                contactTypeWhatsAppValue = preferences.getString(buildKey("_verification_contact_type_whats_app"), null).orEmpty(),
                contactTypeTelegramPhoneValue = preferences.getString(buildKey("_verification_contact_type_telegram_phone"), null).orEmpty(),
                contactTypeTelegramLoginValue = preferences.getString(buildKey("_verification_contact_type_telegram_login"), null).orEmpty()
            )
        } catch (e: Throwable) {
            // Same recovery as the process read: drop every order key and hand back the empty
            // order.
            clearOrder()
            VerificationOrder.empty
        }
    }

    /**
     * A null page file is written as a null string, which SharedPreferences treats as removing the
     * key, so a later read returns a null page.
     */
    override fun setVerificationOrder(order: VerificationOrder) {
        preferences.edit()
            .putString(buildKey("_verification_page_1"), order.page1?.absolutePath)
            .putString(buildKey("_verification_page_2"), order.page2?.absolutePath)
            .putString(buildKey("_verification_email"), order.email)
            .putString(buildKey("_verification_last_name"), order.lastName)
            .putString(buildKey("_verification_first_name"), order.firstName)
            .putString(buildKey("_verification_patronymic"), order.patronymic)
            .putString(buildKey("_verification_passport_series"), order.passportSeries)
            .putString(buildKey("_verification_passport_number"), order.passportNumber)
            .putInt(buildKey("_verification_contact_type"), order.contactType.storeValue)
            .putString(buildKey("_verification_contact_type_skype"), order.contactTypeSkypeValue)
            .putString(buildKey("_verification_contact_type_viber"), order.contactTypeViberValue)
            .putString(buildKey("_verification_contact_type_whats_app"), order.contactTypeWhatsAppValue)
            .putString(buildKey("_verification_contact_type_telegram_phone"), order.contactTypeTelegramPhoneValue)
            .putString(buildKey("_verification_contact_type_telegram_login"), order.contactTypeTelegramLoginValue)
            .apply()
    }

    override fun clearOrder() {
        removeKeys(verificationKeys.buildKeys())
    }

    override fun clearProcess() {
        removeKeys(processKeys.buildKeys())
    }

    /**
     * A null contact type is stored as -1, which getVerificationProcess passes to
     * ContactType.fromStoreValue unchanged.
     */
    override fun setVerificationProcess(process: VerificationProcess) {
        val statusStoreValue = when (process.status) {
            VerificationStatus.APPROVED -> 101
            // Two statuses share each of the codes 102 and 103, so after a round trip FAILED reads
            // back as PROBLEMS and PENDING as PROCESSING.
            VerificationStatus.PROBLEMS, VerificationStatus.FAILED -> 102
            VerificationStatus.PROCESSING, VerificationStatus.PENDING -> 103
        }
        preferences.edit()
            .putString(buildKey("_vp_id"), process.id)
            .putString(buildKey("_vp_login"), process.login)
            .putString(buildKey("_vp_reason"), process.reason)
            .putInt(buildKey("_vp_status"), statusStoreValue)
            .putInt(buildKey("_vp_contact_type"), process.contactType?.storeValue ?: -1)
            .putString(buildKey("_vp_contact_value"), process.contactValue)
            .putBoolean(buildKey("_vp_problems_viewed"), process.problemsViewed)
            .apply()
    }

    /**
     * Prefixes each suffix through buildKey, so the cleared keys belong to whichever user is
     * current at call time.
     */
    private fun List<String>.buildKeys(): ArrayList<String> {
        val keys = ArrayList<String>()
        forEach { key ->
            keys += buildKey(key)
        }
        return keys
    }

    private fun buildKey(keyExtension: String): String {
        // Resolved on every call; a missing or blank login falls back to no_login. For login abc,
        // the suffix _vp_id becomes abc_vp_id, so data saved before a login change stays under the
        // old prefix and is not seen afterwards.
        val login = userRepository.getUser()?.info?.login?.takeIf { it.isNotBlank() } ?: "no_login"
        return "${login}${keyExtension}"
    }

    /**
     * All removals share one editor and one apply, so they are committed together.
     */
    private fun removeKeys(keys: List<String>) {
        val edit = preferences.edit()
        keys.forEach { key ->
            edit.remove(key)
        }
        edit.apply()
    }

    companion object {
        /**
         * Must list every key written by setVerificationOrder, or clearOrder leaves that field
         * behind.
         */
        private val verificationKeys = listOf(
            "_verification_email",
            "_verification_page_1",
            "_verification_page_2",
            "_verification_last_name",
            "_verification_first_name",
            "_verification_patronymic",
            "_verification_passport_series",
            "_verification_passport_number",
            "_verification_contact_type",
            "_verification_contact_type_skype",
            "_verification_contact_type_viber",
            "_verification_contact_type_whats_app",
            "_verification_contact_type_telegram_phone",
            "_verification_contact_type_telegram_login",
        )
        //_vp is _verification_process
        private val processKeys = listOf(
            "_vp_id",
            "_vp_login",
            "_vp_reason",
            "_vp_status",
            "_vp_contact_type",
            "_vp_contact_value",
            "_vp_problems_viewed"
        )
    }
}
