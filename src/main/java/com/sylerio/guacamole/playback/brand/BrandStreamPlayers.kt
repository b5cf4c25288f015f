package com.sylerio.guacamole.playback.brand

import android.net.Uri
import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.core.player.PlayerTrack
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.types.Logger
import com.global.myradio.models.MyRadioPlaylistModel
import com.sylerio.guacamole.playback.service.StreamModelProviders
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.Serializable

/** Gives the engine the players of a brand's live radio and of its My Radio. */
class BrandStreamPlayers(
    providers: StreamModelProviders,
    localizationModel: Lazy<ILocalizationModel>,
    playlistModel: Lazy<MyRadioPlaylistModel>
) {
    init {
        providers.register(StreamType.LIVE) { LivePlayerModel(localizationModel.value) }
        providers.register(StreamType.MYRADIO) { MyRadioPlayerModel(playlistModel.value) }
    }
}

/** Plays one brand stream's tracks as its source gives them; the engine pauses and seeks the output itself. */
private abstract class BrandPlayerModel : IStreamPlayerModel {
    private var player = IStreamPlayer.EMPTY
    private var playing: Disposable? = null
    protected var brand: Brand? = null

    protected abstract fun tracks(brand: Brand): Observable<PlayerTrack>

    override fun attach(streamPlayer: IStreamPlayer) {
        player = streamPlayer
    }

    override fun <T : Serializable?> play(streamIdentifier: StreamIdentifier<T>) {
        val brand = BrandStreamIdentifier.getBrand(streamIdentifier)
        this.brand = brand
        playing?.dispose()
        playing = tracks(brand).subscribe({ player.play(it, streamIdentifier) }, { LOG.e("No stream for $streamIdentifier", it) })
    }

    override fun skip(fromNotification: Boolean) {}

    override fun pause() {}

    override fun resume() {}

    override fun detach() {
        playing?.dispose()
        player = IStreamPlayer.EMPTY
    }

    override fun complete(currentTimeMs: Int) {}

    override fun error(e: Exception) {}

    private companion object {
        val LOG: Logger = Logger.FACTORY.create(BrandPlayerModel::class.java)
    }
}

/** A brand's live radio: its station's stream URL from the localization details. */
private class LivePlayerModel(private val localizationModel: ILocalizationModel) : BrandPlayerModel() {
    override fun tracks(brand: Brand): Observable<PlayerTrack> = localizationModel.getDetailsObservable(brand)
        .take(1)
        .map { PlayerTrack(Uri.parse(it.features.radio.streamUrl), brand.title) }
}

/** A brand's My Radio: the tracks of its playlist one after another; a skip or a track's end moves on. */
private class MyRadioPlayerModel(private val playlistModel: MyRadioPlaylistModel) : BrandPlayerModel() {
    override fun tracks(brand: Brand): Observable<PlayerTrack> = playlistModel.getTracks(brand)
        .map { PlayerTrack(Uri.parse(it.first().streamUrl), brand.title) }

    override fun skip(fromNotification: Boolean) {
        brand?.let(playlistModel::next)
    }

    override fun complete(currentTimeMs: Int) = skip(false)
}
