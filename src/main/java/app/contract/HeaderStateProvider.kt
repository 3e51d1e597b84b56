package app.contract

import app.uicore.SingleLiveEvent

interface HeaderStateProvider {
    /**
     * Each getter exposes a separate event stream.
     */
    fun getTicker(): SingleLiveEvent<*>
    fun getBalanceFlow(): SingleLiveEvent<*>
    fun getCounterFlow(): SingleLiveEvent<*>

    fun getBannerFlow(): SingleLiveEvent<*>
    fun getPromoFlow(): SingleLiveEvent<*>
    fun getPromoState(): r10.b_2<*>

    fun getHeaderState(): r10.b_2<*>
}
