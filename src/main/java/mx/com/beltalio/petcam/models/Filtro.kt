/*
 * Mutable record of nullable ids and a name, all defaulting to null.
 */
package mx.com.beltalio.petcam.models

data class Filtro(
    var idFoto: Int? = null,
    var idFotoSeleccionada: Int? = null,
    var idFiltro: Int? = null,
    var nombre: String? = null
)
