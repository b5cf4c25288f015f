/*
 * Shows search results as plain text rows. createSearch stores the query in the arguments, and
 * onCreateView starts the search on the background scheduler and returns a white scroll view at
 * once. The results, or a network error message, are added as rows when they arrive on the main
 * scheduler. The subscription is kept so that onDestroyView can dispose it before the view goes.
 */
package com.global.layout.views.itemlist

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.global.core.R
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.data.bff.search.SearchApi
import com.global.guacamole.data.bff.search.SearchItem
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/** A list of items; built by [createSearch], the backend's results for a search. */
class ItemListFragment : Fragment() {

    private val searchApi: SearchApi by inject()
    private val schedulers: SchedulersProvider by inject()
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Throws if the fragment was not made by createSearch, because either the arguments or the
        // query would be missing.
        loading = searchApi.search(requireArguments().getString(QUERY)!!)
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribe({ show(list, it.items) }, { addLine(list, getString(R.string.error_network_title)) })
        return ScrollView(inflater.context).apply {
            setBackgroundColor(Color.WHITE)
            // Being clickable means taps on this screen are consumed and do not fall through to
            // the views beneath it.
            isClickable = true
            addView(list)
        }
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    private fun show(list: LinearLayout, items: List<SearchItem>) {
        // An empty result shows a single no-results row, and the loop below then adds nothing.
        if (items.isEmpty()) addLine(list, getString(R.string.search_no_results))
        items.forEach { addLine(list, "${it.title}\n${it.subtitle}") }
    }

    private fun addLine(list: LinearLayout, text: String) {
        list.addView(TextView(list.context).apply {
            this.text = text
            // Converts 16 dp to pixels; for example, density 2 gives 32 px at the sides and 16 px
            // at the top and bottom.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        })
    }

    companion object {
        private const val QUERY = "query"

        fun createSearch(query: String): Fragment = ItemListFragment().apply {
            arguments = Bundle().apply { putString(QUERY, query) }
        }
    }
}
