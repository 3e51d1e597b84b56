package imagepicker

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import java.io.File

/**
 * Reads back what PhotoSource.launchPicker stored before the picker started: the page code
 * ("pl.aprilapps.easyimage.type") and the file the camera writes to
 * ("pl.aprilapps.easyphotopicker.last_photo").
 */
object CameraUriProvider {

    enum class ImageSource { GALLERY, DOCUMENTS, CAMERA_IMAGE }

    const val TYPE_KEY = "pl.aprilapps.easyimage.type"
    const val LAST_PHOTO_KEY = "pl.aprilapps.easyphotopicker.last_photo"

    /** A camera answer carries no data URI (the photo is in the stored file). */
    fun isCameraResult(data: Intent?): Boolean = data == null || (data.data == null && data.clipData == null)

    fun readSourceType(context: Context?): Int =
        context?.let { PreferenceManager.getDefaultSharedPreferences(it).getInt(TYPE_KEY, 0) } ?: 0

    fun handlePickedResult(data: Intent?, context: Context?, callback: ImagePickerCallback) {
        val uri = data?.data ?: return callback.onCanceled(ImageSource.DOCUMENTS)
        callback.onImagesPicked(arrayListOf(ImageFiles.fromUri(context, uri)), readSourceType(context))
    }

    fun handleCameraResult(context: Context?, callback: ImagePickerCallback) {
        val path = context?.let { PreferenceManager.getDefaultSharedPreferences(it).getString(LAST_PHOTO_KEY, null) }
        val file = path?.let { File(it) }?.takeIf { it.exists() && it.length() > 0 }
            ?: return callback.onCanceled(ImageSource.CAMERA_IMAGE)
        callback.onImagesPicked(arrayListOf(file), readSourceType(context))
    }
}
