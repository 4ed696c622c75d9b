package mx.com.beltalio.petcam.helpers

/**
 * Base of the row view models. The adapter binds the kept handler to the row.
 */
abstract class RecyclerViewViewModel {

    var handler: RecyclerViewEventHandler? = null
        private set

    fun setEventHandler(eh: RecyclerViewEventHandler) {
        handler = eh
    }
}
