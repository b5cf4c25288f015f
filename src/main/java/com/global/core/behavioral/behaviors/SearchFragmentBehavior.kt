package com.global.core.behavioral.behaviors

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.global.core.R
import com.global.core.behavioral.fragment.IBehaviorFragment
import com.global.core.behavioral.fragment.IFragmentBehavior
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A search item in the fragment's menu; each submitted query is emitted. */
class SearchFragmentBehavior : IFragmentBehavior {

    private val queries = PublishSubject.create<String>()
    private var searchItem: MenuItem? = null

    val searchTextObservable: Observable<String> = queries

    override fun onCreateOptionsMenu(fragment: IBehaviorFragment, menu: Menu, inflater: MenuInflater): Boolean {
        inflater.inflate(R.menu.search, menu)
        val item = menu.findItem(R.id.search)
        (item.actionView as? SearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                queries.onNext(query)
                return false
            }

            override fun onQueryTextChange(newText: String) = false
        })
        searchItem = item
        return true
    }

    /** Closes an open search field. @return true when one was open */
    fun onBackPressed(fragment: IBehaviorFragment): Boolean {
        val item = searchItem?.takeIf { it.isActionViewExpanded } ?: return false
        return item.collapseActionView()
    }

    fun closeSearch() {
        searchItem?.collapseActionView()
        searchItem = null
    }
}
