/*
 * Shows a filtered photo passed in through the navigation arguments as a square image, and lets
 * the user save it under the public Pictures folder or share it through a chooser. onCreateView
 * binds the layout, registers the fragment as the click handler, takes the NavController and reads
 * the HolderImagen. onSave and onShare then use the stored holderImagen, so they rely on
 * prepararImagen having run first. Both actions check read and write storage permission first. If
 * either permission is missing they only request permissions, and the user has to tap again.
 */
package mx.com.beltalio.petcam.fragments.guardarFragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import mx.com.beltalio.petcam.R
import mx.com.beltalio.petcam.databinding.FragmentGuardarBinding
import mx.com.beltalio.petcam.models.HolderImagen

/**
 * The layout's save and share buttons reach onSave and onShare through binding.eventHandler, which
 * setBinding points at this fragment.
 */
class GuardarFragment : Fragment(), GuardarFragmentEventHandler {

    private lateinit var binding: FragmentGuardarBinding
    private lateinit var navController: NavController
    /**
     * Stays null until prepararImagen reads the "imagen" argument. Every later use force-unwraps
     * it, so those calls throw if it is still null.
     */
    private var holderImagen: HolderImagen? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = setBinding(inflater, container)

        setNavController()
        prepararImagen()

        return v
    }

    /**
     * Declaring the menu here makes the framework call onCreateOptionsMenu for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cerrar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnCerrar -> {
                // The close item leaves this screen by navigating to the camera destination, not
                // by popping the back stack.
                navController.navigate(R.id.action_guardarFragment_to_camaraFragment)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }

    }

    private fun setNavController() {
        navController = findNavController()
    }

    private fun setBinding(inflater: LayoutInflater, container: ViewGroup?) : View {
        binding = DataBindingUtil.inflate<FragmentGuardarBinding>(
            inflater,
            R.layout.fragment_guardar, container, false
        )

        // The lifecycle owner lets bound LiveData values refresh while the fragment is active.
        binding.lifecycleOwner = this
        binding.eventHandler = this

        return binding.root
    }

    private fun prepararImagen() {
        // requireArguments throws if no bundle was passed. A missing "imagen" key yields null,
        // which the force-unwrap below turns into an exception.
        holderImagen = requireArguments().getParcelable<HolderImagen>("imagen")

        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        val width = metrics.widthPixels
        val height = metrics.heightPixels

        // Width and height are both set to the screen width, so the view is square. For example, a
        // 1080 px wide screen gives a 1080×1080 image view.
        val params = binding.img.layoutParams
        params.width = width
        params.height = width

        binding.img.layoutParams = params

        binding.img.setImageBitmap(holderImagen!!.imageFiltro)
    }

    override fun onSave() {
        // The photo is saved only when both permissions are granted. Otherwise nothing is written
        // and the permission request is shown instead.
        if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val result = guardar()

            // guardar reports every failure as false, so the user sees one generic error toast
            // whatever went wrong.
            if(result) {
                Toast.makeText(requireContext(), "Photo saved successfully!", Toast.LENGTH_SHORT).show()
            }
            else {
                Toast.makeText(requireContext(), "Ups, there was an error!", Toast.LENGTH_SHORT).show()
            }
        }
        else {
            pedirPermisoEscritura()
        }
    }

    override fun onShare() {
        // Sharing uses the same permission gate as saving, because compartir also inserts the
        // image into the shared media store.
        if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            compartir()
        }
        else {
            pedirPermisoEscritura()
        }
    }

    private fun compartir() {
        var share = Intent(Intent.ACTION_SEND)
        share.type = "image/jpeg"

        val bytes = ByteArrayOutputStream()
        holderImagen!!.imageFiltro!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        // insertImage writes the bitmap into the MediaStore and returns its content URI as a
        // string. The receiving app reads the image from that URI, passed as EXTRA_STREAM.
        val path = MediaStore.Images.Media.insertImage(requireActivity().contentResolver, holderImagen!!.imageFiltro!!, "Title", null)

        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))

        startActivity(Intent.createChooser(share, "Select"))
    }

    /**
     * Gets a target file, compresses the bitmap to JPEG at quality 100 in memory, writes the
     * bytes, then asks the media scanner to index the file. Returns true only if every step
     * finishes without an exception.
     */
    private fun guardar(): Boolean {
        try {
            val pictureFile: File? = getOutputMediaFile(MEDIA_TYPE_IMAGE)

            // getOutputMediaFile returns null when the PetCam folder cannot be created or the type
            // is not an image.
            if (pictureFile == null) {
                Log.d("Guardar Fotos", "Error creating media file, check storage permissions")
                return false
            }

            try {
                var bytes = ByteArrayOutputStream()
                holderImagen!!.imageFiltro!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

                // use closes the stream even when write throws.
                FileOutputStream(pictureFile).use { it.write(bytes.toByteArray()) }

                // scanFile runs asynchronously. With a null MIME type the scanner infers it from
                // the .jpg extension, and no completion callback is registered.
                MediaScannerConnection.scanFile(requireContext(), arrayOf(pictureFile.absolutePath), null, null)
            }
            catch (e: FileNotFoundException){
                Log.d("Guardar Fotos" , "File not found: ${e.message}"  )
                return false
            }
            catch (e: IOException){
                Log.d("Guardar Fotos" , "Error accessing file: ${e.message}"  )
                return false
            }

            return true
        }
        catch (ex: Exception){
            ex.printStackTrace()
            return false
        }
    }

    private fun pedirPermisoEscritura() {
        // Request code 1 is the value onRequestPermissionsResult checks for.
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 1
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // permissions and grantResults are parallel arrays, so the same index p pairs each
        // permission with its result.
        if (requestCode == 1) {
            for (p in permissions.indices) {
                val permission = permissions[p]
                val grantResult = grantResults[p]

                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        //Permiso aceptado
                    } else {
                        //Permiso no aceptado
                    }
                } else {

                }
            }
        }
    }

    /**
     * Builds the path Pictures/PetCam/IMG_<yyyyMMdd_HHmmss>.jpg under public external storage. Two
     * saves in the same second get the same name, and the second write replaces the first file's
     * contents.
     */
    private fun getOutputMediaFile(type: Int): File? {
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "PetCam")

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // If mkdirs fails, the null return makes guardar log the problem and report failure.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory")
                return null
            }
        }

        // Create a media file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        var mediaFile: File
        // Only MEDIA_TYPE_IMAGE produces a file; any other type returns null.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg")
        }
        else {
            return null
        }

        return mediaFile
    }

}
