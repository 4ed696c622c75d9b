/*
 * Shows a square camera preview, plays a chosen sound, takes a snapshot and sends the image on to
 * the crop screen. onCreateView builds the binding first, because the nav controller setup, the
 * camera sizing and the sound observer all use it. The observer picks up a Sonido that the sound
 * list screen leaves under the key "sonido" in the current back stack entry. onResume opens the
 * camera after a delay and onPause closes it, with listo gating the shutter in between. The
 * shutter click and the sound button share one MediaPlayer in mSonido, and the frontal flag is
 * sent along with the captured image.
 */
package mx.com.beltalio.petcam.fragments.camaraFragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.AdRequest
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.pixplicity.generate.Rate

import mx.com.beltalio.petcam.R
import mx.com.beltalio.petcam.databinding.FragmentCamaraBinding
import mx.com.beltalio.petcam.helpers.SharedPreferencesHelper
import mx.com.beltalio.petcam.models.HolderImagen
import mx.com.beltalio.petcam.models.Sonido

/**
 * The layout's bound eventHandler is this fragment, so button clicks in the layout call the
 * overrides below.
 */
class CamaraFragment : Fragment(),CamaraFragmentEventHandler {
    private var binding: FragmentCamaraBinding? = null
    private var navController:NavController? = null
    private var listo = false
    /**
     * Kept in step with the camera facing by alternarCamara and stored in the HolderImagen built
     * from each picture.
     */
    var frontal = false
    /**
     * The default sound until the sound list screen sends back another one.
     */
    var sonido = Sonido("Dog 1",R.raw.ladrido1)
    /**
     * Holds at most one player at a time; before a new player is created, the previous one is
     * stopped if playing and then released.
     */
    var mSonido:MediaPlayer? = null
    private var menuAbout: Menu?= null

    /**
     * Without setHasOptionsMenu the fragment never gets onCreateOptionsMenu, so the About item
     * would not appear.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val vista = setBinding(inflater,container)
        setNavController()

        inicializarFragmento()

       //Aqui en navController?.currentBackStackEntry podes concatenar la variable que puse en el navigation en
        //Switch a observe y obtendras el parametro enviado por el fragmento
        navController!!.currentBackStackEntry?.savedStateHandle?.getLiveData<Sonido>("sonido")
            ?.observe(viewLifecycleOwner, {

                // The name label and the playing sound change only when a non-null value comes
                // back.
                if (it!=null) {

                    sonido = it
                    binding!!.lblNombreSonido.text = sonido.nombreSonido
                }

            })

        return vista
    }

    override fun onResume() {
        super.onResume()
        try{
            cargarAds()
            // The overlay shown when the shutter is tapped stays up until the next resume hides
            // it.
            val v = binding!!.layoutAtras
            v.visibility=View.GONE
            // The camera opens 1000 ms after resuming, and listo only turns true then, so taps on
            // the shutter before that do nothing. A screen left within that time opens nothing.
            Handler().postDelayed({
                if (isResumed) {
                    listo=true
                    binding!!.camera.open()
                }
            },1000)

        }catch (ex:Exception){

        }
    }

    override fun onPause() {
        binding!!.camera.close()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_general,menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true only for the About item, which it handles itself; any other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.btnAbout)
        {
             navController!!.navigate(R.id.action_camaraFragment_to_acercaFragment)
        }
        else return super.onOptionsItemSelected(item)
        return true
    }

    private fun setNavController(){
        navController = findNavController()
    }

    private fun setBinding(inflater :LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camara,container,false)
        binding!!.lifecycleOwner = this
        binding!!.eventHandler = this
        return binding!!.root
    }

    private fun inicializarFragmento(){
        // Ties the camera to the view's lifecycle rather than the fragment's, so it follows the
        // view being destroyed and rebuilt.
        binding!!.camera.setLifecycleOwner(viewLifecycleOwner)
        configurarTamanoCamara(true,true)
        binding!!.lblNombreSonido.text  = sonido.nombreSonido
        pedirRate()
    }

    /**
     * Whatever the flags say, the view ends up square with both sides set to the screen width; on
     * a 1080×2340 display the preview becomes 1080×1080 pixels.
     */
    private fun configurarTamanoCamara(actualizarAncho:Boolean, actualizarAlto:Boolean){
        var ancho = binding!!.camera.layoutParams.width
        var alto = binding!!.camera.layoutParams.height
        //aqui en el try lo pongo con strings porque si no jala no se porque no :b
        val texto = ancho.toString()
        try{
            if(actualizarAncho) { if (texto.isNotEmpty()) ancho = texto.toInt() }
            if(actualizarAlto) { if (texto.isNotEmpty()) texto.toInt() }
        }catch (ex:Exception){
        }

        //nombre del metodo es horrible, pero solo asigna a una variable un objeto con
        //los datos del Layout Param del view y hacemos la operacion solita
        val parametros = binding!!.camera.layoutParams
        //ya aqui esta el mierdero ese de pantallas
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val alturaPhone = displayMetrics.heightPixels
        val anchoPhone = displayMetrics.widthPixels

        parametros.width = anchoPhone
        parametros.height = anchoPhone
        binding!!.camera.layoutParams = parametros
    }

    private fun pedirRate(){
        // The trigger and repeat counts in the builder decide when the rating dialog may appear;
        // count() records this creation of the view and showRequest() asks for the dialog.
        val rate = Rate.Builder(requireContext())
            .setTriggerCount(3)
            .setRepeatCount(4)
            .setMinimumInstallTime(0)
            .setMessage("Hey there! You seem to like this app, would you mind visiting the Play Store and give a rating? It would help us a big deal!\n\n" +
                    "If instead you hate this app, we would love to hear your feedback and improve. Thanks!")
            .setPositiveButton("Rate!")
            .setCancelButton("Maybe later")
            .setLightTheme(true)
            .setFeedbackText("Give feedback")
            .setFeedbackAction(Uri.parse("mailto:soporte@app.example"))
            .build()
        rate.count()
        rate.showRequest()
    }

    private fun cargarAds(){
        // A true "Compra" preference hides the banner; otherwise a new ad request is loaded on
        // each resume.
        val compro = SharedPreferencesHelper.obtenerPreferenciasBool(requireContext(),"Compra")
        if(compro){
            binding!!.adView.visibility = View.GONE
        }
        else{
            binding!!.adView.visibility = View.VISIBLE
            val reqAdBd = AdRequest.Builder().build()
            binding!!.adView.loadAd(reqAdBd)
        }

    }

    override fun onTomarFoto() {
        if(listo){
            // Any clip still playing is stopped, and the old player released, before the shutter
            // sound takes its place. Further taps do nothing until the screen resumes again.
            listo = false
            if(mSonido!=null) {
                if (mSonido!!.isPlaying) {
                    mSonido!!.stop()
                }
                mSonido!!.release()
            }
            mSonido = MediaPlayer.create(requireContext(), R.raw.shutter)
            mSonido!!.start()
            binding!!.layoutAtras.visibility = View.VISIBLE
            // Time from the tap until onPictureTaken, in milliseconds, is stored in the
            // HolderImagen as timeForTakingPic.
            var startTime = System.currentTimeMillis()
            binding!!.camera.addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    super.onPictureTaken(result)
                    var finTime = System.currentTimeMillis()
                    val timeForTakingPic = finTime - startTime
                    result.toBitmap(object : BitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap?) {
                        }
                    })
                   // The picture's bytes are decoded into a Bitmap; bitmap!! throws if the bytes
                   // can't be decoded.
                   val bitmap = BitmapFactory.decodeByteArray(result.data, 0, result.data.size)
                    val imagen = HolderImagen(null,null,bitmap!!,timeForTakingPic,frontal,1)
                    val args = Bundle()
                    // The image goes to the crop screen as a Parcelable under the key "imagen" in
                    // the navigation arguments.
                    args.putParcelable("imagen",imagen)

                    //IR CARGANDO LA IMAGEN AL CROP FRAGMENT
                    navController!!.navigate(R.id.action_camaraFragment_to_cropFragment,args)

                }
            })
            // Takes a snapshot of the preview; the result reaches the listener added above.
            binding!!.camera.takePictureSnapshot()

        }

    }

    override fun irListaSonidos() {
        navController!!.navigate(R.id.action_camaraFragment_to_listaSonidoFragment)
    }

    override fun alternarCamara() {
        binding!!.camera.toggleFacing()
        // Sets frontal by comparing the facing's string form with "FRONT": toggling from back to
        // front makes it true, and toggling again makes it false.
        frontal = binding!!.camera.facing.toString() == "FRONT"
    }

    override fun reproducirSonido() {
        // A playing clip is stopped, and the old player released, before a new player is created
        // for the selected sound.
        if(mSonido!=null) {
            if (mSonido!!.isPlaying) {
                mSonido!!.stop()
            }
            mSonido!!.release()
        }
        // Plays the sound currently held in sonido; idSonido!! throws if that sound has no
        // resource id.
        mSonido = MediaPlayer.create(requireContext(), sonido.idSonido!!)
        mSonido!!.start()
    }
}
