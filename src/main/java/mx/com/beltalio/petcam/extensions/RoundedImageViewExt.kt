package mx.com.beltalio.petcam.extensions

import androidx.databinding.BindingAdapter

import com.makeramen.roundedimageview.RoundedImageView

/**
 * funcion extencion para las vistas de rounded imageview que asigna una imagen desde un recurso
 */


@BindingAdapter("loadDrawable")
fun RoundedImageView.loadDrawable(imageId:Int){
    setImageResource(imageId)
}
