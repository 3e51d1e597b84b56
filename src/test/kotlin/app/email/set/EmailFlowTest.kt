package app.email.set

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.emailchange.EmailChangeViewModel
import app.emailflow.confirm.EmailConfirmViewModel
import app.emailflow.confirm.WannaConfirmLambda
import app.form.validation.RequiredFieldPredicate
import app.form.validation.ValidatedInput2
import app.form.validation.ValidationRule
import app.ui.base.BaseScreenViewModel
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.BottomDialogUIMessage
import com.welteza.app.model.uiMessage.DialogUIMessage
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The e-mail screens' view models from the app's Koin, signed in against the backend stand-in: set, confirm and change an address with the codes mailed (a wrong one refused). */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class EmailFlowTest {

    private val ivan = BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal.TEN)
    private val backend = BackendStandIn(
        users = listOf(ivan),
        matches = emptyList(),
    )
    private val koin get() = GlobalContext.get()

    @Before
    fun signedIn() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
    }

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /**
     * Every field gets the single required rule with the message "empty"; parametersOf hands this
     * list to the view model as its inputs.
     */
    private fun fields(vararg ids: Int) = ids.map { ValidatedInput2(it, listOf(ValidationRule(RequiredFieldPredicate, "empty"))) }

    private fun awaitSuccess(viewModel: BaseScreenViewModel<*>) {
        // The observer stores the id of the latest DialogUIMessage; any other message sets it back
        // to null. The loop stops idling as soon as an id is held, and the assert then demands the
        // success dialog's id.
        var id: Int? = null
        viewModel.messages.observeForever { id = (it as? DialogUIMessage)?.id }
        repeat(300) { if (id == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(BaseScreenViewModel.SUCCESS_DIALOG_ID, id)
    }

    @Test
    fun aNewAddressIsSetWithTheCodeMailedThere() {
        val viewModel = koin.get<SetEmailViewModel> { parametersOf(fields(R.id.email_edit_text, R.id.code_edit_text)) }
        viewModel.setFieldValue(R.id.email_edit_text, "new@example.org")
        viewModel.onSubmitClicked()
        repeat(300) { if (backend.lastEmailCode("new@example.org") == null || viewModel.inputModel.loading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        viewModel.setFieldValue(R.id.code_edit_text, backend.lastEmailCode("new@example.org")!!)
        viewModel.onSubmitClicked()
        awaitSuccess(viewModel)
        assertEquals("new@example.org" to true, ivan.email to ivan.emailApproved)
    }

    @Test
    fun theOwnAddressIsConfirmedWithTheCodeTheScreenMails() {
        val viewModel = koin.get<EmailConfirmViewModel> { parametersOf(fields(R.id.code_edit_text)) }
        // No submit comes before this wait: the confirm screen's view model mails a code to ivan's
        // current address when it is created.
        repeat(300) { if (backend.lastEmailCode("ivan@example.org") == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        viewModel.setFieldValue(R.id.code_edit_text, backend.lastEmailCode("ivan@example.org")!!)
        assertTrue(viewModel.focusAndScroll())
        // The confirm step runs through WannaConfirmLambda inside the view model's own coroutine
        // scope.
        viewModel.launch { WannaConfirmLambda(viewModel)() }
        awaitSuccess(viewModel)
        assertTrue(ivan.emailApproved)
    }

    @Test
    fun theAddressIsChangedWithTheCodesOfBothMailboxes() {
        val viewModel = koin.get<EmailChangeViewModel> { parametersOf(fields(R.id.email_edit_text, R.id.old_code_edit_text, R.id.new_code_edit_text)) }
        viewModel.setFieldValue(R.id.email_edit_text, "ivan2@example.org")
        viewModel.onNextClick()
        // The first click sends the new address. The test waits for that mailbox's code and for
        // the form to stop being in progress.
        repeat(300) { if (backend.lastEmailCode("ivan2@example.org") == null || viewModel.form.inProgress) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        // A wrong code of the new mailbox is refused, and the right pair still goes through after it.
        val newCode = backend.lastEmailCode("ivan2@example.org")!!
        var refused: BottomDialogUIMessage? = null
        // Keeps the latest bottom dialog message and ignores all other messages, so a later
        // unrelated message cannot erase the refusal.
        viewModel.messages.observeForever { refused = it as? BottomDialogUIMessage ?: refused }
        viewModel.setFieldValue(R.id.old_code_edit_text, backend.lastEmailCode("ivan@example.org")!!)
        // The wrong code always differs from the right one: "1000", or "1001" when the mailed code
        // is itself "1000".
        viewModel.setFieldValue(R.id.new_code_edit_text, if (newCode == "1000") "1001" else "1000")
        viewModel.onNextClick()
        repeat(300) { if (refused == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("ivan@example.org", ivan.email)

        // Only the new mailbox's code is corrected; the old one keeps the right value set before.
        viewModel.setFieldValue(R.id.new_code_edit_text, newCode)
        viewModel.onNextClick()
        awaitSuccess(viewModel)
        assertEquals("ivan2@example.org", ivan.email)
    }
}
