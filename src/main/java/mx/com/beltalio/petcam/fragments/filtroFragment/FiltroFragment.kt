/*
 * Lets the user preview a cropped image under one of the Android media effects and carry the
 * chosen effect id on to the next screen. The fragment is its own GLSurfaceView renderer:
 * onCreateView reads the HolderImagen argument, sizes the GL view as a square and fills the
 * carousel with filter rows. A row click stores its id in mCurrentEffect and requests a render. On
 * the GL thread, onDrawFrame builds the effect context and source texture on the first frame,
 * applies the chosen effect from texture 0 into texture 1, draws the result, and reads the drawn
 * frame back into holderImagen.imageFiltro. Ids run from 1 to 21, and 1 means no effect.
 */
package mx.com.beltalio.petcam.fragments.filtroFragment

import android.graphics.Bitmap
import android.graphics.Color
import android.media.effect.Effect
import android.media.effect.EffectContext
import android.media.effect.EffectFactory
import android.opengl.GLES20
import android.opengl.GLException
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import java.nio.IntBuffer

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import mx.com.beltalio.petcam.R
import mx.com.beltalio.petcam.adapters.FiltroAdapter
import mx.com.beltalio.petcam.databinding.FragmentFiltroBinding
import mx.com.beltalio.petcam.helpers.GLToolbox
import mx.com.beltalio.petcam.helpers.TextureRenderer
import mx.com.beltalio.petcam.models.Filtro
import mx.com.beltalio.petcam.models.HolderImagen
import mx.com.beltalio.petcam.rows.filtroRow.FiltroRowEventHandler
import mx.com.beltalio.petcam.rows.filtroRow.FiltroRowViewModel

class FiltroFragment : Fragment(), GLSurfaceView.Renderer, FiltroRowEventHandler {

    private var binding: FragmentFiltroBinding? = null
    private var navController: NavController? = null
    /**
     * Bundle key under which onSaveInstanceState stores the current effect id.
     */
    private val STATE_CURRENT_EFFECT = "current_effect"

    private var bitmap: Bitmap? = null
    private var holderImagen: HolderImagen? = null
    private var filtroAdapter: FiltroAdapter? = null
    /**
     * Row that is highlighted now; onClickRow deselects it, so it must be set by
     * inicializarFiltros before the first click.
     */
    private var filtroSeleccionado: FiltroRowViewModel? = null

    // Data for GL engine
    private var mInitialized = false

    // Current effect index
    private var mCurrentEffect = 0

    // Effect context
    private var mEffectContext: EffectContext? = null
    /**
     * Effect built by initEffect for the current id; it is replaced on every frame drawn with an
     * id other than 1.
     */
    private var mEffect:Effect? = null

    // Textures
    private val mTextures: IntArray = IntArray(2)

    // Size of the image loaded into the texture
    private var mImageWidth = 0
    private var mImageHeight = 0
    /**
     * Draws a texture into the view; its init needs a current GL context, so it runs in the first
     * onDrawFrame, and its viewport comes from onSurfaceChanged.
     */
    private val mTexRenderer = TextureRenderer()

    private fun setNavController(){
        this.navController = findNavController()
    }

    /**
     * The binding must exist before prepararImagen and inicializarFiltros run, since both
     * dereference it with !!.
     */
    private fun setBinding(inflater: LayoutInflater, container: ViewGroup?):View{
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filtro, container, false)
        this.binding!!.lifecycleOwner = this
        return this.binding!!.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var root = this.setBinding(inflater, container)
        // A new view brings a new GLSurfaceView and GL context, so the effect context and textures
        // must be rebuilt on its first frame.
        this.mInitialized = false
        this.setNavController()
        // prepararImagen must run first, because inicializarFiltros reads
        // holderImagen.filtroSeleccionado.
        this.prepararImagen()
        this.inicializarFiltros()
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this call, onCreateOptionsMenu is not invoked and the next button never appears.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_EFFECT, this.mCurrentEffect)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_siguiente, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.btnSiguiente){
            // Storing the id in the holder lets the next screen use it, and lets
            // inicializarFiltros restore the selection if this screen is shown again with the same
            // holder.
            this.holderImagen!!.filtroSeleccionado = this.mCurrentEffect
            val bundle = Bundle()
            bundle.putParcelable("imagen", this.holderImagen)
            this.navController!!.navigate(R.id.action_filtroFragment_to_guardarFragment, bundle)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun prepararImagen(){
        // The "imagen" argument is required, and !! throws if it is missing. Resetting imageFiltro
        // to the crop means the texture source is always the unfiltered image, not a frame read
        // back earlier.
        this.holderImagen = requireArguments().getParcelable<HolderImagen>("imagen")!!
        this.holderImagen!!.imageFiltro = this.holderImagen!!.imageCrop
        var metrics = DisplayMetrics()
        val display = requireActivity().windowManager.getDefaultDisplay()
        display.getMetrics(metrics)
        var widthPixels = metrics.widthPixels
        var heightPixels = metrics.heightPixels
        // Makes the view square at the screen width; a 1080×2340 screen gives a 1080×1080 view.
        var params = this.binding!!.image.layoutParams
        params.width = widthPixels
        params.height = widthPixels
        this.binding!!.image.layoutParams = params
        // A GLES 2 context is needed for the GLES20 calls and EffectContext. The render mode can
        // only be set after setRenderer.
        this.binding!!.image.setEGLContextClientVersion(2)
        this.binding!!.image.setRenderer(this)
        // Frames are drawn only when the surface is created or resized, and when onClickRow calls
        // requestRender.
        this.binding!!.image.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
    }

    private fun inicializarFiltros(){
        var filtros = mutableListOf<FiltroRowViewModel>()

        // The third Filtro argument is the id. It must equal the list position plus one, because
        // the row is looked up by id-1 below, and it must match the cases in initEffect.
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.none, R.drawable.none_sel, 1, "None"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.autofix, R.drawable.autofix_sel, 2, "Autofix"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.colorintensity, R.drawable.colorintensity_sel, 3, "Color Intensity"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.brightness, R.drawable.brightness_sel, 4, "Brightness"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.contrast, R.drawable.contrast_sel, 5, "Contrast"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.crossprocess, R.drawable.crossprocess_sel, 6, "Cross Process"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.documentary, R.drawable.documentary_sel, 7, "Documentary"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.duotone, R.drawable.duotone_sel, 8, "Duo Tone"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.filllight, R.drawable.filllight_sel, 9, "Fill Light"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.fisheye, R.drawable.fisheye_sel, 10, "Fish Eye"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.grain, R.drawable.grain_sel, 11, "Grain"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.grayscale, R.drawable.grayscale_sel, 12, "Grayscale"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.lomoish, R.drawable.lomoish_sel, 13, "Lomoish"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.negative, R.drawable.negative_sel, 14, "Negative"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.posterize, R.drawable.posterize_sel, 15, "Posterize"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.saturate, R.drawable.saturate_sel, 16, "Saturate"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.sepia, R.drawable.sepia_sel, 17, "Sepia"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.sharpen, R.drawable.sharpen_sel, 18, "Sharpen"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.temperature, R.drawable.temperature_sel, 19, "Temperature"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.tint, R.drawable.tint_sel, 20, "Tint"), this))
        filtros.add(FiltroRowViewModel(Filtro(R.drawable.vignette, R.drawable.vignette_sel, 21, "Vignette"), this))

        this.filtroAdapter = FiltroAdapter()

        this.binding!!.carrusel.adapter = this.filtroAdapter
        this.filtroAdapter!!.submitList(filtros.toList())

        // Rebinds every row 50 ms later on the main thread. By then seleccionar below has already
        // marked the restored row, so the carousel shows it highlighted.
        Handler().postDelayed(object: Runnable{
            override fun run() {
                filtroAdapter!!.notifyDataSetChanged()
            }
        }, 50)

        // The stored id must be 1 to 21; for example, id 5 selects filtros[4], "Contrast". Any
        // other value throws IndexOutOfBoundsException here.
        this.setCurrentEffect(this.holderImagen!!.filtroSeleccionado)
        filtros[this.holderImagen!!.filtroSeleccionado-1].seleccionar()
        this.filtroSeleccionado = filtros[this.holderImagen!!.filtroSeleccionado-1]
    }

    /**
     * Runs on the GL thread. EffectContext.createWithCurrentGlContext needs the GL context to be
     * current, which is only guaranteed inside renderer callbacks, so setup is deferred to the
     * first frame.
     */
    override fun onDrawFrame(gl: GL10?) {
        if (!mInitialized) {
            // Initialize effect context
            this.mEffectContext = EffectContext.createWithCurrentGlContext()
            this.mTexRenderer.init()
            // Load input bitmap
            this.loadTextures()
            mInitialized = true
        }

        // For id 1 no effect is built or applied, and renderResult draws the source texture
        // directly.
        if (this.mCurrentEffect != 1){
            this.initEffect()
            this.applyEffect()
        }
        this.renderResult()
        // The frame just drawn, at the view's own size, becomes the filtered image handed to the
        // next screen.
        this.holderImagen!!.imageFiltro = this.createBitmapFromGLSurface(0, 0, this.binding!!.image.width, this.binding!!.image.height, gl!!)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {

    }

    /**
     * Called after the surface is created and on every resize, so the renderer's viewport always
     * follows the square view.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // Set the view port
        this.mTexRenderer.updateViewSize(width, height)
    }

    fun setCurrentEffect(effect:Int){
        this.mCurrentEffect = effect
    }

    /**
     * Creates two texture names: the first holds the source bitmap and the second receives the
     * effect output. If the bitmap is null, the names exist but no image is uploaded.
     */
    private fun loadTextures(){
        // Generate textures
        GLES20.glGenTextures(2, this.mTextures,0)

        this.bitmap = this.holderImagen!!.imageFiltro
        if (this.bitmap == null) return
        // The size given to the renderer and to Effect.apply is fixed at 1080×1080, whatever the
        // bitmap's own dimensions are.
        this.mImageWidth = 1080
        this.mImageHeight = 1080
        this.mTexRenderer.updateTextureSize(this.mImageWidth, this.mImageHeight)

        // Upload to texture
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.mTextures[0])
        // Uploads the bitmap into texture 0, which is bound just above, at mip level 0.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, this.bitmap, 0)

        // Set texture parameters
        GLToolbox.initTexParams()
    }

    /**
     * Runs on each frame drawn with an effect. It releases the previous effect and creates a fresh
     * one with fixed parameters for mCurrentEffect.
     */
    private fun initEffect(){

        val effectFactory = this.mEffectContext!!.factory

        // Release old effect
        if (this.mEffect != null) {
            // Releasing the old effect frees the GL resources it holds before the reference is
            // overwritten.
            this.mEffect!!.release()
        }

        // Case 1, and any id outside 2 to 21, creates nothing; onDrawFrame never calls this method
        // for id 1.
        when (this.mCurrentEffect) {
            1 -> {}
            2 -> {
                // Parameter names and value ranges are those defined by the Android media effect
                // for each type; for example, brightness 2.0 and contrast 1.4 are multipliers.
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_AUTOFIX)
                this.mEffect!!.setParameter("scale", 0.5f)
            }
            3 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_BLACKWHITE)
                this.mEffect!!.setParameter("black", 0.1f)
                this.mEffect!!.setParameter("white", 0.7f)
            }
            4 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_BRIGHTNESS)
                this.mEffect!!.setParameter("brightness", 2.0f)
            }
            5 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_CONTRAST)
                this.mEffect!!.setParameter("contrast", 1.4f)
            }
            6 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_CROSSPROCESS)
            }
            7 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_DOCUMENTARY)
            }
            8 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_DUOTONE)
                // Duotone takes packed ARGB color ints, not floats.
                this.mEffect!!.setParameter("first_color", Color.YELLOW)
                this.mEffect!!.setParameter("second_color", Color.DKGRAY)
            }
            9 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_FILLLIGHT)
                this.mEffect!!.setParameter("strength", 0.8f)
            }
            10 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_FISHEYE)
                this.mEffect!!.setParameter("scale", 0.5f)
            }
            11 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_GRAIN)
                this.mEffect!!.setParameter("strength", 1.0f)
            }
            12 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_GRAYSCALE)
            }
            13 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_LOMOISH)
            }
            14 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_NEGATIVE)
            }
            15 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_POSTERIZE)
            }
            16 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_SATURATE)
                this.mEffect!!.setParameter("scale", 0.5f)
            }
            17 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_SEPIA)
            }
            18 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_SHARPEN)
            }
            19 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_TEMPERATURE)
                this.mEffect!!.setParameter("scale", 0.9f)
            }
            20 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_TINT)
                this.mEffect!!.setParameter("tint", Color.MAGENTA)
            }
            21 -> {
                this.mEffect = effectFactory.createEffect(EffectFactory.EFFECT_VIGNETTE)
                this.mEffect!!.setParameter("scale", 0.5f)
            }
        }
    }

    private fun applyEffect(){
        // Reads texture 0 at mImageWidth×mImageHeight and writes the result into texture 1. It
        // relies on initEffect having just set mEffect for an id from 2 to 21.
        this.mEffect!!.apply(this.mTextures[0], this.mImageWidth, this.mImageHeight, this.mTextures[1])
    }

    private fun renderResult(){
        // Shows the effect output when an effect ran, and the untouched source for id 1.
        if (this.mCurrentEffect != 1){
            this.mTexRenderer.renderTexture(this.mTextures[1])
        } else {
            this.mTexRenderer.renderTexture(this.mTextures[0])
        }
    }

    /**
     * glReadPixels returns rows from the bottom up as RGBA bytes. On a little-endian device each
     * int holds 0xAABBGGRR, while Bitmap expects 0xAARRGGBB, so the loop flips the rows and swaps
     * red and blue.
     */
    private fun createBitmapFromGLSurface(x:Int, y:Int, w:Int, h:Int, gl: GL10):Bitmap?{
        val bitmapBuffer = IntArray(w*h)
        val bitmapSource = IntArray(w * h)
        val intBuffer = IntBuffer.wrap(bitmapBuffer)
        intBuffer.position(0)
        return try {
            gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer)
            var offset1: Int
            var offset2: Int
            for (dy in 0 until h) {
                offset1 = dy * w
                // Source row dy lands at h-dy-1; with h=1080, the bottom row 0 becomes bitmap row
                // 1079.
                offset2 = (h - dy - 1) * w
                for (dx in 0 until w) {
                    val texturePixel = bitmapBuffer[offset1 + dx]
                    val blue = texturePixel shr 16 and 0xff
                    val red = texturePixel shl 16 and 0x00ff0000
                    // Worked example: a red pixel read as 0xFF0000FF gives blue 0x00 and red
                    // 0x00FF0000. Keeping alpha and green (0xFF000000) and combining them yields
                    // 0xFF FF 00 00, which is opaque red in ARGB.
                    val pixel = texturePixel and 0xff00ff00.toInt() or red or blue
                    bitmapSource[offset2 + dx] = pixel
                }
            }
            Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888)
        }
        catch (e: GLException) { null }
    }

    /**
     * Called from a row's click. The view redraws on the GL thread with the new id, while the
     * highlight moves on the main thread.
     */
    override fun onClickRow(rowVM: FiltroRowViewModel) {
        this.setCurrentEffect(rowVM.filtro.idFiltro!!)
        this.binding!!.image.requestRender()
        // The old row is deselected before filtroSeleccionado points to the new row.
        this.filtroSeleccionado!!.quitarSeleccion()
        rowVM.seleccionar()
        // Rebinds every row so that both the old row and the new row show their changed selection.
        this.binding!!.carrusel.adapter!!.notifyDataSetChanged()
        this.filtroSeleccionado = rowVM
    }

}
