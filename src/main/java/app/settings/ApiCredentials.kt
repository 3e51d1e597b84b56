/*
 * Holds an API URL with its secret key and a timestamp.
 */
package app.settings

class ApiCredentials(val timestamp: Long, val apiUrl: String, val secretKey: String)
