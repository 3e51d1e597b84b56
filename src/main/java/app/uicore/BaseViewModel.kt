/*
 * Base for screen view models. It acts as a coroutine scope on Dispatchers.Default, resolves an
 * AppLogger through Koin on first use, and logs the concrete class name when created and when
 * cleared. Screens observe messages, loading and navCommands, and the post methods write to them
 * with postValue, so those methods can be called from the background coroutines. Clearing the view
 * model cancels every coroutine launched in its scope.
 */
package app.uicore

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.contract.AppLogger
import app.ui.dialogs.NavCommandHolder
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.FirstCall
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.UIMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import koin.KoinComponent
import org.koin.core.component.get
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {

    /**
     * Resolved once, on first access, under a lock; the init block below is that first access.
     */
    private val logger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppLogger>()
    }

    protected fun getBottomModel(): AppLogger {
        return logger
    }

    // The logger as the screens and their helpers read it.
    @get:JvmName("bottomModelOf")
    val bottomModel: AppLogger get() = logger

    val firstCall = FirstCall()

    open fun onSetup() {}
    open fun onTearDown() {}

    val navCommands = NavCommandHolder()

    private val mutableMessages = SingleLiveEvent<UIMessage>()
    val messages: SingleLiveEvent<UIMessage> = mutableMessages

    private val mutableLoading = SingleLiveEvent<Boolean>()
    val loading: SingleLiveEvent<Boolean> = mutableLoading

    private val job = Job()
    /**
     * The Job is the parent of every coroutine launched through this scope, so cancelling it in
     * onCleared stops them all.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + job

    init {
        getBottomModel().log("class: ${this::class.java.simpleName}")
    }

    override fun onCleared() {
        super.onCleared()
        job.cancelChildren()
        job.cancel()

        getBottomModel().log("class: ${this::class.java.simpleName}")
    }

    fun setLoading(isLoading: Boolean) {
        // Repeats are skipped: if the value is already true, setLoading(true) posts nothing. The
        // initial value is null, so the first call always posts.
        if (loading.value == isLoading) return
        mutableLoading.postValue(isLoading)
    }

    fun showErrorDialog(@StringRes resId: Int) {
        postMessage(UIMessage.defaultBottomDialogMessage(ErrorMessage(message = resId.toTextWrapper())))
    }

    fun showError(errorMessage: ErrorMessage) {
        val message = UIMessage.defaultBottomDialogMessage(errorMessage)

        postMessage(message)
    }

    fun postMessage(message: UIMessage) {
        mutableMessages.postValue(message)
    }

    fun postNavCommand(navCmd: NavCmd) {
        navCommands.navCommands.postValue(navCmd)
    }

    /** The name most view models post their commands by. */
    open fun navigate(navCmd: NavCmd) = postNavCommand(navCmd)
}
