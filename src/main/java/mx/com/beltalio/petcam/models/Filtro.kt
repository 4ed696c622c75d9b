package mx.com.beltalio.petcam.models

/**
 * All fields default to null, so Filtro() builds an empty instance.
 */
data class Filtro(
    var IdFoto: Int? = null,
    var IdFotoSeleccionada: Int? = null,
    var IdFiltro: Int? = null,
    var Nombre: String? = null
)
