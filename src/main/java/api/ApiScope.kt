/*
 * Makes app.api.ApiScope usable from the api package; both names refer to the same class.
 */
package api

typealias ApiScope = app.api.ApiScope
