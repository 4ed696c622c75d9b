/*
 * Callback contract through which a filter row reports clicks, passing its own row view model.
 */
package mx.com.beltalio.petcam.rows.filtroRow

import mx.com.beltalio.petcam.helpers.RecyclerViewEventHandler

interface FiltroRowEventHandler : RecyclerViewEventHandler {
    fun onClickRow(rowVM: FiltroRowViewModel)
}
