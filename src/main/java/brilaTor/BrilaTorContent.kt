/*
 * Builds a fixed sample text that mixes an HTML heading and link, deep links, web URLs, phone
 * numbers, an email and a street address. The deep-link host and app scheme come from string
 * resources. Both properties are computed once in the constructor: htmlText is derived from text.
 */
package brilaTor

import android.app.Application
import app.util.getStringOrEmpty
import com.welteza.app.bet.R

class BrilaTorContent(application: Application) {
    val text: String
    val htmlText: String

    init {
        val deepLinkFakeSiteHost = application.getStringOrEmpty(R.string.deep_link_fake_site_host)

        val rawText = """ 
            <h1>Html tag H1</h1>
            1. Deeplink by app scheme = {scheme}://settings
            2. Deeplink http = http://$deepLinkFakeSiteHost/sba
            3. Deeplink https = https://$deepLinkFakeSiteHost/sba
            4. Url http = http://google.com/
            5. Url https = https://google.com/
            6. Phone = +79094445566
            7. Phone 2 = 89094445566
            8. Phone 3 = 8-909-444-55-66
            9. Email = test.test@google.com
            10. Html href = <a href="https://google.com">GOOGLE</a>
            11. Html href with deeplink = <a href="https://$deepLinkFakeSiteHost/history">HISTORY</a>
            12. Address = ул. Тверская, дом 3, Москва, РФ
        """.trimIndent()
        val schemeName = application.getString(R.string.deep_link_app_scheme)

        // ignoreCase is true, so a placeholder written in any letter case is also replaced by the
        // scheme name.
        text = rawText.replace(oldValue = "{scheme}", newValue = schemeName, ignoreCase = true)
        // htmlText starts from text, so it already holds the real scheme. Each newline left by
        // trimIndent becomes a <br> tag, which keeps the numbered lines apart when rendered as
        // HTML.
        htmlText = text.replace(
            oldValue = "\n",
            newValue = "<br>",
            ignoreCase = false
        )
    }
}
