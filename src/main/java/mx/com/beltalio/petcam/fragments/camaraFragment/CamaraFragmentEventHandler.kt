/*
 * Actions the camera screen handles: shoot, pick sound, flip camera, play sound.
 */
package mx.com.beltalio.petcam.fragments.camaraFragment

interface CamaraFragmentEventHandler {
    fun onTomarFoto()
    fun irListaSonidos()
    fun alternarCamara()
    fun reproducirSonido()
}
