/*
 * Hosts the third verification step, where the user supplies two document page images and then
 * sends them. The binding is built by checking every required view in the layout. The three
 * buttons report clicks to listener objects that hold this fragment, and those listeners call back
 * into onEvent to choose a photo source. Each photo source first asks for the permissions it
 * needs. Picker and camera results come back through onActivityResult and end in applyPickedFile.
 * That method puts the file into the view model state, saves it in the stored verification order
 * and deletes the file it replaces.
 */
package com.welteza.app.ui.verificationFlow.step3

import androidx.viewbinding.ViewBindings
import app.navigation.actions.ItemListener
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.AddDocumentButton
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.uiCore.widget.StepsView
import app.ui.binding.ButtonsFormBinding
import imagepicker.CameraUriProvider
import imagepicker.ImageFiles
import imagepicker.ImagePickerCallback
import permission.PermissionRequest2
import scope.FragmentScopeProvider
import app.selectphoto.FragmentCommand
import app.selectphoto.launchPicker
import app.selectphoto.PhotoSource
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.util.AndroidUtils
import app.util.sendModelToActivity
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import verificationstep3.OnPage1ClickListener
import verificationstep3.OnPage2ClickListener
import verificationstep3.OnSendClickListener
import verificationstep3.VerificationStep3ViewModel
import app.viewmodel2.ScopedViewModels
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class VerificationStep3Fragment : BaseFragment<ButtonsFormBinding>(), ItemListener {

    /**
     * Inflates the layout and checks the required views in a fixed order. missingId always holds
     * the ID of the view being checked, so the error names the first one absent. For example, if
     * page_2_button is missing, the exception text names page_2_button. steps_view and
     * title_text_view must exist but are not kept in the binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ButtonsFormBinding {
        val view = inflater.inflate(R.layout.fragment_verification_step_3, container, false)
        var missingId = com.appsflyer.R.id.content
        if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout?) != null) {
            missingId = R.id.page_1_button
            val firstButton = ViewBindings.findChildViewById<AddDocumentButton>(view, R.id.page_1_button)
            if (firstButton != null) {
                missingId = R.id.page_1_hint_text_view
                if ((ViewBindings.findChildViewById(view, R.id.page_1_hint_text_view) as AppCompatTextView?) != null) {
                    missingId = R.id.page_2_button
                    val secondButton = ViewBindings.findChildViewById<AddDocumentButton>(view, R.id.page_2_button)
                    if (secondButton != null) {
                        missingId = R.id.page_2_hint_text_view
                        if ((ViewBindings.findChildViewById(view, R.id.page_2_hint_text_view) as AppCompatTextView?) != null) {
                            // This cast throws ClassCastException if the layout root is not a
                            // NestedScrollView, before any of the later views are checked.
                            val root = view as NestedScrollView
                            val sendButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.send_button)
                            if (sendButton != null) {
                                if ((ViewBindings.findChildViewById(view, R.id.steps_view) as StepsView?) != null) {
                                    if ((ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                                        return ButtonsFormBinding(root, firstButton, secondButton, sendButton)
                                    }
                                    missingId = R.id.title_text_view
                                } else {
                                    missingId = R.id.steps_view
                                }
                            } else {
                                missingId = R.id.send_button
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks fails. getResourceName turns the numeric ID into a
        // readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingCreated(binding: ButtonsFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the activity toolbar title for this step each time the binding is created.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.verification.toTextWrapper()
            )
        )

        // Each listener is given the fragment, so clicks can reach onEvent and the view model.
        binding.firstButton.setOnClickAction(OnPage1ClickListener(this))
        binding.secondButton.setOnClickAction(OnPage2ClickListener(this))
        binding.sendButton.setOnClickAction(OnSendClickListener(this))
    }

    /**
     * The view model is created through a scoped factory tied to this fragment's scope provider,
     * not through the default factory.
     */
    val viewModel: VerificationStep3ViewModel by viewModels(
        factoryProducer = {
            ScopedViewModels.createFactory(this, VerificationStep3ViewModel::class, null, FragmentScopeProvider.scopeOf(this))
        }
    )

    override fun getRootComponent(): VerificationStep3ViewModel = viewModel

    override fun bindComponents() {
        super.bindComponents()

        // Null states are skipped. binding may be null once the view is gone, and then the whole
        // update is skipped.
        viewModel.stateLiveData?.observe(viewLifecycleOwner) {
            it ?: return@observe

            binding?.apply {
                // Both page buttons stop taking clicks while a send is in progress, so a page
                // cannot be replaced during upload.
                firstButton.setClickableIfChanged(!it.isSending)
                secondButton.setClickableIfChanged(!it.isSending)

                firstButton.setDocumentImage(it.page1)
                secondButton.setDocumentImage(it.page2)

                sendButton.applyModel(it.submitButton)
            }
        }
    }

    /**
     * Routes a chosen photo source through a permission request. FragmentCommand holds the event
     * and this fragment and serves as the callback after the request.
     */
    override fun onEvent(photoSourceEvent: PhotoSource) {
        when (photoSourceEvent) {
            is PhotoSource.FromCamera -> {
                PermissionRequest2().apply {
                    callback = FragmentCommand(photoSourceEvent, this@VerificationStep3Fragment)
                    message = context.getText(R.string.identification_pro_step_3_denied_message_from_camera)
                    title = context.getText(R.string.permission_required)
                    deniedMessage = context.getText(R.string.go_to_settings)
                    closeText = context.getText(R.string.close)
                    // On Android 11 (API 30) and above only CAMERA is requested. Older versions
                    // also need WRITE_EXTERNAL_STORAGE.
                    permissions =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(Manifest.permission.CAMERA)
                        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                }.request()
            }
            is PhotoSource.FromDevice -> {
                // From Android 11 the device picker opens at once, with no permission request.
                // Older versions first ask for WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    photoSourceEvent.launchPicker(this)
                } else {
                    PermissionRequest2().apply {
                        callback = FragmentCommand(photoSourceEvent, this@VerificationStep3Fragment)
                        message = context.getText(R.string.identification_pro_step_3_denied_message_from_device)
                        title = context.getText(R.string.permission_required)
                        deniedMessage = context.getText(R.string.go_to_settings)
                        closeText = context.getText(R.string.close)
                        permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }.request()
                }
            }
        }
    }

    override fun getScreen(): Screen {
        return OtherScreens.VERIFICATION_STEP_3
    }

    /**
     * Runs two paths one after the other on every result. The first handles the image picker
     * request codes through callback. The second always runs afterwards and copies any content URI
     * from data into the cache. The second path then passes the raw requestCode to
     * applyPickedFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val activity = activity
        val callback: ImagePickerCallback = object : ImagePickerCallback {
            // When a camera capture is cancelled, the photo file whose path was stored in
            // preferences is deleted if it exists.
            override fun onCanceled(source: CameraUriProvider.ImageSource?) {
                val context = context ?: return
                if (source == CameraUriProvider.ImageSource.CAMERA_IMAGE) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("pl.aprilapps.easyphotopicker.last_photo", null)
                        ?.let { File(it).takeIf { it.exists() } }
                        ?.delete()
                }
            }

            // Only the first file is used. An empty list gives null, and applyPickedFile then
            // returns without doing anything.
            override fun onImagesPicked(imageFiles: ArrayList<File?>, type: Int) {
                val imageFile = imageFiles.firstOrNull()
                // type is the value the picker reports, and applyPickedFile acts only on 1228 or
                // 1488. Any other type leaves the state unchanged.
                applyPickedFile(type, imageFile)
            }
        }

        // Request codes of the image picker share these bits
        val isImage = requestCode and 0x36c > 0

        if (isImage) {
            // Clears bit 0x8000 so both forms of a code match the same type. For example, 37740
            // (4972 plus 32768) becomes 4972.
            val type = requestCode and 0x8000.inv()
            // 2924: documents, 4972: gallery, 9068: camera, 17260: video camera
            if (type == 4972 || type == 9068 || type == 17260 || type == 2924) {
                // Extract the file from the intent.
                if (resultCode == Activity.RESULT_OK) {
                    // A documents result that did not come from the camera goes to the generic
                    // pick handler.
                    if (type == 2924 && !CameraUriProvider.isCameraResult(data)) {
                        CameraUriProvider.handlePickedResult(data, activity, callback)
                    } else {
                        if (type == 4972 && !CameraUriProvider.isCameraResult(data)) {
                            try {
                                // A null intent throws here. The catch reads the source type and
                                // reports the pick as cancelled.
                                val clipData = data!!.clipData
                                val imageFiles = ArrayList<File?>()
                                // Without clipData only one URI is in data.data. With clipData,
                                // every item is turned into a file in order.
                                if (clipData == null) {
                                    // Single image picked
                                    imageFiles.add(
                                        ImageFiles.fromUri(
                                            activity,
                                            data.data
                                        )
                                    )
                                } else {
                                    // Multiple images picked
                                    for (i in 0 until clipData.itemCount) {
                                        imageFiles.add(
                                            ImageFiles.fromUri(
                                                activity,
                                                clipData.getItemAt(i).uri
                                            )
                                        )
                                    }
                                }
                                // The picked files are copied only when the preference flag is
                                // set. The flag is false by default.
                                if (PreferenceManager.getDefaultSharedPreferences(activity)
                                        .getBoolean("pl.aprilapps.easyimage.copy_picked_images", false)
                                ) {
                                    ImageFiles.copy(
                                        activity,
                                        imageFiles
                                    )
                                }
                                callback.onImagesPicked(
                                    imageFiles,
                                    CameraUriProvider.readSourceType(activity)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CameraUriProvider.readSourceType(activity)
                                callback.onCanceled(CameraUriProvider.ImageSource.GALLERY)
                            }
                        } else if (type == 9068) {
                            // For the camera code the captured file is resolved by
                            // CameraUriProvider, not taken from the intent.
                            CameraUriProvider.handleCameraResult(activity, callback)
                        } else if (type == 17260) {
                            try {
                                val sharedPrefs =
                                    PreferenceManager.getDefaultSharedPreferences(activity)
                                val videoUriString =
                                    sharedPrefs.getString("pl.aprilapps.easyphotopicker.video_uri", null)
                                // The URI permission granted for video capture is revoked, but
                                // only when a URI was stored.
                                if (!TextUtils.isEmpty(videoUriString)) {
                                    activity!!.revokeUriPermission(
                                        Uri.parse(videoUriString), (Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                                or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    )
                                }
                                val imageFile = sharedPrefs.getString("pl.aprilapps.easyphotopicker.last_video", null)
                                    ?.let { File(it) }

                                val imageFiles = ArrayList<File?>()
                                imageFiles.add(imageFile)
                                // When no video path was stored, the source type is still read but
                                // no files are delivered.
                                if (imageFile == null) {
                                    IllegalStateException(
                                        "Unable to get the video returned from camera"
                                    )
                                    CameraUriProvider.readSourceType(activity)
                                } else {
                                    if (PreferenceManager.getDefaultSharedPreferences(activity)
                                            .getBoolean("pl.aprilapps.easyimage.copy_taken_photos", false)
                                    ) {
                                        ImageFiles.copy(
                                            activity,
                                            arrayListOf(imageFile)
                                        )
                                    }
                                    callback.onImagesPicked(
                                        imageFiles,
                                        CameraUriProvider.readSourceType(activity)
                                    )
                                }

                                // Both video keys are cleared after every handled video result,
                                // including when no file was found. If an exception is thrown
                                // earlier, the clear is skipped.
                                PreferenceManager.getDefaultSharedPreferences(activity)
                                    .edit()
                                    .remove("pl.aprilapps.easyphotopicker.last_video")
                                    .remove("pl.aprilapps.easyphotopicker.video_uri")
                                    .apply()

                            } catch (e: Exception) {
                                e.printStackTrace()
                                CameraUriProvider.readSourceType(activity)
                            }
                        } else {
                            // Reached for documents or gallery codes whose data counts as a camera
                            // result.
                            if (CameraUriProvider.isCameraResult(data)) {
                                CameraUriProvider.handleCameraResult(activity, callback)
                            } else {
                                CameraUriProvider.handlePickedResult(data, activity, callback)
                            }
                        }
                    }
                } else {
                    // Reports the cancel for the matching source. The camera and video codes both
                    // count as CAMERA_IMAGE, so onCanceled deletes the stored last photo for both.
                    if (type == 2924) {
                        CameraUriProvider.ImageSource.DOCUMENTS.let {
                            CameraUriProvider.readSourceType(activity)
                            callback.onCanceled(it)
                        }
                    } else if (type == 4972) {
                        CameraUriProvider.ImageSource.GALLERY.let {
                            CameraUriProvider.readSourceType(activity)
                            callback.onCanceled(it)
                        }
                    } else {
                        CameraUriProvider.ImageSource.CAMERA_IMAGE.let {
                            CameraUriProvider.readSourceType(activity)
                            callback.onCanceled(it)
                        }
                    }
                }
            }
        }

        // From here on the generic path runs for every request code, including codes already
        // handled above. It needs an OK result with a content URI.
        if (data == null) return

        if (resultCode != Activity.RESULT_OK) return

        val callbackUri = data.data ?: return

        val context = context ?: return

        val authority = callbackUri.authority

        var path: String? = null

        // A URI with no authority is ignored. Otherwise the stream is copied into a cache file,
        // and that file's path is used.
        if (authority != null) {
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(callbackUri)
                path = AndroidUtils.saveStreamToCache(context, null, inputStream)?.path
            } catch (e: FileNotFoundException) {
                // nothing
            } catch (e: IOException) {
                // nothing
            } finally {
                // The stream is closed whether or not the copy succeeded.
                inputStream?.close()
            }
        }

        if (path == null) return

        // The original requestCode picks the page here. A code other than 1228 or 1488 does
        // nothing.
        applyPickedFile(requestCode, File(path))
    }

    /**
     * Puts a picked file into one document page. Null or missing files are ignored, and so are
     * codes other than 1228 and 1488.
     */
    fun applyPickedFile(requestCode: Int, file: File?) {
        file ?: return

        if (!file.exists()) return

        when (requestCode) {
            // Second page of the document
            1228 -> {
                with(viewModel) {
                    // File equality compares paths. Picking the same path again does nothing, so
                    // the delete below never removes the file just chosen.
                    if (state.page2 != file) {
                        // The stored order is updated before the old file is deleted, so the order
                        // never points at the replaced file.
                        verificationStorage.setVerificationOrder(verificationStorage.getVerificationOrder().copy(page2 = file))

                        // The previous image for this page is deleted from disk. postState then
                        // pushes the new state to the observer in bindComponents.
                        state.page2?.delete()
                        state.page2 = file
                        postState()
                    }
                }
            }
            // First page of the document
            1488 -> {
                with(viewModel) {
                    // Same steps as the second page, applied to page1.
                    if (state.page1 != file) {
                        verificationStorage.setVerificationOrder(verificationStorage.getVerificationOrder().copy(page1 = file))

                        state.page1?.delete()
                        state.page1 = file
                        postState()
                    }
                }
            }
        }
    }
}
