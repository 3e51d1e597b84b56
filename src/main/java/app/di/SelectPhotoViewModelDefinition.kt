/*
 * Builds SelectPhotoViewModel from a File at parameter 0, an Int at parameter 1 and the
 * AppPhotoMenuBuilder registration, which is fetched without a qualifier or extra parameters.
 */
package app.di

import app.photo.AppPhotoMenuBuilder
import app.selectphoto.SelectPhotoViewModel
import java.io.File
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectPhotoViewModelDefinition : Function2<Scope, ParametersHolder, SelectPhotoViewModel> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): SelectPhotoViewModel {
        return SelectPhotoViewModel(p2.elementAt<File>(0, File::class), p2.elementAt<Int>(1, Int::class), p1.get(AppPhotoMenuBuilder::class, null, null))
    }
}
