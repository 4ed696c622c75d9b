package mx.com.beltalio.petcam

import android.app.Application

import com.google.android.gms.ads.MobileAds

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

/**
 * Centro de la aplicación, se crea esta clase al ejecutarse la app para definir el tipo de fuente  que se usara para toda la aplicación y la inicialización de los anuncios
 */

class PetCamApp: Application() {
    override fun onCreate() {
        super.onCreate()
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/AvenirLTStf_Book.otf")
                    .build()))
            .build())
        MobileAds.initialize(this) {}
    }
}
