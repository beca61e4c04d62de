/*
 * Shows the icons held by the hosting MainActivity in a four-column grid inside a dimmed dialog.
 * onCreateView builds the binding, adapter and layout, then submits a sorted copy of the
 * activity's icon list. onDestroy cancels every job collected in pendingJobs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.iconlib.edit.studio.MainActivity
import com.mi.launcher.cool.R

class IconPreviewFragment : DimmedDialogFragment() {
    lateinit var binding: IconPreviewBinding
    lateinit var adapter: IconListAdapter

    val scope = ScopeFactory.create(MainDispatcher.instance)
    val items = listOf<String>()

    val cache = HashMap<Int, Any?>()
    public var onItemClick: (Any?) -> Unit = {}
    public var onItemLongClick: (Any?) -> Unit = {}
    val pendingJobs = ArrayList<PendingJob>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<IconPreviewBinding>(
            inflater, R.layout.lib_icon_preview_layout, container, false
        )
        adapter = IconListAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter

        // requireActivity is cast to MainActivity, so only that activity can host this fragment;
        // sortedWith returns a new list and leaves the activity's order untouched.
        adapter.submitList((requireActivity() as MainActivity).icons.value.sortedWith(SortComparator(7)))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingJobs.forEach {
            // Each job is cancelled with a null cause, after super.onDestroy has run.
            it.cancel(null)
        }
    }
}
