/*
 * Drives a RecyclerView of settings sections, each backed by one WidgetAdapter whose type is a
 * SettingsWidgetType ordinal. onAttach combines every section's itemsCount stream into a flat list
 * of view types, one entry per row, and redraws when any count changes; onDetach drops that
 * subscription. Row creation and binding go to the section whose type matches the row's view type.
 * The presenter-facing setters forward data to the matching section. Several sections share the
 * listener list.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.data.signin.SignInLinksDTO
import com.global.guacamole.mvp.IListenableView
import com.global.guacamole.types.Logger
import com.global.guacamole.types.Mapper
import com.global.user.settings.AccountSettingsWidgetAdapter
import com.global.user.settings.SignOutWidgetAdapter
import com.sylerio.guacamole.brand.main.views.StationPickerItem
import com.sylerio.guacamole.settings.views.SettingsViewListener
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList

class SettingsAdapter : RecyclerView.Adapter<WidgetViewHolder>(), IListenableView<SettingsViewListener>, ISettingsAdapterView {

    private val subscriptions by lazy { CompositeDisposable() }

    /**
     * One view type per row in display order; empty until the first combined emission, so
     * getItemCount is zero before onAttach has produced counts.
     */
    private var typesList: List<Int> = emptyList()

    /**
     * The brand, general and version sections hold this same list, so they see listeners added or
     * removed later.
     */
    private val mListeners = LinkedList<SettingsViewListener>()

    /**
     * This order sets the display order, since counts are combined in list order; each type must
     * be unique because lookups take the first match.
     */
    private val settingsWidgets: List<WidgetAdapter> = listOf(
        AccountSettingsWidgetAdapter(SettingsWidgetType.SIGN_IN.toInt()),
        BrandLabelWidgetAdapter(SettingsWidgetType.BRAND_LABEL.toInt()),
        BrandSettingsWidgetAdapter(SettingsWidgetType.BRAND.toInt(), mListeners),
        GeneralSettingsWidgetAdapter(SettingsWidgetType.GENERAL.toInt(),mListeners),
        SignOutWidgetAdapter(SettingsWidgetType.SIGN_OUT.toInt()),
        VersionInfoWidgetAdapter(SettingsWidgetType.VERSION_INFO.toInt(), mListeners)
    )


    override fun onCreateViewHolder(
        container: ViewGroup,
        viewType: Int
    ): WidgetViewHolder {

        // Inflates without attaching, because RecyclerView attaches the row itself.
        val mapper = Mapper<Int, View> { layout ->
            LayoutInflater
                .from(container.context)
                .inflate(layout, container, false)
        }

        return settingsWidgets
            .firstOrNull {
                it.type == viewType
            }
            ?.createViewHolder(mapper)
            ?: throw InstantiationError("Could not instantiate a WidgetViewHolder for unknown type $viewType")
    }

    override fun onBindViewHolder(
        holder: WidgetViewHolder,
        position: Int
    ) {
        // Example: with typesList [0,1,2,2,3], position 3 has type 2 and that type first appears
        // at index 2, so the section binds its item 1. This needs each type's rows to be
        // contiguous, which createListOfViewTypes ensures.
        val type = getItemViewType(position)
        // Position relative to the first row of this widget's type
        val pos =
            position - typesList.indexOf(type)
         settingsWidgets
            .firstOrNull {
                SettingsWidgetType.fromInt(it.type) == SettingsWidgetType.fromInt(type)
            }
            ?.onBind(holder, pos)
    }


    override fun getItemViewType(position: Int): Int = typesList[position]


    override fun getItemCount(): Int = typesList.size

    override fun addListener(listener: SettingsViewListener) {
        mListeners.add(listener)
    }

    override fun removeListener(listener: SettingsViewListener) {
        mListeners.remove(listener)
    }

    /**
     * Each call adds another subscription, so it should be paired with onDetach.
     */
    fun onAttach() {
        settingsWidgets.forEach { it.onAttach() }
        subscriptions.add(
            toTypeCountPairListObservable(settingsWidgets)
            .compose(createListOfViewTypes)
            .doOnNext { typesList = it }
            .subscribe({
                // typesList was replaced just before this, so the RecyclerView reads the new rows.
                notifyDataSetChanged()
            }, {
                LOG.e("Error creating settings", it)
            })
        )
    }

    /**
     * combineLatest emits the pairs only once every section has reported a count, then again on
     * each later change, keeping the order of widgetAdapters.
     */
    private fun toTypeCountPairListObservable(widgetAdapters: List<WidgetAdapter>): Observable<List<Pair<Int, Int>>> {
        return widgetAdapters
            .map { it.itemsCount.map { count -> Pair(it.type, count) } }
            .let { Observable.combineLatest(it) { arr -> arr.map { it as Pair<Int, Int> } } }
    }

    /**
     * Clearing stops count updates but keeps typesList, so the last rows stay shown.
     */
    fun onDetach() {
        settingsWidgets.forEach {
            it.onDetach()
        }
        subscriptions.clear()
    }


    fun onDestroy() {
        settingsWidgets.forEach {
            it.onDestroy()
        }
    }

    // Expands (type, count) pairs into one view type entry per item
    private val createListOfViewTypes: ObservableTransformer<List<Pair<Int, Int>>, List<Int>> =
        ObservableTransformer {
            // For [(0,1),(2,3)] the result is [0,2,2,2]; a count of zero adds no rows.
            it.map { pairs ->
                val list: MutableList<Int> = mutableListOf()
                pairs.forEach {
                    val viewType = it.first
                    val count = it.second
                    repeat(count) {
                        list.add(viewType)
                    }
                }
                list
            }
        }

    override fun enableUserConsent(enabled: Boolean) {
        // The as? cast skips any GENERAL-typed section that is not a GeneralSettingsWidgetAdapter.
        settingsWidgets.filter { SettingsWidgetType.fromInt(it.type)==SettingsWidgetType.GENERAL }.forEach { settingsWidgetAdapter->(settingsWidgetAdapter as? GeneralSettingsWidgetAdapter)?.enableUserConsent(enabled) }
    }

    override fun setDownloadOverMeteredNetwork(checked: Boolean) {
        settingsWidgets.filter { SettingsWidgetType.fromInt(it.type)==SettingsWidgetType.GENERAL }.forEach { settingsWidgetAdapter->(settingsWidgetAdapter as? GeneralSettingsWidgetAdapter)?.setDownloadOverMeteredNetwork(checked) }
    }

    override fun setLegalLinks(links: SignInLinksDTO?) {
        settingsWidgets.filter { SettingsWidgetType.fromInt(it.type)==SettingsWidgetType.GENERAL }.forEach { settingsWidgetAdapter->(settingsWidgetAdapter as? GeneralSettingsWidgetAdapter)?.setLegalLinks(links) }
    }

    override fun setData(stationPickerItems: List<StationPickerItem>) {
        ( settingsWidgets.firstOrNull { it.type == SettingsWidgetType.BRAND.toInt() } as? BrandSettingsWidgetAdapter)?.setItems(stationPickerItems)
        // The brand section gets the items first; then every listener learns whether any exist.
        for (listener in mListeners) {
             listener.onAccountSettingsViewReady(stationPickerItems.isNotEmpty())
        }
    }

    override fun setStationSettingsHeaderVisibility(isVisible: Boolean) {
        settingsWidgets.filter { SettingsWidgetType.fromInt(it.type)==SettingsWidgetType.BRAND_LABEL }.forEach { settingsWidgetAdapter->(settingsWidgetAdapter as? BrandLabelWidgetAdapter)?.setStationSettingsHeaderVisibility(isVisible) }
    }

    fun setVersionString(versionString: String) {
        settingsWidgets.filter { SettingsWidgetType.fromInt(it.type)==SettingsWidgetType.VERSION_INFO }.forEach { settingsWidgetAdapter->(settingsWidgetAdapter as? VersionInfoWidgetAdapter)?.setVersionInfo(versionString) }
    }

    fun disableAlexa() {
        settingsWidgets.filter { SettingsWidgetType.fromInt(it.type)==SettingsWidgetType.GENERAL }.forEach { settingsWidgetAdapter->(settingsWidgetAdapter as? GeneralSettingsWidgetAdapter)?.disableAlexa() }
    }


    private companion object {
        val LOG: Logger = Logger.FACTORY.create(SettingsAdapter::class.java)
    }
}
