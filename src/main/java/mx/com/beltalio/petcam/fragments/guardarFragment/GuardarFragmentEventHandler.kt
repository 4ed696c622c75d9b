/*
 * Click callbacks the save screen's layout triggers: save the photo or share it.
 */
package mx.com.beltalio.petcam.fragments.guardarFragment

interface GuardarFragmentEventHandler {
    fun onSave()
    fun onShare()
}
