/*
 * Starts a Play Billing connection on request and hands back the executors and collaborators it
 * was built with. A listener must first be stored through a(p_2). b() then posts a task to the UI
 * executor that builds a BillingClient with pending purchases enabled. It starts that client's
 * connection, passing the stored listener, the client and this controller to BillingStartListener.
 * Until a listener is stored, b() returns without doing anything.
 */
package app.billing

import android.content.Context
import app.task.BillingTask
import com.android.billingclient.api.BillingClient
import com.yandex.metrica.impl.ob.m_2
import com.yandex.metrica.impl.ob.o_2
import com.yandex.metrica.impl.ob.p_2
import com.yandex.metrica.impl.ob.q_2
import com.yandex.metrica.impl.ob.r_2
import com.yandex.metrica.impl.ob.s_2
import com.yandex.metrica.impl.ob.t_2
import com.yandex.metrica.impl.ob.u_2
import com.yandex.metrica.impl.ob.v_2
import java.util.concurrent.Executor

class BillingController(
    private val context: Context,
    private val workerExecutor: Executor,
    private val uiExecutor: Executor,
    billingInfoStorage: u_2,
    private val billingInfoSender: t_2,
    private val billingInfoManager: m_2,
    private val updatePolicy: o_2
) : r_2, q_2 {
    private var updateListener: p_2? = null

    override fun a(): Executor {
        return workerExecutor
    }

    override fun b() {
        // The listener is read once before posting, so the task uses the one set at call time even
        // if a(p_2) replaces it later.
        val listener = updateListener ?: return
        uiExecutor.execute(object : BillingTask() {
            override fun execute() {
                // Each b() call builds a new client. The client is passed to BillingStartListener,
                // since startConnection reports its result asynchronously through that listener.
                val billingClient = BillingClient.newBuilder(context)
                    .setListener(PurchasesListener())
                    .enablePendingPurchases()
                    .build()
                billingClient.startConnection(
                    BillingStartListener(
                        listener,
                        billingClient,
                        this@BillingController
                    )
                )
            }
        })
    }

    override fun c(): Executor {
        return uiExecutor
    }

    override fun d(): t_2 {
        return billingInfoSender
    }

    override fun e(): s_2 {
        return billingInfoManager
    }

    override fun f(): v_2 {
        return updatePolicy
    }

    /**
     * Synchronized on this controller instance.
     */
    @Synchronized
    override fun a(updateListener: p_2) {
        this.updateListener = updateListener
    }
}
