/*
 * Sends a search term to the backend's search endpoint as the q parameter and parses the matching
 * items, each with a title, a subtitle and a link.
 */
package com.global.guacamole.data.bff.search

import com.global.guacamole.data.bff.podcasts.Href
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    @GET("search")
    fun search(@Query("q") query: String): Single<SearchResults>
}

data class SearchResults(val items: List<SearchItem> = emptyList())

data class SearchItem(val title: String = "", val subtitle: String = "", val link: Href = Href())
