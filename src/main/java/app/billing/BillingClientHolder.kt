package app.billing

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient

class BillingClientHolder(billingClient: BillingClient) {
    init {
        // The handler and the set are created but not kept.
        val mainThreadHandler = Handler(Looper.getMainLooper())
        LinkedHashSet<Any>()
    }
}
