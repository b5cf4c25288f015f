/*
 * Turns brand service DTOs into station-picker rows. Services are sorted by their natural order
 * and each is resolved to a Brand. Any that resolve to FALLBACK_BRAND are dropped, and the rest
 * come back in a read-only list.
 */
package com.sylerio.guacamole.brand.main.models

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.services.BrandServiceDTO
import com.global.guacamole.types.ListMapper
import com.sylerio.guacamole.brand.main.views.StationPickerItem
import java.util.Collections

class BrandServiceDtoToStationPickerItemMapper : ListMapper<BrandServiceDTO, StationPickerItem> {

    override fun map(services: List<BrandServiceDTO>): List<StationPickerItem> {
        val items = mutableListOf<StationPickerItem>()
        // sorted() makes a new list, so the caller's list keeps its order; an empty input gives an
        // empty result.
        services.sorted().forEach { brandService ->
            val brand = Brand.getBrand(brandService)
            if (brand != Brand.FALLBACK_BRAND) {
                items.add(StationPickerItem(brand, brandService.name))
            }
        }
        return Collections.unmodifiableList(items)
    }

}
