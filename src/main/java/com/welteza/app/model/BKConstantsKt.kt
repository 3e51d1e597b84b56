/*
 * Shared constants: a default AuthParams instance and a captcha NavCmd set to null.
 */
@file:JvmName("BKConstantsKt")

package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd

val defaultAuthParams = AuthParams()

val testWebViewCaptchaNavCmd: NavCmd? = null
