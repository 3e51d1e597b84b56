package sc

import app.phone.PhoneUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** Stand-in for the obfuscated accessor of the shared phone-number helper (libphonenumber's instance). */
object b_2 {
    @JvmStatic
    fun c(): PhoneUtil? = PhoneUtil(PhoneNumberUtil.getInstance())
}
