/*
 * Shows app information with links and offers buying or restoring the full version through a
 * BillingProcessor. The processor is created and initialized each time the view is built and
 * released in onDestroy. Every success path ends in completarCompra, which saves the Compra
 * preference and hides both buttons: a stored flag, a purchase callback, restored history, or an
 * already-owned error.
 */
package mx.com.beltalio.petcam.fragments.acercaFragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails

import mx.com.beltalio.petcam.R
import mx.com.beltalio.petcam.databinding.FragmentAcercaBinding
import mx.com.beltalio.petcam.helpers.SharedPreferencesHelper

/**
 * fragmento que muestra la información de la aplicación y la forma de comprar la versión completa
 */

class AcercaFragment : Fragment(), AcercaFragmentEventHandler, BillingProcessor.IBillingHandler {

    private lateinit var binding : FragmentAcercaBinding
    /**
     * Null until onCreateView; the click, result and billing callbacks dereference it with !!, so
     * they rely on the view having been created.
     */
    var bp : BillingProcessor? = null

    //// metodo que crea la vista e inicializa el procesador de compras
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = setBinding(inflater,container)
        bp = BillingProcessor(requireContext(),getString(R.string.license_key),this)
        bp!!.initialize()

        // A purchase saved earlier hides the buttons at once, without waiting for the billing
        // service.
        if (SharedPreferencesHelper.obtenerPreferenciasBool(requireContext(),"Compra")){
            completarCompra()
        }
        return v
    }

    //// metodos del ciclo de vida de la aplicación
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers this fragment for onCreateOptionsMenu, which inflates the ghost menu.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }
    override fun onDestroy() {
        bp?.release()
        super.onDestroy()
    }

    /// metodos para la creación de menu, por ejemplo para la imagen fantasma
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fantasma,menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /// metodos de creación de vista
    private fun setBinding(inflater:LayoutInflater,container: ViewGroup?):View{
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_acerca,container,false)
        binding.lifecycleOwner = this
        binding.eventHandler = this
        return binding.root
    }

    override fun onClickLink() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/")))
    }
    override fun onClickLogo() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/")))
    }

    /**
     * When the billing service is not available, the tap does nothing and shows no message.
     */
    override fun onClickComprar() {
        val _operational =
            BillingProcessor.isIabServiceAvailable(requireContext())

        if (_operational) {
            bp!!.isOneTimePurchaseSupported
            bp!!.purchase(requireActivity(), "petcam_pro")
        }
    }

    /**
     * Restoring starts the same purchase flow. An owner of petcam_pro comes back through error
     * code 7, which completes the purchase.
     */
    override fun onClickRestaurar() {
        val _operational =
            BillingProcessor.isIabServiceAvailable(requireContext())

        if(_operational) {
            bp!!.isOneTimePurchaseSupported
            bp!!.purchase(requireActivity(), "petcam_pro")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The billing processor consumes its own results; only results it does not handle reach
        // the superclass.
        if (!bp!!.handleActivityResult(requestCode, resultCode, data)) {

            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBillingInitialized() {
    }
    override fun onPurchaseHistoryRestored() {

        // Either a stored transaction or an owned flag for petcam_pro is enough to unlock the full
        // version.
        if(bp!!.getPurchaseTransactionDetails("petcam_pro") != null || bp!!.isPurchased("petcam_pro")) {
            completarCompra()
        }
    }
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        completarCompra()
    }
    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // 1: compra cancelada por el usuario, 7: el producto ya fue comprado
        when(errorCode){
            1->{

            }
            7 ->{
                completarCompra()
            }
            else->{
                // Any other code shows a fixed English message, whatever the error is, including
                // null.
                Toast.makeText(requireContext(),"There was a problem processing your payment",Toast.LENGTH_LONG).show()
            }
        }

    }
    /**
     * Needs binding to be inflated, so it must only run after setBinding in onCreateView.
     */
    private fun completarCompra(){
        SharedPreferencesHelper.guardarPreferenciasBool(requireContext(),"Compra",true)
        binding.btnComprar.visibility=View.GONE
        binding.btnRestore.visibility=View.GONE
    }
}
