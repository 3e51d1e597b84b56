/*
 * Gives app.api.ApiScope a second name, app.network.ApiScope; both denote the same type.
 */
package app.network

typealias ApiScope = app.api.ApiScope
