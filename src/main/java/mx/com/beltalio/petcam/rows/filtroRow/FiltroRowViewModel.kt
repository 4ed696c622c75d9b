/*
 * Holds one filter row's bindable state, switching its image between the filter's normal and
 * selected resource ids.
 */
package mx.com.beltalio.petcam.rows.filtroRow

import androidx.lifecycle.MutableLiveData
import mx.com.beltalio.petcam.helpers.RecyclerViewViewModel
import mx.com.beltalio.petcam.models.Filtro

class FiltroRowViewModel(filtro: Filtro, eh: FiltroRowEventHandler): RecyclerViewViewModel() {

    /**
     * The empty default is replaced by setData during init.
     */
    var filtro: Filtro = Filtro()

    val nombre = MutableLiveData("")
    val imagen = MutableLiveData(0)

    init {
        setData(filtro)
        setEventHandler(eh)
    }

    fun setData(filtro: Filtro) {
        this.filtro = filtro
        // postValue delivers asynchronously, so observers see the new values later.
        nombre.postValue(filtro.nombre)
        imagen.postValue(filtro.idFoto)
    }

    fun seleccionar() {
        // Shows the filter's selected image; quitarSeleccion reverts it.
        imagen.postValue(filtro.idFotoSeleccionada)
    }

    fun quitarSeleccion() {
        imagen.postValue(filtro.idFoto)
    }

}
