package mx.com.beltalio.petcam.helpers

/**
 * Marker for the handlers a row view model keeps for its adapter.
 */
interface RecyclerViewEventHandler
