/*
 * Callback asking the implementer to open the given agreement document.
 */
package com.welteza.app.model

interface UserAgreementDocListener {

    fun wannaOpenDoc(docType: UserAgreementDocType)
}
