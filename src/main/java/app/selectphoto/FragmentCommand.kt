package app.selectphoto

import android.content.Intent
import android.preference.PreferenceManager
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import imagepicker.CameraUriProvider
import java.io.File
import permission.dialog.Command

/** Opens the picker of [photoSource] for [fragment] once the permissions are granted. */
class FragmentCommand(private val photoSource: PhotoSource, private val fragment: Fragment) : Command {
    override fun onConfirm() = photoSource.launchPicker(fragment)
}

/**
 * Starts the camera (request code 9068) or the gallery (4972); the page code is stored so that
 * the result is put on that page, and the camera writes into a cache file whose path is stored.
 */
fun PhotoSource.launchPicker(fragment: Fragment) {
    val context = fragment.context ?: return
    val preferences = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(CameraUriProvider.TYPE_KEY, requestCode)
    when (this) {
        is PhotoSource.FromDevice -> {
            preferences.apply()
            fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 4972)
        }
        is PhotoSource.FromCamera -> {
            val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
            preferences.putString(CameraUriProvider.LAST_PHOTO_KEY, file.path).apply()
            val uri = FileProvider.getUriForFile(context, "com.welteza.app.bet.provider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivityForResult(intent, 9068)
        }
    }
}
