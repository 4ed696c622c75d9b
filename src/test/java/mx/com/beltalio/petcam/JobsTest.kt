/*
 * Each test starts MainActivity anew through AppTest and follows one task across screens, checking
 * destinations, views, sounds, files, intents and preferences. Pictures come from AppTest's fixed
 * 640x480 image, so crop and filter results can be checked by size and colour. Effects outside the
 * app are read from Robolectric shadows: started activities, dialogs, toasts, scanned paths, media
 * player state and content resolver streams.
 */
package mx.com.beltalio.petcam

import android.Manifest
import android.content.Intent
import android.content.ContentUris
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.google.android.gms.ads.MobileAds
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.io.File
import mx.com.beltalio.petcam.adapters.FiltroAdapter
import mx.com.beltalio.petcam.adapters.SonidoAdapter
import mx.com.beltalio.petcam.fragments.acercaFragment.AcercaFragment
import mx.com.beltalio.petcam.fragments.camaraFragment.CamaraFragment
import mx.com.beltalio.petcam.fragments.cropFragment.CropFragment
import mx.com.beltalio.petcam.fragments.guardarFragment.GuardarFragment
import mx.com.beltalio.petcam.fragments.listaSonidoFragment.ListaSonidoFragment
import mx.com.beltalio.petcam.helpers.SharedPreferencesHelper
import mx.com.beltalio.petcam.models.HolderImagen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

/** One test for each job in the app's job list, from the app's start. */
class JobsTest : AppTest() {

    @Test
    fun inicio() {
        iniciar()
        assertEquals("camaraFragment", destino())
        // A non-null status shows that the ads SDK was initialized during startup.
        assertNotNull(MobileAds.getInitializationStatus())
        assertNotNull(toolbar.menu.findItem(R.id.btnAbout))
        assertEquals(R.drawable.ic_fantasma, iconoNavegacion())
        // assertSame requires the very typeface object that the font cache returns for that asset,
        // so the label's font came through that cache.
        assertSame(TypefaceUtils.load(activity.assets, "fonts/AvenirLTStf_Book.otf"), vista<TextView>(R.id.lblNombreSonido).typeface)
    }

    @Test
    fun pantallaCamara() {
        iniciar()
        val camara = vista<View>(R.id.camera)
        val ancho = activity.resources.displayMetrics.widthPixels
        // Width and height both equal the display width, making the camera view a square.
        assertEquals(ancho, camara.layoutParams.width)
        assertEquals(ancho, camara.layoutParams.height)
        assertEquals("Dog 1", vista<TextView>(R.id.lblNombreSonido).text)
        assertEquals(View.VISIBLE, vista<View>(R.id.adView).visibility)
        // The rate request counts each visit and asks on the third.
        iniciar()
        // The visit count outlives each activity, because every iniciar builds a new one and only
        // the third start shows the dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        iniciar()
        val dialogo = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialogo.isShowing)
        // Only the opening words of the message are matched.
        assertTrue(shadowOf(dialogo).message.startsWith("Hey there!"))
        // Left within the second after resuming, the camera is not opened in the background; and
        // back on the screen, the view that was left behind opens nothing.
        val pedido = shadowOf(activity).lastRequestedPermission
        // Kept so a listener can still watch this view after navigation replaces the screen.
        val anterior = vista<CameraView>(R.id.camera)
        tocar(R.id.btnListaSonidos)
        esperar(1000)
        // An unchanged last request shows that the screen asked for no permission while in the
        // background, so it did not try to open the camera.
        assertSame(pedido, shadowOf(activity).lastRequestedPermission)
        // Granted only now, so reopening could succeed if attempted, and the listener below would
        // catch any error the old view raised.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val errores = mutableListOf<CameraException>()
        anterior.addCameraListener(object : CameraListener() { override fun onCameraError(e: CameraException) { errores += e } })
        atras()
        // Real sleeps let work on other threads post back, and each esperar runs what was posted.
        repeat(10) { Thread.sleep(50); esperar() }
        assertEquals(emptyList<CameraException>(), errores)
    }

    @Test
    fun tomarUnaFoto() {
        iniciar(Manifest.permission.CAMERA)
        esperar(1000)
        tocar(R.id.btnTomarFoto)
        // The shutter sound starts on the tap, before any picture arrives.
        assertSuena(pantalla<CamaraFragment>().mSonido, R.raw.shutter)
        assertEquals(View.VISIBLE, vista<View>(R.id.layoutAtras).visibility)
        // A second tap before the picture arrives takes no second one.
        tocar(R.id.btnTomarFoto)
        entregarFoto()
        assertEquals("cropFragment", destino())
        // The picture reached the crop screen as the "imagen" argument, at its full 640x480 size.
        val imagen = pantalla<CropFragment>().requireArguments().getParcelable<HolderImagen>("imagen")!!
        assertEquals(640, imagen.imageOriginal.width)
        assertEquals(480, imagen.imageOriginal.height)
        // frontal is false because the camera was never switched in this test.
        assertFalse(imagen.frontal)
        assertEquals(1, imagen.filtroSeleccionado)
        assertTrue(imagen.tiempoCallback >= 0)
    }

    @Test
    fun alternarCamara() {
        iniciar()
        val camara = pantalla<CamaraFragment>()
        tocar(R.id.btnAlternarCamara)
        // frontal starts false and flips on each tap.
        assertTrue(camara.frontal)
        tocar(R.id.btnAlternarCamara)
        assertFalse(camara.frontal)
    }

    @Test
    fun reproducirSonido() {
        iniciar()
        val camara = pantalla<CamaraFragment>()
        tocar(R.id.btnReproducirSonido)
        // Kept to show that the second tap stops this player while mSonido holds a new one playing
        // the same sound.
        val primero = camara.mSonido
        assertSuena(primero, R.raw.ladrido1)
        tocar(R.id.btnReproducirSonido)
        assertFalse(primero!!.isPlaying)
        assertSuena(camara.mSonido, R.raw.ladrido1)
    }

    @Test
    fun elegirSonido() {
        iniciar()
        tocar(R.id.btnListaSonidos)
        assertEquals("listaSonidoFragment", destino())
        val lista = vista<RecyclerView>(R.id.lstSonidos)
        val sonidos = (lista.adapter as SonidoAdapter).currentList.map { it.sonido.nombreSonido }
        assertEquals(25, sonidos.size)
        assertEquals(listOf("Dog 1", "Dog 2", "Dog 3", "Cat 1"), sonidos.take(4))
        assertEquals("Clapping", sonidos.last())
        // Lets the list lay out its rows, so position 2 has a view.
        esperar(50)
        val fila = lista.layoutManager!!.findViewByPosition(2)!!
        assertEquals("Dog 3", fila.findViewById<TextView>(R.id.lblNombreSonido).text)
        fila.findViewById<View>(R.id.btnPreview).performClick()
        val listaSonidos = pantalla<ListaSonidoFragment>()
        // After 300 ms, the sound length set in AppTest, the second preview tap finds this player
        // released (state END) and plays Dog 3 on a new one.
        val terminado = listaSonidos.mSonido
        esperar(300)
        fila.findViewById<View>(R.id.btnPreview).performClick()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(terminado).state)
        assertSuena(listaSonidos.mSonido, R.raw.ladrido3)
        // Tapping the row chooses Dog 3 and returns to the camera, whose label and play button
        // then use it.
        fila.performClick()
        esperar()
        assertEquals("camaraFragment", destino())
        assertEquals("Dog 3", vista<TextView>(R.id.lblNombreSonido).text)
        tocar(R.id.btnReproducirSonido)
        assertSuena(pantalla<CamaraFragment>().mSonido, R.raw.ladrido3)
    }

    @Test
    fun recortar() {
        iniciar(Manifest.permission.CAMERA)
        tomarFoto()
        val imagen = pantalla<CropFragment>().requireArguments().getParcelable<HolderImagen>("imagen")!!
        // The very same Bitmap object, not a copy: the crop screen shows imageOriginal as it was
        // passed.
        assertSame(imagen.imageOriginal, (vista<ImageView>(R.id.imgCrop).drawable as BitmapDrawable).bitmap)
        menu(R.id.btnSiguiente)
        assertEquals("filtroFragment", destino())
        // imageCrop appears on the holder read before Next, so recortar wrote into that same
        // object.
        val recorte = imagen.imageCrop!!
        assertEquals(1080, recorte.width)
        assertEquals(1080, recorte.height)
        // Only the red centre square is kept.
        assertTrue(Color.red(recorte.getPixel(5, 5)) > 200 && Color.blue(recorte.getPixel(5, 5)) < 60)
    }

    @Test
    fun filtros() {
        irAFiltros()
        // Lets the carousel lay out, so row 1 has a view.
        esperar(50)
        val carrusel = vista<RecyclerView>(R.id.carrusel)
        val filas = (carrusel.adapter as FiltroAdapter).currentList
        assertEquals(21, filas.size)
        // Row 0, the no-filter entry, starts with the selected drawable; after row 1 is tapped,
        // the selected drawable moves there and row 0 goes back to its plain one.
        assertEquals(R.drawable.none_sel, filas[0].imagen.value)
        carrusel.layoutManager!!.findViewByPosition(1)!!.performClick()
        esperar()
        assertEquals(R.drawable.autofix_sel, filas[1].imagen.value)
        assertEquals(R.drawable.none, filas[0].imagen.value)
        menu(R.id.btnSiguiente)
        assertEquals("guardarFragment", destino())
        val imagen = pantalla<GuardarFragment>().requireArguments().getParcelable<HolderImagen>("imagen")!!
        // filtroSeleccionado counts from 1, so tapping row index 1 gives filter 2.
        assertEquals(2, imagen.filtroSeleccionado)
        // Next applies the chosen filter and stores the result before the save screen opens.
        assertNotNull(imagen.imageFiltro)
    }

    @Test
    fun guardarYCompartir() {
        irAFiltros()
        menu(R.id.btnSiguiente)
        // Granted after the save screen is open but before the tap that writes the file.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tocar(R.id.btnGuardar)
        val fotos = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PetCam").listFiles()!!
        assertEquals(1, fotos.size)
        // IMG_, then 8 digits, an underscore and 6 digits: a date and time stamp in the name.
        assertTrue(fotos[0].name.matches(Regex("IMG_\\d{8}_\\d{6}\\.jpg")))
        assertTrue(fotos[0].length() > 0)
        // The saved file was also passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(fotos[0].absolutePath))
        assertEquals("Photo saved successfully!", ShadowToast.getTextOfLatestToast())
        // The device's media store takes the shared picture.
        val enMediaStore = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val compartida = ByteArrayOutputStream()
        // Writes the resolver makes to that URI land in compartida, so a non-empty buffer after
        // sharing shows the JPEG bytes went there.
        shadowOf(activity.contentResolver).registerOutputStream(enMediaStore, compartida)
        tocar(R.id.btnCompartirGeneral)
        val selector = shadowOf(activity).nextStartedActivity
        // Sharing goes through a chooser that wraps an ACTION_SEND intent carrying the media store
        // URI as EXTRA_STREAM.
        assertEquals(Intent.ACTION_CHOOSER, selector.action)
        val compartir = selector.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, compartir.action)
        assertEquals("image/jpeg", compartir.type)
        assertEquals(enMediaStore, compartir.getParcelableExtra(Intent.EXTRA_STREAM))
        assertTrue(compartida.size() > 0)
        // Close leads from the save screen straight back to the camera and restores its navigation
        // icon.
        menu(R.id.btnCerrar)
        assertEquals("camaraFragment", destino())
        assertEquals(R.drawable.ic_fantasma, iconoNavegacion())
    }

    @Test
    fun acercaYCompra() {
        iniciar()
        menu(R.id.btnAbout)
        assertEquals("acercaFragment", destino())
        tocar(R.id.lblLink)
        assertEquals("http://developer.example/", shadowOf(activity).nextStartedActivity.dataString)
        tocar(R.id.imgLogo)
        // The link text and the logo open the same page.
        assertEquals("http://developer.example/", shadowOf(activity).nextStartedActivity.dataString)
        // No billing service here: Buy and Restore start no purchase.
        shadowOf(activity).clearNextStartedActivities()
        tocar(R.id.btnComprar)
        tocar(R.id.btnRestore)
        // Neither button started an activity, and the purchase flag stays false.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(SharedPreferencesHelper.obtenerPreferenciasBool(activity, "Compra"))
        assertEquals(View.VISIBLE, vista<View>(R.id.btnComprar).visibility)
        // Calls the purchase callback directly, as billing would after a purchase; it sets the
        // "Compra" flag and hides both buttons.
        pantalla<AcercaFragment>().onProductPurchased("petcam_pro", null)
        assertTrue(SharedPreferencesHelper.obtenerPreferenciasBool(activity, "Compra"))
        assertEquals(View.GONE, vista<View>(R.id.btnComprar).visibility)
        assertEquals(View.GONE, vista<View>(R.id.btnRestore).visibility)
        atras()
        assertEquals("camaraFragment", destino())
        // Back on the camera, the stored purchase hides the ad banner.
        assertEquals(View.GONE, vista<View>(R.id.adView).visibility)
    }

    @Test
    fun atrasConLaBarra() {
        iniciar()
        tocar(R.id.btnListaSonidos)
        // The navigation icon is ic_backspace off the camera screen and ic_fantasma on it; atras
        // returns to the camera from both the sound list and the about screen.
        assertEquals(R.drawable.ic_backspace, iconoNavegacion())
        atras()
        assertEquals("camaraFragment", destino())
        assertEquals(R.drawable.ic_fantasma, iconoNavegacion())
        menu(R.id.btnAbout)
        assertEquals(R.drawable.ic_backspace, iconoNavegacion())
        atras()
        assertEquals("camaraFragment", destino())
    }
}
