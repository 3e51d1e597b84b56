package app.contract

import android.app.Application
import androidx.core.text.HtmlCompat
import com.welteza.app.bet.R
import com.welteza.app.model.UserAgreementDocType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The consent line of the registration forms. The offer and the user agreement are links to the
 * "userAgreementDocs" deep link, which ActivityLinkMovementMethod hands to the navigator.
 */
object AgreementTextProvider : KoinComponent {

    private val application: Application by inject()

    fun getAgreementText(): CharSequence {
        val scheme = application.getString(R.string.deep_link_app_scheme)
        val offerLink = "$scheme://userAgreementDocs?type=${UserAgreementDocType.OFFER.value}"
        val agreementLink = "$scheme://userAgreementDocs?type=${UserAgreementDocType.AGREEMENT.value}"
        val html = application.getString(R.string.registration_agreement_text, offerLink, agreementLink)
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
