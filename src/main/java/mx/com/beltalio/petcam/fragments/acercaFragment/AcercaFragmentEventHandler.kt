/*
 * Click callbacks the about fragment sets as its binding's eventHandler.
 */
package mx.com.beltalio.petcam.fragments.acercaFragment

interface AcercaFragmentEventHandler {
    fun onClickLink()
    fun onClickLogo()
    fun onClickComprar()
    fun onClickRestaurar()
}
