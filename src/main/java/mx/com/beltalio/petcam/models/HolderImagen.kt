/*
 * Carries an original bitmap, optional cropped and filtered bitmaps, a long, a front flag and a
 * selected filter id through a Parcel. writeToParcel and createFromParcel must keep the same field
 * order: two flagged optional bitmaps, then the original, the long, the boolean as an int and the
 * filter id.
 */
package mx.com.beltalio.petcam.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class HolderImagen(
    var imageCrop: Bitmap? = null,
    var imageFiltro: Bitmap? = null,
    var imageOriginal: Bitmap,
    var tiempoCallback: Long,
    var frontal: Boolean,
    var filtroSeleccionado: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Optional bitmaps are preceded by a 1/0 presence flag
        val imageCrop = this.imageCrop
        if (imageCrop != null) {
            parcel.writeInt(1)
            imageCrop.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val imageFiltro = this.imageFiltro
        if (imageFiltro != null) {
            parcel.writeInt(1)
            imageFiltro.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The original bitmap is non-null, so it is written with no flag and always read back.
        imageOriginal.writeToParcel(parcel, 0)
        parcel.writeLong(tiempoCallback)
        // frontal is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (frontal) 1 else 0)
        parcel.writeInt(filtroSeleccionado)
    }

    companion object CREATOR : Parcelable.Creator<HolderImagen> {
        override fun createFromParcel(parcel: Parcel): HolderImagen {

            // Arguments are evaluated left to right, so each readInt consumes its flag before the
            // matching bitmap read.
            return HolderImagen(

                if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null,
                Bitmap.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt()


            )
        }

        override fun newArray(size: Int): Array<HolderImagen?> {
            return arrayOfNulls(size)
        }
    }

}
