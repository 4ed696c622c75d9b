/*
 * Reads and writes boolean flags in one private preferences file. A key that was never saved reads
 * as false. apply updates memory at once and writes to disk in the background.
 */
package mx.com.beltalio.petcam.helpers

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesHelper {

    private const val PREFERENCIAS = "petcam"

    private fun preferencias(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE)

    fun obtenerPreferenciasBool(context: Context, key: String): Boolean =
        preferencias(context).getBoolean(key, false)

    fun guardarPreferenciasBool(context: Context, key: String, value: Boolean) {
        preferencias(context).edit().putBoolean(key, value).apply()
    }
}
