package app.verification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import app.repository.UserRepository2
import app.selectphoto.PhotoSource
import app.selectphoto.SelectPhotoDialog
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.VerificationStep1NavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.verificationFlow.completed.VerificationCompletedFragment
import com.welteza.app.ui.verificationFlow.processing.VerificationProcessingFragment
import com.welteza.app.ui.verificationFlow.step1.VerificationStep1Fragment
import com.welteza.app.ui.verificationFlow.step2.VerificationStep2Fragment
import com.welteza.app.ui.verificationFlow.step3.VerificationStep3Fragment
import com.welteza.app.uiCore.widget.EditTextWrapper
import java.awt.image.BufferedImage
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Document verification: the form of steps 1 and 2 and the passport pages picked from the gallery in step 3 go to the document-verification host; once the documents are accepted, the processing step moves on and the user is verified. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class VerificationUploadTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+79000000001")),
        matches = emptyList(),
    )

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // The processing step keeps polling its order: its screen closes with the test.
        stopApp(opened)
        backend.close()
    }

    private fun CalraLinActivity.shown(): Fragment? = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()

    /** Taps once the button's click debounce has passed. */
    private fun View.tap() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (findViewById<View>(R.id.background_view) ?: this).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFormAndPickedPagesAreUploadedAndTheProcessingStepOpens() {
        // Ivan signs in; the document-verification host is a setting of the run's config.
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        signIn("ivan", "pw1", main)

        // Step 1: the name and the e-mail; step 2 keeps the contact it offers (the user's phone); step 3 takes the pages.
        VerificationStep1NavCmd().execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        val step1 = screen.shown() as VerificationStep1Fragment
        mapOf(R.id.last_name_edit_text to "Petrov", R.id.first_name_edit_text to "Ivan", R.id.email_edit_text to "ivan@example.org")
            .forEach { (id, text) -> step1.requireView().findViewById<EditTextWrapper>(id).internalEditText.setText(text) }
        step1.requireView().findViewById<View>(R.id.continue_button).tap()
        // Step 2 shows the field of the stored contact type (WhatsApp, with the user's phone) under its title.
        val step2 = (screen.shown() as VerificationStep2Fragment).requireView()
        val fields = listOf(R.id.contact_type_skype_edit_text, R.id.contact_type_viber_edit_text, R.id.contact_type_whats_app_edit_text, R.id.contact_type_telegram_phone_edit_text, R.id.contact_type_telegram_login_edit_text)
        assertEquals(listOf(R.id.contact_type_whats_app_edit_text), fields.filter { step2.findViewById<View>(it).isShown })
        assertEquals(screen.getString(R.string.identification_pro_step_2_whats_app_hint), step2.findViewById<TextView>(R.id.contact_type_hint_text_view).text.toString())
        step2.findViewById<View>(R.id.continue_button).tap()
        val step3 = screen.shown() as VerificationStep3Fragment
        val picture = File(screen.cacheDir, "passport.png").also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", it) }
        for (button in listOf(R.id.page_1_button, R.id.page_2_button)) {
            // The page's button opens the photo dialog; the gallery answers with the picture.
            step3.requireView().findViewById<View>(button).tap()
            val dialog = step3.requireParentFragment().childFragmentManager.findFragmentByTag("SelectPhotoDialog") as SelectPhotoDialog
            dialog.accept(PhotoSource.FromDevice(requireNotNull(dialog.arguments).getInt("SelectPhotoDialog_request_code")))
            val gallery = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        step3.requireView().findViewById<View>(R.id.send_button).tap()
        awaitMainLooper { screen.shown() is VerificationProcessingFragment }

        assertEquals(VerificationProcessingFragment::class, screen.shown()!!::class)
        val order = backend.payments.verifications.single()
        assertEquals(listOf("Petrov Ivan", "79000000001", "ivan@example.org"), listOf("fullName", "phone", "email").map { order.fields[it] })
        assertArrayEquals(picture.readBytes(), order.pages["page1"])
        assertArrayEquals(picture.readBytes(), order.pages["page2"])
        assertEquals("processing", order.status)

        // The documents are accepted: the processing step's refresh finds the order approved, and the user is verified.
        backend.payments.acceptDocuments(order.id)
        (screen.shown() as VerificationProcessingFragment).requireView().findViewById<View>(R.id.refresh_status_button).tap()
        awaitMainLooper { screen.shown() !is VerificationProcessingFragment }
        assertEquals(VerificationCompletedFragment::class, screen.shown()!!::class)
        val users = GlobalContext.get().get<UserRepository2>()
        assertTrue(runBlocking { users.fetchData() }!!.info.verification.verified)
    }
}
