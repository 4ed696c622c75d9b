/*
 * Hosts the navigation host fragment and the toolbar, and swaps the toolbar's navigation icon as
 * destinations change. onCreate sets the content view first, then the toolbar found in it, then
 * the NavController. That order matters because the toolbar's click listener uses navController,
 * which is assigned only in the last step.
 */
package mx.com.beltalio.petcam.activities.mainActivity

import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import kotlinx.android.synthetic.main.activity_main.*

import mx.com.beltalio.petcam.R
import mx.com.beltalio.petcam.databinding.ActivityMainBinding

/**
 * Actividad central que aloja la navegación entre fragmentos y la barra de herramientas
 */

class MainActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    //// metodos del ciclo de vida de la aplicación
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same style is applied again in getTheme, so the full-screen look holds whenever the
        // theme is read.
        setTheme(R.style.FullScreenTheme)

        // llamado a metodos que crean las vistas a mostrar
        setBinding()
        setBaseToolbar()
        setNavController()
    }

    /**
     * Wraps the context so the ViewPump font interceptor set up at application start applies to
     * views inflated here.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // no se conserva el estado guardado
        outState.clear()
    }


    // metodos para crear las vistas de la aplicación


    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // Passing true forces the style's attributes to override those already in the theme.
        theme.applyStyle(R.style.FullScreenTheme, true)
        return theme
    }

    private fun setBinding(){
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        binding.lifecycleOwner = this
    }

    private fun setBaseToolbar(){
        setSupportActionBar(toolbar)
        // Back navigation pops the nav stack; navController is only read at click time, after
        // setNavController has assigned it.
        toolbar.setNavigationOnClickListener { navController.popBackStack() }
    }

    private fun setNavController(){
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        navController = navHostFragment.findNavController()
        navController.addOnDestinationChangedListener{_,destination,bundle->
            when(bundle != null && bundle.getBoolean("backArrow")){
                true ->{
                    setBaseToolbar()
                }
                else->{
                    // Reaching camaraFragment shows the ghost icon, and the sound list, crop and
                    // about screens show the backspace icon. Other screens keep whatever icon was
                    // last set.
                    when(destination.id){
                        R.id.camaraFragment ->{
                            toolbar.navigationIcon = getDrawable(R.drawable.ic_fantasma)
                        }
                        R.id.listaSonidoFragment,R.id.cropFragment,R.id.acercaFragment ->{
                            toolbar.navigationIcon = getDrawable(R.drawable.ic_backspace)
                        }
                        else->{
                            setBaseToolbar()
                        }
                    }
                }
            }
        }
    }

}
