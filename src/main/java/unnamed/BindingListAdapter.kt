/*
 * Shows a list of items in a RecyclerView, inflating every row from the one data-binding layout
 * layoutRes and leaving the filling of each row to bindingInterface. ItemDiffCallback decides
 * which items changed when a new list is submitted. Each holder keeps the keyProvider and listener
 * given to the adapter, and onBindViewHolder hands them to bindingInterface together with the
 * item. A click on a row reports that row's item to onItemClick, if one is set.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class BindingListAdapter<T : Any, VB : ViewDataBinding, KEY>(
    @JvmField val layoutRes: Int,
    @JvmField val bindingInterface: ViewModelBinder<VB, T, KEY>,
    @JvmField val onItemClick: OptionSelectionListener<T>? = null,
    @JvmField val keyProvider: MutableLiveData<KEY>? = null,
    @JvmField val listener: NetworkConnectivityLiveData? = null
) : ListAdapter<T, RecyclerView.ViewHolder>(ItemDiffCallback<T>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflaterFrom = LayoutInflater.from(parent.context)
        val inflate: ViewDataBinding? = DataBindingUtil.inflate(
            inflaterFrom,
            layoutRes,
            parent, false, null
        )
        // The !! throws if inflation returns no binding.
        return BindingViewHolder(inflate!!, keyProvider, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingViewHolder = holder as BindingViewHolder<KEY>
        val item = getItem(position)!!
        bindingViewHolder.let {
            val binding = it.binding
            // The click listener is set again on every bind, so a recycled row reports its current
            // item, not the one it showed before.
            binding.root.setOnClickListener(View.OnClickListener { onItemClick?.onOptionSelected(item) })
            bindingInterface.bind(it.binding as VB, item, it.keyExtractor, it.itemListener)
        }
    }

    class BindingViewHolder<KEY>(
        @JvmField val binding: ViewDataBinding,
        @JvmField val keyExtractor: MutableLiveData<KEY>?,
        @JvmField val itemListener: NetworkConnectivityLiveData?
    ) : RecyclerView.ViewHolder(binding.root)
}
