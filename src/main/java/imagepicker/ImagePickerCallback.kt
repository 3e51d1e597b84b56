package imagepicker

import java.io.File

/** Answer of a photo pick: the picked files with the page code they were asked for, or a cancel. */
interface ImagePickerCallback {
    fun onCanceled(source: CameraUriProvider.ImageSource?)

    fun onImagesPicked(imageFiles: ArrayList<File?>, type: Int)
}
