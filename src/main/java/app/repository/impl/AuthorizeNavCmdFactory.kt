/*
 * Supplies a new AuthorizeNavCmd each time the object is called as a function.
 */
package app.repository.impl

import com.welteza.app.model.navCmd.AuthorizeNavCmd

object AuthorizeNavCmdFactory : () -> AuthorizeNavCmd {
    override fun invoke(): AuthorizeNavCmd {
        return AuthorizeNavCmd()
    }
}
