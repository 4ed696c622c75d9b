/*
 * Base for the app's Robolectric tests. iniciar grants permissions, runs MainActivity through its
 * setup lifecycle and drains the main looper, storing the activity that every other helper reads,
 * so it must be called first. The helpers find the nav host, the current destination and fragment,
 * and click views, menu items and the toolbar's back button. Each action idles the looper
 * afterwards so navigation and posted work finish. foto, entregarFoto and tomarFoto hand the
 * camera view a known picture as JPEG bytes.
 */
package mx.com.beltalio.petcam

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.otaliastudios.cameraview.CamaraDePrueba
import java.io.ByteArrayOutputStream
import java.time.Duration
import mx.com.beltalio.petcam.activities.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Starts the app as Android does and drives it through its screens as a person would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    protected lateinit var activity: MainActivity

    /**
     * Runs before each test, so any MediaPlayer the app creates reports a 300 ms sound that
     * prepares with no delay.
     */
    @Before
    fun sonidos() {
        // The device's part: every raw sound can be played.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
    }

    protected fun iniciar(vararg permisos: String): MainActivity {
        // Granted before the activity exists, so the first permission check at startup already
        // sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permisos)
        // setup() runs create, start, post-create, resume and visible; calling iniciar again
        // replaces activity with a new instance.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        esperar()
        return activity
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then; with 0, only tasks
     * already due run.
     */
    protected fun esperar(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment

    /**
     * The current destination's resource entry name, for example "camaraFragment"; !! throws if
     * the graph has no current destination.
     */
    protected fun destino(): String = activity.resources.getResourceEntryName(host.navController.currentDestination!!.id)

    @Suppress("UNCHECKED_CAST")
    protected fun <T : Fragment> pantalla(): T = host.childFragmentManager.primaryNavigationFragment as T

    protected fun <T : View> vista(id: Int): T = activity.findViewById(id)

    protected fun tocar(id: Int) {
        vista<View>(id).performClick()
        esperar()
    }

    protected fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        esperar()
    }

    protected val toolbar get() = vista<Toolbar>(R.id.toolbar)

    /**
     * The resource id the navigation icon was created from, so tests can compare it with drawable
     * ids.
     */
    protected fun iconoNavegacion() = shadowOf(toolbar.navigationIcon).createdFromResId

    /**
     * Presses the Toolbar child that is an ImageButton showing the very drawable object set as
     * navigationIcon; first throws if there is none.
     */
    protected fun atras() {
        (0 until toolbar.childCount).map(toolbar::getChildAt)
            .first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        esperar()
    }

    protected fun assertSuena(reproductor: MediaPlayer?, idSonido: Int) {
        // !! fails on a null player; the URI check ties the player to the raw resource whose id
        // ends the android.resource path.
        assertTrue(reproductor!!.isPlaying)
        assertEquals(DataSource.toDataSource("android.resource://mx.com.beltalio.petcam/$idSonido"), shadowOf(reproductor).dataSource)
    }

    /** A 640×480 picture: a red centre square between blue sides 80 px wide. */
    protected fun foto(): Bitmap {
        val foto = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        foto.eraseColor(Color.BLUE)
        Canvas(foto).drawRect(80f, 0f, 560f, 480f, Paint().apply { color = Color.RED })
        return foto
    }

    /** Waits for the camera to be ready, taps the shutter and hands the picture over as the device would. */
    protected fun tomarFoto() {
        esperar(1000)
        tocar(R.id.btnTomarFoto)
        entregarFoto()
    }

    protected fun entregarFoto() {
        // JPEG at quality 95; the 640x480 passed below matches foto's size, so the picture result
        // agrees with the bytes.
        val jpeg = ByteArrayOutputStream().also { foto().compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        // vista infers CameraView from the parameter type of entregarFoto.
        CamaraDePrueba.entregarFoto(vista(R.id.camera), jpeg, 640, 480)
        esperar()
    }

    protected fun irAFiltros() {
        iniciar(android.Manifest.permission.CAMERA)
        tomarFoto()
        // Next on the crop screen crops the picture and opens the filter screen, where every test
        // that calls irAFiltros begins.
        menu(R.id.btnSiguiente)
    }
}
