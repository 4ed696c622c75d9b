package mx.com.beltalio.petcam

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test

/**
 * Starts the app in its host, Robolectric, as Android does (PetCamApp, then MainActivity), prints
 * the destination it reached and writes a picture of the window to target/petcam-start.png.
 * Run: mvn -B test -Dtest=PetCamLauncher
 */
class PetCamLauncher : AppTest() {
    @Test
    fun start() {
        iniciar()
        println("PetCam destination: " + destino())
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/petcam-start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PetCam window: target/petcam-start.png")
    }
}
