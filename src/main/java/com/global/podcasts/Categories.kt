package com.global.podcasts

import com.global.guacamole.download.CategoryItem

/** A podcast's category names as a download stores them. */
fun List<String>.toDataCategoryItems(): List<CategoryItem> = map { CategoryItem(it) }
