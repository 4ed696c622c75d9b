/*
 * Holds one sound row's name as bindable LiveData; setData replaces the stored sound and posts its
 * name.
 */
package mx.com.beltalio.petcam.rows.sonidoRow

import androidx.lifecycle.MutableLiveData
import mx.com.beltalio.petcam.helpers.RecyclerViewViewModel
import mx.com.beltalio.petcam.models.Sonido

class SonidoRowViewModel(sonido: Sonido, eh: SonidoRowEventHandler): RecyclerViewViewModel() {

    var sonido: Sonido = Sonido()

    val nombre = MutableLiveData("")

    init {
        setData(sonido)
        setEventHandler(eh)
    }

    fun setData(sonido: Sonido) {
        this.sonido = sonido
        // postValue delivers asynchronously, so observers see the name later.
        nombre.postValue(sonido.nombreSonido)
    }

}
