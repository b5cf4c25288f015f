package com.global.navigation.links

import android.view.View

/** A link to a podcast episode; [image] is the view its screen's image transition starts from. */
class EpisodeLink(val href: String, val imageUrl: String? = null, val image: View? = null)
