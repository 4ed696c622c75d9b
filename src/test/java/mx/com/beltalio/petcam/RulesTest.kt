/*
 * Checks app rules and error paths through the AppTest helpers, each test driving screens by taps
 * and menu items and then asserting on views, toasts, preferences, requested permissions and
 * fragment arguments. The models must come back whole from a parcel. The shutter must do nothing
 * before the camera is ready. Saving or sharing without storage permission must only ask for it.
 * Billing errors must be handled by code. A chosen filter must still be marked after going back,
 * and must be handed on.
 */
package mx.com.beltalio.petcam

import android.Manifest
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mx.com.beltalio.petcam.adapters.FiltroAdapter
import mx.com.beltalio.petcam.fragments.acercaFragment.AcercaFragment
import mx.com.beltalio.petcam.fragments.camaraFragment.CamaraFragment
import mx.com.beltalio.petcam.fragments.guardarFragment.GuardarFragment
import mx.com.beltalio.petcam.helpers.SharedPreferencesHelper
import mx.com.beltalio.petcam.models.HolderImagen
import mx.com.beltalio.petcam.models.Sonido
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules and error paths that the jobs rest on. */
class RulesTest : AppTest() {

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start instead of the
     * end, and recycles the parcel only after the copy is built.
     */
    private fun <T : Parcelable> viaje(valor: T, creador: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        valor.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creador.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun modelosSobrevivenUnParcel() {
        // Three images plus time, front flag and filter; the 640 widths show the bitmaps
        // themselves were carried, not only the scalars.
        val completa = viaje(HolderImagen(foto(), foto(), foto(), 350, true, 21), HolderImagen.CREATOR)
        assertEquals(640, completa.imageCrop!!.width)
        assertEquals(640, completa.imageFiltro!!.width)
        assertEquals(350L, completa.tiempoCallback)
        assertTrue(completa.frontal)
        assertEquals(21, completa.filtroSeleccionado)
        // Null crop and filter images must come back as null rather than failing the read.
        val sola = viaje(HolderImagen(null, null, foto(), 0, false, 1), HolderImagen.CREATOR)
        assertNull(sola.imageCrop)
        assertNull(sola.imageFiltro)
        assertEquals(480, sola.imageOriginal.height)
        assertFalse(sola.frontal)
        assertEquals(1, sola.filtroSeleccionado)
        // Compared with assertEquals, so the round trip must keep every field that the model's
        // equality looks at, default values included.
        assertEquals(Sonido("Duck", R.raw.pato1), viaje(Sonido("Duck", R.raw.pato1), Sonido.CREATOR))
        assertEquals(Sonido(), viaje(Sonido(), Sonido.CREATOR))
    }

    @Test
    fun elObturadorEsperaALaCamara() {
        // Only the camera permission is granted; tapping at once must leave no sound chosen and
        // the back layout hidden.
        iniciar(Manifest.permission.CAMERA)
        tocar(R.id.btnTomarFoto)
        assertNull(pantalla<CamaraFragment>().mSonido)
        assertEquals(View.GONE, vista<View>(R.id.layoutAtras).visibility)
    }

    @Test
    fun sinPermisosDeAlmacenamientoSePidenYNoSeEscribe() {
        irAFiltros()
        menu(R.id.btnSiguiente)
        for (boton in listOf(R.id.btnGuardar, R.id.btnCompartirGeneral)) {
            // Cleared before each tap, so nothing started by the previous button carries over into
            // the next check.
            shadowOf(activity).clearNextStartedActivities()
            tocar(boton)
            val pedidos = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
            assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), pedidos)
        }
        // After both taps, no PetCam folder exists under public Pictures, the screen has not moved
        // and no toast appeared.
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PetCam").exists())
        assertEquals("guardarFragment", destino())
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun erroresDeCobro() {
        iniciar()
        menu(R.id.btnAbout)
        val acerca = pantalla<AcercaFragment>()
        // Code 1 is silent and leaves buying open, 3 shows a toast without marking a purchase, and
        // 7 stores "Compra" as true and hides both buttons.
        acerca.onBillingError(1, null)
        assertNull(ShadowToast.getLatestToast())
        assertEquals(View.VISIBLE, vista<View>(R.id.btnComprar).visibility)
        acerca.onBillingError(3, null)
        assertEquals("There was a problem processing your payment", ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPreferencesHelper.obtenerPreferenciasBool(activity, "Compra"))
        acerca.onBillingError(7, null)
        assertTrue(SharedPreferencesHelper.obtenerPreferenciasBool(activity, "Compra"))
        assertEquals(View.GONE, vista<View>(R.id.btnComprar).visibility)
        assertEquals(View.GONE, vista<View>(R.id.btnRestore).visibility)
    }

    @Test
    fun elFiltroGuardadoVuelveSeleccionadoYSePasa() {
        irAFiltros()
        esperar(50)
        val carrusel = vista<RecyclerView>(R.id.carrusel)
        // Scrolled first and given time, because findViewByPosition returns null for rows not yet
        // laid out.
        carrusel.scrollToPosition(20)
        esperar(50)
        carrusel.layoutManager!!.findViewByPosition(20)!!.performClick()
        menu(R.id.btnSiguiente)
        // Back on the filter screen, rebuilt from the same arguments, the last filter stays chosen.
        activity.onBackPressedDispatcher.onBackPressed()
        esperar(50)
        assertEquals("filtroFragment", destino())
        val filas = (vista<RecyclerView>(R.id.carrusel).adapter as FiltroAdapter).currentList
        // Only the chosen row shows the selected drawable; row 0 keeps its plain one.
        assertEquals(R.drawable.vignette_sel, filas[20].imagen.value)
        assertEquals(R.drawable.none, filas[0].imagen.value)
        menu(R.id.btnSiguiente)
        // Position 20 in the carousel arrives as filter 21, so the stored number is one above the
        // row index.
        assertEquals(21, pantalla<GuardarFragment>().requireArguments().getParcelable<HolderImagen>("imagen")!!.filtroSeleccionado)
    }
}
