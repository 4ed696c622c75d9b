/*
 * Shows a fixed list of bundled sound clips that the user can preview and pick. Each row view
 * model gets this fragment as its handler, so play taps reach onClickPlay and row taps reach
 * onClickRow. onClickRow hands the chosen Sonido back to the previous screen through its
 * SavedStateHandle under the key "sonido", then pops back. Preview playback goes through the
 * single mSonido player, which onDestroy releases.
 */
package mx.com.beltalio.petcam.fragments.listaSonidoFragment

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import mx.com.beltalio.petcam.R
import mx.com.beltalio.petcam.adapters.SonidoAdapter
import mx.com.beltalio.petcam.databinding.FragmentListaSonidoBinding
import mx.com.beltalio.petcam.models.Sonido
import mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowEventHandler
import mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowViewModel

class ListaSonidoFragment : Fragment(),
    SonidoRowEventHandler {

    private lateinit var binding: FragmentListaSonidoBinding
    private lateinit var sonidoAdapter: SonidoAdapter

    /**
     * Only one player is kept: starting a new sound releases the old one, and so does closing the
     * list.
     */
    var mSonido: MediaPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = setBinding(inflater, container)

        inicializarSonidos()

        return v
    }

    /**
     * Declaring the menu here makes the framework call onCreateOptionsMenu for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fantasma, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate<FragmentListaSonidoBinding>(
            inflater,
            R.layout.fragment_lista_sonido, container, false
        )

        // The lifecycle owner lets bound LiveData values refresh while the fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    private fun inicializarSonidos() {
        // Builds the 25 rows in the order shown. Each row pairs a display name with a raw audio
        // resource id, and each gets this fragment as its event handler.
        val lstSonidoRV : MutableList<SonidoRowViewModel> = emptyList<SonidoRowViewModel>().toMutableList()

        lstSonidoRV.add(SonidoRowViewModel(Sonido("Dog 1", R.raw.ladrido1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Dog 2", R.raw.ladrido2), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Dog 3", R.raw.ladrido3), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Cat 1", R.raw.maullido1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Cat 2", R.raw.maullido2), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Cat 3", R.raw.maullido3), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Bird 1", R.raw.pajaro1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Bird 2", R.raw.pajaro2), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Bird 3", R.raw.pajaro3), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Toy 1", R.raw.squeeze1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Toy 2", R.raw.squeeze2), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Duck", R.raw.pato1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Rooster", R.raw.gallo1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Doorbell 1", R.raw.doorbell1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Doorbell 2", R.raw.doorbell2), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Doorbell 3", R.raw.doorbell3), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Elephant", R.raw.elefante1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Laughs 1", R.raw.risas1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Laughs 2", R.raw.risas2), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Whistle 1", R.raw.silbido1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Whistle 2", R.raw.silbido2), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Baby", R.raw.bebe1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Phone 1", R.raw.telefono1), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Phone 2", R.raw.telefono2), this))
        lstSonidoRV.add(SonidoRowViewModel(Sonido("Clapping", R.raw.aplausos1), this))

        sonidoAdapter = SonidoAdapter()
        // The adapter is attached to the list before data is submitted, so the rows bind as soon
        // as the list arrives.
        binding.lstSonidos.adapter = sonidoAdapter
        // toList passes a separate read-only copy, so later changes to lstSonidoRV would not reach
        // the adapter.
        sonidoAdapter.submitList(lstSonidoRV.toList())

        // The no-argument Handler posts to the current thread's looper, here the main thread.
        // After 50 ms it forces every visible row to rebind.
        Handler().postDelayed({
            sonidoAdapter.notifyDataSetChanged()
        }, 50)
    }

    override fun onClickRow(rowVM: SonidoRowViewModel) {
        // The result is stored on the previous back stack entry before popping, so that screen can
        // read it once it resumes. With no previous entry nothing is stored, but the pop still
        // happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("sonido", rowVM.sonido)
        findNavController().popBackStack()
    }

    /**
     * idSonido is a raw resource id taken from the row's Sonido.
     */
    override fun onClickPlay(idSonido: Int) {
        // A player that is still playing is stopped, and the old player released, before a new
        // one is created.
        mSonido?.run {
            if(isPlaying){
                stop()
            }
            release()
        }

        // MediaPlayer.create returns null if the resource cannot be prepared, and start then
        // throws through the force-unwrap.
        mSonido = MediaPlayer.create(requireContext(), idSonido)
        mSonido!!.start()
    }

    override fun onDestroy() {
        // Frees the current player when the fragment is destroyed. release also ends any sound
        // that is still playing, so stop is not called first.
        mSonido?.release()
        super.onDestroy()
    }

}
