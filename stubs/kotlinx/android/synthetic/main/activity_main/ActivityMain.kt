// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin generated
// for activity_main.xml; no Kotlin compiler served here has that plugin.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity

import androidx.appcompat.widget.Toolbar

import mx.com.beltalio.petcam.R

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)
