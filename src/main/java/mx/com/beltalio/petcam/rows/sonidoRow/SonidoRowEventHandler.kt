/*
 * Callback contract for sound rows: selecting a row, or playing a sound by its id.
 */
package mx.com.beltalio.petcam.rows.sonidoRow

import mx.com.beltalio.petcam.helpers.RecyclerViewEventHandler

interface SonidoRowEventHandler : RecyclerViewEventHandler {
    fun onClickRow(rowVM: SonidoRowViewModel)
    fun onClickPlay(idSonido: Int)
}
