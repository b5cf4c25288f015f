// Stand-in for the Kotlin Android Extensions Gradle plugin, which is not part of this Maven build:
// the views of layout activity_catchup_expanded_playbar by id, as its synthetic import gives them.
package kotlinx.android.synthetic.main.activity_catchup_expanded_playbar

import android.app.Activity
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.global.catchup.R
import com.global.core.view.CardViewSwitcher
import com.global.core.view.PlaybackButton
import com.global.ui_components.progressbar.LoadingProgressBar
import com.global.ui_components.text.AutoscrollTextView
import com.global.ui_components.textview.SuperscriptedTextView

/**
 * Each access here calls findViewById again, unlike the plugin's synthetic properties, which cache
 * the found view for each activity.
 */
val Activity.album_switcher: CardViewSwitcher get() = findViewById(R.id.album_switcher)
val Activity.header: TextView get() = findViewById(R.id.header)
val Activity.header_view: FrameLayout get() = findViewById(R.id.header_view)
val Activity.playback_layout: FrameLayout get() = findViewById(R.id.playback_layout)
val Activity.playback_button: PlaybackButton get() = findViewById(R.id.playback_button)
val Activity.buffer_indicator: LoadingProgressBar get() = findViewById(R.id.buffer_indicator)
val Activity.seek_forward: AppCompatImageView get() = findViewById(R.id.seek_forward)
val Activity.seek_back: AppCompatImageView get() = findViewById(R.id.seek_back)
val Activity.seek_bar: SeekBar get() = findViewById(R.id.seek_bar)
val Activity.time: TextView get() = findViewById(R.id.time)
val Activity.title_label: AutoscrollTextView get() = findViewById(R.id.title_label)
val Activity.subtitle_label: SuperscriptedTextView get() = findViewById(R.id.subtitle_label)
