package app.util

class Function1SuccessListener<T>(
    private val callback: (T?) -> Unit
) : c9.e_2<T?> {

    /**
     * A null result is forwarded as is, so the callback must accept null.
     */
    override fun onSuccess(result: T?) {
        callback(result)
    }
}
