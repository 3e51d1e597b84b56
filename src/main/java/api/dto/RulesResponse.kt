/*
 * Gson model with two strings read from rules_pdf and rules_html.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class RulesResponse {
    @SerializedName("rules_pdf")
    val rulesPdf: String? = null

    @SerializedName("rules_html")
    val rulesHtml: String? = null

}
