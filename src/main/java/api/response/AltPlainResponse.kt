/*
 * Adds nothing, so it deserializes exactly like BaseResponse, with data and error.
 */
package api.response

class AltPlainResponse : BaseResponse()
