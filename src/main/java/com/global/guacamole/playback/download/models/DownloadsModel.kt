/*
 * Runs one background HTTP job per episode id. Each job writes the body to a .part file beside the
 * target and renames it into place once the body is complete. Each id has a BehaviorSubject, made
 * on first use and seeded DONE if a finished file exists under any show type. The subject carries
 * PENDING, RUNNING percentages, DONE or a failure state. download replaces any earlier job for the
 * same id, and delete cancels the job, removes both files and resets the state to NONE.
 */
package com.global.guacamole.playback.download.models

import android.content.Context
import com.global.core.download.ProgressUpdate
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.download.DownloadItemModel
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches episode files into the app's storage (files/downloads/<type>/<id>), one job per episode,
 * and reports each episode's state and progress.
 */
class DownloadsModel(
    context: Context,
    private val client: OkHttpClient,
    private val schedulers: SchedulersProvider
) : IDownloadsModel {

    private val root = File(context.filesDir, "downloads")
    /**
     * One subject per episode id, never removed here, so a late subscriber gets the latest update
     * at once.
     */
    private val updates = ConcurrentHashMap<String, BehaviorSubject<ProgressUpdate>>()
    /**
     * The fetch per episode id. A finished job stays here until a new download or a delete
     * replaces or removes it, and disposing it then does nothing.
     */
    private val jobs = ConcurrentHashMap<String, Disposable>()

    /** The episode's state and progress: the current one, then each change. */
    fun progress(id: String): Observable<ProgressUpdate> = subject(id)

    /**
     * Non-null because subject() creates every subject with a default value.
     */
    fun state(id: String): DownloadState = subject(id).value!!.state

    /**
     * For example, id "42" of PODCAST maps to files/downloads/podcast/42.
     */
    fun file(id: String, type: ShowType) = File(File(root, type.name.lowercase()), id)

    override fun download(item: DownloadItemModel) {
        val episode = item.episodeItem
        val file = file(episode.id, item.showItem.type)
        val subject = subject(episode.id)
        // Sent at once, before the background job starts, so subscribers see PENDING while the
        // request waits.
        subject.onNext(ProgressUpdate(DownloadState.PENDING, 0))
        // put returns the previous job for this id, and disposing it leaves only the new job
        // writing to the subject. onErrorReturnItem turns any failure, such as an HTTP error or a
        // failed rename, into FAILED_UNKNOWN at 0.
        jobs.put(episode.id, fetch(episode.fileUrl, episode.fileSize, file)
            .subscribeOn(schedulers.background)
            .onErrorReturnItem(ProgressUpdate(DownloadState.FAILED_UNKNOWN, 0))
            .subscribe { subject.onNext(it) })?.dispose()
    }

    override fun delete(id: String, type: ShowType) {
        // Disposing cancels the HTTP call and ends the copy loop.
        jobs.remove(id)?.dispose()
        val file = file(id, type)
        // Removes a partial file too, since a cancelled call can fail mid-read before the job
        // deletes it.
        partOf(file).delete()
        file.delete()
        // Resets to NONE even when no file existed, so subscribers see the episode as not
        // downloaded.
        subject(id).onNext(ProgressUpdate(DownloadState.NONE, 0))
    }

    /**
     * A .part file alone counts as NONE, because only the final name is checked.
     */
    private fun subject(id: String) = updates.getOrPut(id) {
        val done = ShowType.values().any { file(id, it).exists() }
        BehaviorSubject.createDefault(
            if (done) ProgressUpdate(DownloadState.DONE, 100) else ProgressUpdate(DownloadState.NONE, 0))
    }

    /**
     * For example, files/downloads/podcast/42 is written as 42.part in the same folder until
     * complete.
     */
    private fun partOf(file: File) = File(file.path + ".part")

    /** RUNNING with the percentage fetched, then DONE once the file is in place. */
    private fun fetch(url: String, expectedSize: Long, file: File) = Observable.create<ProgressUpdate> { emitter ->
        val call = client.newCall(Request.Builder().url(url).build())
        // Disposing the job cancels the blocking call, which makes execute or the read throw.
        emitter.setCancellable { call.cancel() }
        try {
            // execute blocks the background thread until the response headers arrive.
            fetchInto(call.execute(), expectedSize, file, emitter)
        } catch (e: IOException) {
            // Also what a cancelled call throws: a disposed job reports nothing.
            emitter.tryOnError(e)
        }
    }

    private fun fetchInto(response: Response, expectedSize: Long, file: File, emitter: ObservableEmitter<ProgressUpdate>) {
        // use closes the response and its body on every exit, including the early return and a
        // throw.
        response.use {
            val body = response.body()
            // A non-2xx status or a missing body becomes an IOException, which fetch passes on as
            // an error and download turns into FAILED_UNKNOWN.
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for ${response.request().url()}")
            // contentLength is -1 when unknown, and then the episode's fileSize is used: -1 with a
            // fileSize of 5000000 gives 5000000.
            val size = body.contentLength().takeIf { it > 0 } ?: expectedSize
            // Creates the downloads/<type> folder on the first download of that type.
            file.parentFile!!.mkdirs()
            if (size > file.parentFile!!.usableSpace) {
                // Reported as an item followed by a normal completion, so onErrorReturnItem does
                // not overwrite it with FAILED_UNKNOWN.
                emitter.onNext(ProgressUpdate(DownloadState.FAILED_INSUFFICIENT_SPACE, 0))
                emitter.onComplete()
                return
            }
            val part = partOf(file)
            // Sent before the first byte, so the state leaves PENDING even when the first read is
            // slow.
            emitter.onNext(ProgressUpdate(DownloadState.RUNNING, 0))
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var read = 0L
                    var percent = 0
                    // Checked once per chunk, so a disposed job stops copying within one 8192-byte
                    // read.
                    while (!emitter.isDisposed) {
                        val count = input.read(buffer)
                        // A negative count marks the end of the body.
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        read += count
                        // Integer percent of size, capped at 100 when the body is larger than
                        // expected: 2500000 of 5000000 bytes gives 50. A size of 0 or less keeps
                        // it at 0.
                        val now = if (size > 0) (read * 100 / size).toInt().coerceAtMost(100) else 0
                        // Only changes are emitted, and since read only grows, at most 100 RUNNING
                        // updates follow the initial 0.
                        if (now != percent) {
                            percent = now
                            emitter.onNext(ProgressUpdate(DownloadState.RUNNING, percent))
                        }
                    }
                }
            }
            // A disposed job removes its partial file and emits nothing more.
            if (emitter.isDisposed) {
                part.delete()
            } else if (!part.renameTo(file)) {
                throw IOException("Cannot move the download to $file")
            } else {
                emitter.onNext(ProgressUpdate(DownloadState.DONE, 100))
                emitter.onComplete()
            }
        }
    }
}
