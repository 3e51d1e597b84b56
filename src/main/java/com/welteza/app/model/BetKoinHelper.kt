/*
 * Service locator object that exposes Koin-managed subscription, identification, verification,
 * phone-confirmation and screen-visit dependencies as properties. It also derives a design flag
 * from the screen-visit storage.
 */
package com.welteza.app.model

import app.livechat2.ConfirmPhoneStorage
import app.livechat2.PassportIdentStorage
import app.livechat2.ScreenVisitStorage
import app.livechat2.VerificationStorage
import app.repository.SubscriptionScreen
import app.repository.IdentificationRepository
import koin.KoinComponent
import org.koin.core.component.inject

// Every getter resolves its dependency from Koin again on each access
object BetKoinHelper : KoinComponent {

    val subscriptionsRepository: SubscriptionScreen
        get() {
            // The local delegate is lazy, so Koin resolves the instance only when the return
            // statement reads it. Every getter here follows the same pattern.
            val repository: SubscriptionScreen by inject()
            return repository
        }

    val designStorage: ScreenVisitStorage
        get() {
            val storage: ScreenVisitStorage by inject()
            return storage
        }

    val identificationRepository: IdentificationRepository
        get() {
            val repository: IdentificationRepository by inject()
            return repository
        }

    val identificationStorage: PassportIdentStorage
        get() {
            val storage: PassportIdentStorage by inject()
            return storage
        }

    val verificationStorage: VerificationStorage
        get() {
            val storage: VerificationStorage by inject()
            return storage
        }

    val confirmPhoneStorage: ConfirmPhoneStorage
        get() {
            val storage: ConfirmPhoneStorage by inject()
            return storage
        }

    /**
     * True when the screen-visit storage reports isShown; each read resolves that storage afresh
     * through designStorage.
     */
    val isOldDesign: Boolean get() = designStorage.isShown()
}
