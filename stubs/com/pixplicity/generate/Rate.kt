// Stands in for Rate of the com.pixplicity.generate library, whose only served release lacks
// members CamaraFragment calls. Only those members are here.
package com.pixplicity.generate

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Counts visits and, once the trigger count is reached and every repeat count after it, asks for
 * a store rating. For example, with trigger 3 and repeat 4 it asks on visits 3, 7, 11...
 */
class Rate private constructor(private val context: Context) {

    private var triggerCount = 0
    private var repeatCount = 0
    private var minimumInstallTime = 0
    private var message = ""
    private var positiveButton = ""
    private var cancelButton = ""
    private var lightTheme = false
    private var feedbackText = ""
    private var feedbackAction: Uri? = null

    private val prefs = context.getSharedPreferences("rate", Context.MODE_PRIVATE)

    fun count() {
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).apply()
    }

    fun showRequest() {
        val count = prefs.getInt(KEY_COUNT, 0)
        val due = count == triggerCount ||
                count > triggerCount && repeatCount > 0 && (count - triggerCount) % repeatCount == 0
        if (!due || !installedLongEnough()) return

        val dialog = AlertDialog.Builder(context, if (lightTheme) AlertDialog.THEME_DEVICE_DEFAULT_LIGHT else 0)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> open(Uri.parse("market://details?id=" + context.packageName)) }
            .setNegativeButton(cancelButton, null)
        feedbackAction?.let { uri -> dialog.setNeutralButton(feedbackText) { _, _ -> open(uri) } }
        dialog.show()
    }

    /**
     * A minimum install time of 0 means no wait.
     */
    private fun installedLongEnough(): Boolean {
        if (minimumInstallTime <= 0) return true
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        return System.currentTimeMillis() - installed >= minimumInstallTime
    }

    private fun open(uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
        }
    }

    class Builder(context: Context) {
        private val rate = Rate(context)

        fun setTriggerCount(count: Int) = apply { rate.triggerCount = count }
        fun setRepeatCount(count: Int) = apply { rate.repeatCount = count }
        fun setMinimumInstallTime(millis: Int) = apply { rate.minimumInstallTime = millis }
        fun setMessage(message: String) = apply { rate.message = message }
        fun setPositiveButton(text: String) = apply { rate.positiveButton = text }
        fun setCancelButton(text: String) = apply { rate.cancelButton = text }
        fun setLightTheme(light: Boolean) = apply { rate.lightTheme = light }
        fun setFeedbackText(text: String) = apply { rate.feedbackText = text }
        fun setFeedbackAction(uri: Uri) = apply { rate.feedbackAction = uri }
        fun build() = rate
    }

    companion object {
        private const val KEY_COUNT = "count"
    }
}
