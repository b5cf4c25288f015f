package com.global.core.download

import com.global.core.injection.SchedulersProvider
import com.global.guacamole.download.ShowType
import com.global.guacamole.playback.download.models.DownloadsModel
import io.reactivex.disposables.CompositeDisposable

class DownloadIndicatorViewModel(
    private val downloads: DownloadsModel,
    private val schedulers: SchedulersProvider
) : IDownloadIndicatorViewModel {

    private val bindings = CompositeDisposable()

    override fun bind(
        episodeId: String,
        type: ShowType,
        onProgressUpdate: (ProgressUpdate) -> Unit,
        assignListener: (DownloadViewListener) -> Unit
    ) {
        val binding = downloads.progress(episodeId).observeOn(schedulers.main).subscribe(onProgressUpdate)
        bindings.add(binding)
        assignListener(DownloadViewListener { bindings.remove(binding) })
    }

    override fun getStateForEpisode(episodeId: String) = downloads.state(episodeId)

    override fun detach() = bindings.clear()
}
