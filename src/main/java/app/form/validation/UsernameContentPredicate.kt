/*
 * Accepts usernames with non-blank content. A leading '@' removes every '@' first, so "@" alone
 * fails.
 */
package app.form.validation

object UsernameContentPredicate: (String) -> Boolean {
    override fun invoke(username: String): Boolean {
        val contentOnly = if(username.startsWith("@")) username.replace("@", "").trim() else username.trim()
        return contentOnly.isNotBlank()
    }
}
