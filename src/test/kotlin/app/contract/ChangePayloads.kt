package app.contract

import androidx.recyclerview.widget.RecyclerView

/** The change payloads [adapter] is told of from now on: a row updated in place comes with one, a row replaced with none. */
fun changePayloads(adapter: RecyclerView.Adapter<*>) = mutableListOf<Map<*, *>>().also { payloads ->
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { (payload as? Map<*, *>)?.let(payloads::add) }
    })
}
