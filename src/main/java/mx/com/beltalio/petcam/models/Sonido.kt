/*
 * Parcelable pair of an optional sound name and id, written as the string and then the flagged id,
 * and read back in that same order.
 */
package mx.com.beltalio.petcam.models

import android.os.Parcel
import android.os.Parcelable

data class Sonido(val nombreSonido: String? = null, val idSonido: Int? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nombreSonido)
        // A 1/0 presence flag precedes the optional id
        if (idSonido != null) {
            parcel.writeInt(1)
            parcel.writeInt(idSonido)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sonido> {
        override fun createFromParcel(parcel: Parcel): Sonido =
            Sonido(parcel.readString(), if (parcel.readInt() != 0) parcel.readInt() else null)
        override fun newArray(size: Int): Array<Sonido?> = arrayOfNulls(size)
    }
}
