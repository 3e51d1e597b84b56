/*
 * Declares one suspend lookup that takes a nullable action key and returns a nullable code String.
 */
package app.repository

interface CodeStore {
    suspend fun getCode(actionKey: String?): String?
}
