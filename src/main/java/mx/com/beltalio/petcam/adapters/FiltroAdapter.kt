/*
 * Shows FiltroRowViewModel items as row_filtro rows. ListAdapter diffs each submitted list with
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

import mx.com.beltalio.petcam.databinding.RowFiltroBinding
import mx.com.beltalio.petcam.rows.filtroRow.FiltroRowEventHandler
import mx.com.beltalio.petcam.rows.filtroRow.FiltroRowViewModel

class FiltroAdapter : ListAdapter<FiltroRowViewModel, FiltroAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowFiltroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The rows observe live data, which only updates the views with a lifecycle owner.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: RowFiltroBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the values now rather than on the next frame, so a
         * recycled row never shows the previous item's data.
         */
        fun bind(item: FiltroRowViewModel) {
            binding.obj = item
            // A null handler reaches eh as null; a non-null handler of another type throws
            // ClassCastException here.
            binding.eh = item.handler as FiltroRowEventHandler?
            binding.executePendingBindings()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<FiltroRowViewModel>() {
        /**
         * Rows match only as the same instance, so a fresh list of new objects is diffed as all
         * removed and re-added.
         */
        override fun areItemsTheSame(oldItem: FiltroRowViewModel, newItem: FiltroRowViewModel) = oldItem === newItem
        override fun areContentsTheSame(oldItem: FiltroRowViewModel, newItem: FiltroRowViewModel) = oldItem.filtro == newItem.filtro
    }
}
