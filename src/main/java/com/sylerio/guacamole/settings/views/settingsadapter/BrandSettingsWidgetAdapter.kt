/*
 * Renders one brand row per StationPickerItem. setItems replaces the backing list and emits its
 * size on itemsCount, which tells observers how many rows to expect. onBind gives each holder the
 * item at its position, and every holder is created with the same settings listeners.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

import android.view.View

import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.types.Logger
import com.global.guacamole.types.Mapper
import com.sylerio.guacamole.R
import com.sylerio.guacamole.brand.main.views.StationPickerItem
import com.sylerio.guacamole.settings.views.SettingsViewListener

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class BrandSettingsWidgetAdapter(type: Int,
                                 private val settingsListeners: List<SettingsViewListener>
)
  : WidgetAdapter(type) {

  /**
   * Created without a default value, so it emits nothing until setItems is first called. Later
   * subscribers receive the latest size.
   */
  private val itemsCount by lazy { BehaviorSubject.create<Int>() }

  var brandItems: List<StationPickerItem> = emptyList()
  val disposables = mutableMapOf<Int, Disposable>()

  companion object {
    private val LOG = Logger.FACTORY.create(BrandSettingsWidgetAdapter::class.java)
  }

  override fun createViewHolder(layoutViewMapper: Mapper<Int, View>): WidgetViewHolder {
    return BrandSettingsViewHolder(layoutViewMapper.map(R.layout.settings_item_brand),
        settingsListeners
        )
  }

  override fun onBind(widgetViewHolder: WidgetViewHolder, position: Int) {
    super.onBind(widgetViewHolder, position)

    if (widgetViewHolder is BrandSettingsViewHolder) {
        // Position must be below brandItems.size, otherwise the index lookup throws.
        widgetViewHolder.bind(brandItems[position])
    }
  }

  fun setItems(stationPickerItems: List<StationPickerItem>) {
    // Assigned before the count is emitted, so binds triggered by the new count read the new list.
    // For example, setItems with three items emits 3.
    brandItems = stationPickerItems
    itemsCount.onNext(stationPickerItems.size)
  }

  override fun getItemsCount(): io.reactivex.Observable<Int> {
    return itemsCount
  }
}
