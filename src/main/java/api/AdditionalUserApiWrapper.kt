/*
 * Makes app.network.AdditionalUserApiWrapper usable from the api package under the same name.
 */
package api

typealias AdditionalUserApiWrapper = app.network.AdditionalUserApiWrapper
