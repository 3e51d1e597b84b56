/*
 * Adds nothing, so it parses the data and error fields inherited from BaseResponse.
 */
package api.response

class PlainResponse : BaseResponse()
