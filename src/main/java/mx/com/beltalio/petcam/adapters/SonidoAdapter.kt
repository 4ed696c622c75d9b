/*
 * Shows SonidoRowViewModel items as row_sonido rows. ListAdapter diffs each submitted list with
 * DiffCallback. onCreateViewHolder inflates a row and ties it to the parent's lifecycle owner.
 * onBindViewHolder hands the item and its handler to the row's obj and eh variables.
 */
package mx.com.beltalio.petcam.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mx.com.beltalio.petcam.databinding.RowSonidoBinding
import mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowEventHandler
import mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowViewModel

class SonidoAdapter : ListAdapter<SonidoRowViewModel, SonidoAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSonidoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The rows observe live data, which only updates the views with a lifecycle owner.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: RowSonidoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the values at once instead of on the next frame, so a
         * recycled row does not briefly show the item it held before.
         */
        fun bind(item: SonidoRowViewModel) {
            binding.obj = item
            // A null handler passes through as null; a non-null handler that is not a
            // SonidoRowEventHandler throws ClassCastException.
            binding.eh = item.handler as SonidoRowEventHandler?
            binding.executePendingBindings()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SonidoRowViewModel>() {
        /**
         * Identity decides whether two rows are the same item, so equal but distinct objects in a
         * new list count as replaced rows.
         */
        override fun areItemsTheSame(oldItem: SonidoRowViewModel, newItem: SonidoRowViewModel) = oldItem === newItem
        override fun areContentsTheSame(oldItem: SonidoRowViewModel, newItem: SonidoRowViewModel) = oldItem.sonido == newItem.sonido
    }
}
