/*
 * Decodes one thumbnail chunk from a file with a TrackDecoder tied to the caller's Job. A
 * completion handler on that Job hands the decoder to DecoderReleaseHandler. The progress and
 * frame callbacks share a LongHolder for the last position. After decoding, the handler
 * registration is disposed. If the Job is still active, the chunk's ramp step is set to 1f at
 * timeEndMs. If the coroutine context has no Job, nothing is decoded.
 */
package unnamed

import java.io.File
import java.lang.invoke.VarHandle
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

internal suspend fun thumbnailTask(
    scope: DeckController,
    visited: Deck,
    chunkIndex: Int,
    timeStartMs: Long,
    timeEndMs: Int,
    thumbnailNotDisplayed: File,
    thumbnailDisplayed: ConcurrentHashMap.KeySetView<String, Boolean?>,
    ambientThumbnailPainter: String,
) {
    // The chunk starts at half ambient when the painter key is already in the displayed set, and
    // at zero otherwise.
    val startAmbient: Float = if (ambientThumbnailPainter in thumbnailDisplayed) 0.5f else 0f
    val parentJob: Job = coroutineContext[Job]
        ?: return
    val privacyMode: TrackDecoder = TrackDecoder(thumbnailNotDisplayed, 0.0, 0.0, true, false)
    // Release the decoder when the surrounding job completes.
    val releaseHandler = DecoderReleaseHandler(1)
    releaseHandler.decoder = privacyMode
    VarHandle.storeStoreFence()
    val registration = parentJob.invokeOnCompletion(releaseHandler)
    val lastPosition = LongHolder()
    try {
        val progressCallback = DecodeProgressCallback(1)
        progressCallback.lastPosition = lastPosition
        progressCallback.timeStartMs = timeStartMs
        progressCallback.timeEndMs = timeEndMs
        VarHandle.storeStoreFence()
        val frameCallback = DecodeFrameCallback()
        frameCallback.job = parentJob
        frameCallback.decoder = privacyMode
        frameCallback.lastPosition = lastPosition
        frameCallback.controller = scope
        frameCallback.deck = visited
        frameCallback.chunkIndex = chunkIndex
        frameCallback.timeEndMs = timeEndMs
        frameCallback.startAmbient = startAmbient
        VarHandle.storeStoreFence()
        privacyMode.decode(progressCallback, frameCallback)
    } finally {
        // This runs in finally, so the completion handler is removed whether decode returns or
        // throws.
        registration.dispose()
    }
    // A cancelled or completed Job skips the final ramp step.
    if (parentJob.isActive) {
        scope.setRampStep(visited, chunkIndex, timeEndMs, 1f)
    }
}
