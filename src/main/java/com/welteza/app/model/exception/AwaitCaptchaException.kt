/*
 * Thrown when a captcha is needed, and carries the source that sends the code.
 */
package com.welteza.app.model.exception

import com.welteza.app.model.SendCodeSource

class AwaitCaptchaException(val sendCodeSource: SendCodeSource) : Throwable(message = "Captcha required")
