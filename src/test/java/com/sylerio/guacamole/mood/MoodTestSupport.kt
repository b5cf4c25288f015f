package com.sylerio.guacamole.mood

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.core.behavioral.behaviors.ISignInBehavior
import com.global.core.player.PlayerTrack
import com.global.core.player.models.VariableUrlsProvider
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.audioservice.metadata.MetadataModel
import com.sylerio.audioservice.player.AudioOutput
import com.sylerio.audioservice.player.StandInAudioOutput
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import java.io.Serializable

/** The texts a view tree shows. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity) = texts(activity.window.decorView)

/**
 * The sign-in gate as tests meet it: the user stays signed out, and the action the gate would run
 * once signed in is kept so that a test can run it.
 */
class SignInGate : ISignInBehavior {
    var onSignedIn: Runnable? = null

    override fun signIn(activity: Activity, screen: String, onSignedIn: Runnable) {
        this.onSignedIn = onSignedIn
    }

    fun passed() = onSignedIn!!.run()

    /** Puts this gate in the app graph; the screens built after take it. */
    fun install() = apply { loadKoinModules(module(override = true) { factory<ISignInBehavior> { this@SignInGate } }) }
}

/** The app's audio output, noting the address of each track it is handed. */
class RecordingOutput(private val output: AudioOutput) : AudioOutput by output {
    private val played = mutableListOf<PlayerTrack>()

    override fun <T : Serializable?> play(track: PlayerTrack, streamIdentifier: StreamIdentifier<T>) {
        played += track
        output.play(track, streamIdentifier)
    }

    fun urls() = played.map { it.uri.toString() }

    companion object {
        /** Puts a recording output in the app graph, before the engine is made. */
        fun install(): RecordingOutput = RecordingOutput(StandInAudioOutput(get(MetadataModel::class.java), get(VariableUrlsProvider::class.java)))
            .also { output -> loadKoinModules(module(override = true) { single<AudioOutput> { output } }) }
    }
}

