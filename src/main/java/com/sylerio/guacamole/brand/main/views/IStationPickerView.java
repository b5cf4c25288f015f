/*
 * View contract the presenter drives: start position, item list, full-screen errors, paging and
 * press listeners.
 */
package com.sylerio.guacamole.brand.main.views;

import com.global.corecontracts.error.IFullscreenErrorView;
import com.global.guacamole.mvp.IListenableView;
import com.sylerio.guacamole.view.loopviewpager.IPagerView;

import java.util.List;

public interface IStationPickerView extends IListenableView<StationPickerViewListener>, IFullscreenErrorView, IPagerView {

    void setInitialPosition(final int position);

    void setData(final List<StationPickerItem> items);
}
