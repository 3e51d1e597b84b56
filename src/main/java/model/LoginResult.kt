/*
 * Java-serializable bundle of balance, user info and a nullable message.
 */
package model

import java.io.Serializable

data class LoginResult(val balance: Balance, val message: String?, val userInfo: UserInfo) : Serializable
