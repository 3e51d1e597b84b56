package app.selectphoto

import adapter.FlexibleItem
import androidx.lifecycle.MutableLiveData
import app.photo.PhotoMenuBuilder
import app.uicore.BaseViewModel
import java.io.File

/** Holds the rows of the photo picker: camera, device and, for an existing image, its view row. */
class SelectPhotoViewModel(
    imageFile: File?,
    requestCode: Int,
    menuBuilder: PhotoMenuBuilder
) : BaseViewModel() {
    val items = MutableLiveData<List<FlexibleItem>>(menuBuilder.buildMenuItems(requestCode, imageFile))
}
