/*
 * Sits between the camera and the filter screens, around one HolderImagen that it reads from the
 * arguments. onCreateView sizes the image view and shows the holder's original picture. Because
 * onCreate asks for an options menu, onCreateOptionsMenu adds menu_siguiente. Its Next item runs
 * recortar, which writes imageCrop onto that same holder, and the holder is then put in the bundle
 * for the filter screen.
 */
package mx.com.beltalio.petcam.fragments.cropFragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import mx.com.beltalio.petcam.R
import mx.com.beltalio.petcam.models.HolderImagen

/**
 * Shows the picture in the "imagen" argument in a square as wide as the screen, and passes its
 * centre square, scaled to 1080x1080, as imageCrop to the filter screen.
 */
class CropFragment : Fragment() {

    private lateinit var imgCrop: ImageView
    private lateinit var navController: NavController
    private var holderImagen: HolderImagen? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_crop, container, false)
        imgCrop = v.findViewById(R.id.imgCrop)

        // Both run before the view is returned, so navController and holderImagen are set before
        // the menu can be tapped.
        setNavController()
        prepararImagen()

        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_siguiente, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btnSiguiente) {
            // Cropping comes first so imageCrop is already on the holder when it goes into the
            // bundle.
            recortar()
            val bundle = Bundle()
            bundle.putParcelable("imagen", holderImagen)
            navController.navigate(R.id.action_cropFragment_to_filtroFragment, bundle)
            return true
        }
        // Any other item, such as the toolbar's own, gets the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun setNavController() {
        navController = findNavController()
    }

    private fun prepararImagen() {
        // requireArguments throws when the fragment has no arguments; a missing "imagen" leaves
        // holderImagen null, and the !! below then throws.
        holderImagen = requireArguments().getParcelable<HolderImagen>("imagen")

        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        val params = imgCrop.layoutParams
        // Both sides take widthPixels, which replaces any size the layout gave the view.
        params.width = metrics.widthPixels
        params.height = metrics.widthPixels
        imgCrop.layoutParams = params

        imgCrop.setImageBitmap(holderImagen!!.imageOriginal)
    }

    /**
     * For example, a 1920x1080 picture gives its 1080x1080 square starting at x = 420.
     */
    private fun recortar() {
        val original = holderImagen!!.imageOriginal
        // lado is the shorter side, so one offset below is 0 and the other centres the square on
        // the longer side; for a 640x480 picture, lado = 480, x = 80 and y = 0.
        val lado = minOf(original.width, original.height)
        val cuadrado = Bitmap.createBitmap(original, (original.width - lado) / 2, (original.height - lado) / 2, lado, lado)
        // A 480 square is scaled up to 1080; filter = true smooths the scaling.
        holderImagen!!.imageCrop = Bitmap.createScaledBitmap(cuadrado, 1080, 1080, true)
    }
}
