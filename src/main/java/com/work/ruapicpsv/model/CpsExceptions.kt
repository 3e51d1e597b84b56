/*
 * Exception types for the service's error answers. Each only passes its five values on to
 * BaseNetworkException, so handlers tell the errors apart by class alone.
 */
package com.work.ruapicpsv.model

import com.work.networkext.exceptions.BaseNetworkException

/** Errors of the payment/identification service, each named after the code string it answers. */
class PhoneNotVerifiedException(code: Int, codeString: String?, msg: String, errorBody: String?, body: Any?) :
    BaseNetworkException(code, codeString, msg, errorBody, body)

class UnknownCustomerException(code: Int, codeString: String?, msg: String, errorBody: String?, body: Any?) :
    BaseNetworkException(code, codeString, msg, errorBody, body)

class UnidentifiedCustomerException(code: Int, codeString: String?, msg: String, errorBody: String?, body: Any?) :
    BaseNetworkException(code, codeString, msg, errorBody, body)

class RefillNeededBeforeWithdrawException(code: Int, codeString: String?, msg: String, errorBody: String?, body: Any?) :
    BaseNetworkException(code, codeString, msg, errorBody, body)

/**
 * Shares its simple name with IncorrectCodeException in com.work.api.model, so code that uses both
 * must qualify or alias one of them.
 */
class IncorrectCodeException(code: Int, codeString: String?, msg: String, errorBody: String?, body: Any?) :
    BaseNetworkException(code, codeString, msg, errorBody, body)

class CpsUserNotFoundException(code: Int, codeString: String?, msg: String, errorBody: String?, body: Any?) :
    BaseNetworkException(code, codeString, msg, errorBody, body)

/** The service answered without the user's info. */
object RuUserInfoNullException : Exception("no user info")
