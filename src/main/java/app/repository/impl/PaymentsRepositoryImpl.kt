/*
 * Builds deposit and withdrawal payment data on top of the cps API reached through apiScope.
 * loadPayments fetches the channel list for a direction and hands it to paymentsMapper, while
 * calculateFee asks the matching endpoint for one payment's fee. processPayment reads redirect
 * URLs from the remote storage config, submits a deposit or creates a withdrawal, and then picks
 * the final URL and web display type from the response and the installed apps. Every call reads
 * the config and API afresh, so no state is carried between calls.
 */
package app.repository.impl

import android.app.Application
import api.ApiScope
import com.welteza.app.model.Payment
import com.welteza.app.model.PaymentChannelRemote
import com.welteza.app.model.PaymentRequest
import com.welteza.app.model.WebDisplayType
import app.config.ApiSettings
import app.mapper.PaymentMapper
import model.PaymentDirection
import app.verification3.PaymentAccount
import app.repository.PaymentProcessor
import app.util.AndroidUtils
import app.util.replaceSessionPlaceholders
import galvenor.config.cpsApi

/**
 * The Application is used only for the installed-app check in processPayment.
 */
class PaymentsRepositoryImpl(
        private val apiScope: ApiScope,
        private val application: Application,
        val paymentsMapper: PaymentMapper,
        val remoteSettingsGetter: ApiSettings,
) : PaymentProcessor  {


    /**
     * Deposit channels come from the network section of the API and withdrawal channels from the
     * settings section, and the direction is passed on to the mapper with the channels.
     */
    override suspend fun loadPayments(direction: PaymentDirection): List<Payment> {
        val channels = when (direction) {
            PaymentDirection.DEPOSIT -> apiScope.cpsApi().network.getDepositChannels()

            PaymentDirection.WITHDRAWAL -> apiScope.cpsApi().settings.getWithdrawalChannels()
        }
        return paymentsMapper.mapPayments(channels, direction)
    }

    /**
     * The fee is requested for a one-element list holding only this payment's id, and the
     * endpoint's Float is returned unchanged.
     */
    override suspend fun calculateFee(currency: String, payment: Payment): Float {
        val purseIdList = listOf(payment.paymentId)
        return when (payment.paymentDirection) {
            PaymentDirection.DEPOSIT -> apiScope.cpsApi().network.fetchDepositDetails(currency, purseIdList)

            PaymentDirection.WITHDRAWAL -> apiScope.cpsApi().settings.updateChannels(currency, purseIdList)
        }
    }

    override suspend fun processPayment(amount: Float, currency: String, payment: Payment, bankAccount: PaymentAccount?): PaymentRequest {

        // The URL sets are read from the remote storage config on every call.
        val paymentUrls = remoteSettingsGetter.getStorageConfig().additionalPaymentsSettings
        val depositUrls = paymentUrls.depositUrls
        val withdrawalUrls = paymentUrls.withdrawalUrls

        val failUrl: String
        val returnUrl: String
        val successUrl: String
        val postponedUrl: String?
        val responseReturnUrl: String
        // Deposit URL sets carry no postponed URL, so postponedUrl stays null for deposits and is
        // filled only for withdrawals.
        when (payment.paymentDirection) {
            PaymentDirection.DEPOSIT -> {
                failUrl = depositUrls.failUrl
                returnUrl = depositUrls.returnUrl
                successUrl = depositUrls.successUrl
                responseReturnUrl = depositUrls.responseReturnUrl
                postponedUrl = null
            }

            PaymentDirection.WITHDRAWAL -> {
                failUrl = withdrawalUrls.failUrl
                returnUrl = withdrawalUrls.returnUrl
                successUrl = withdrawalUrls.successUrl
                postponedUrl = withdrawalUrls.postponedUrl
                responseReturnUrl = withdrawalUrls.responseReturnUrl
            }
        }

        val info = when (payment.paymentDirection) {
            PaymentDirection.DEPOSIT ->
                apiScope.cpsApi().network.submitDeposit(
                    currency,
                    payment.paymentId,
                    failUrl,
                    returnUrl,
                    successUrl
                )

            // For example, 250.0f is sent as "250" and 250.75f as "250.75".
            PaymentDirection.WITHDRAWAL -> {
                val withdrawalApi = apiScope.cpsApi().settings
                // Целая сумма передаётся без дробной части
                val roundedAmount = if (amount - amount.toInt() == 0f) amount.toInt().toString()
                else amount.toString()
                // Without a bank account, the withdrawal gets an empty geo list and empty name and
                // code strings; with one, the list holds just the account code.
                val geoIds = if (bankAccount == null) emptyList() else listOf(bankAccount.code)
                withdrawalApi.createWithdrawal(
                    roundedAmount,
                    geoIds,
                    currency,
                    payment.paymentId,
                    failUrl,
                    returnUrl,
                    successUrl,
                    bankAccount?.name ?: "",
                    bankAccount?.code ?: "",
                    withdrawalUrls.postponedUrl
                )
            }
        }

        // The fallback URL is responseReturnUrl with its session placeholders filled and each
        // {request_id}, matched case-insensitively, replaced by the request id from the response.
        var url = responseReturnUrl.replaceSessionPlaceholders()
            .replace("{request_id}", info.requestId, ignoreCase = true)

        // Replaces the fallback URL with the response's return URL whenever that URL is non-null.
        fun setUrl() {
            info.returnUrl?.let {
                url = it
            }
        }

        val webDisplayType: WebDisplayType
        // Only these two channel ids get app-dependent handling; every other id keeps the
        // payment's own display type.
        when (payment.paymentId) {
            PaymentChannelRemote.sberpay.paymentId,
            PaymentChannelRemote.sberpay2.paymentId -> {
                // setUrl runs first, so the flag is appended to whichever URL was chosen,
                // server-supplied or fallback.
                if (AndroidUtils.isAppInstalled(application, "ru.sberbankmobile")) {
                    setUrl()

                    // Если приложение Сбера установлено - добавляем признак SBOL
                    url = "$url&appInstalled=SBOL"

                    // For example, a payment configured for WEB_VIEW is returned as CHROME_TAB,
                    // while BROWSER and CHROME_TAB pass through.
                    webDisplayType = when (payment.webDisplayType) {
                        WebDisplayType.BROWSER,
                        WebDisplayType.CHROME_TAB -> payment.webDisplayType
                        WebDisplayType.WEB_VIEW -> WebDisplayType.CHROME_TAB // Кроме WebView
                    }
                } else {
                    setUrl()
                    webDisplayType = payment.webDisplayType
                }
            }

            else -> {
                setUrl()
                webDisplayType = payment.webDisplayType
            }
        }

        // The response's return URL goes only into url, and returnUrl keeps the configured value.
        return PaymentRequest(
            url = url,
            amount = currency,
            paymentId = payment.paymentId,
            failUrl = failUrl,
            returnUrl = returnUrl,
            successUrl = successUrl,
            postponedUrl = postponedUrl,
            webDisplayType = webDisplayType,
            paymentDirection = payment.paymentDirection,
        )
    }
}
