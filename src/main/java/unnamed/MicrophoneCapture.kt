/*
 * Records mono float audio at 48 kHz for at most 480,000 samples (ten seconds) or until
 * deadlineMicros passes, and pairs the samples with a frame position and a monotonic time in
 * microseconds. PolicyKind(22).computePeakList turns them into a peak list. That list, or null
 * when permission is missing or recording fails, goes into an AudioSyncJob that is handed to dw2.G
 * with the host's workContext. The started flag splits the body into a first run and a resume,
 * which only rethrows a failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTimestamp
import android.media.MediaRecorder
import android.util.Log
import java.lang.invoke.VarHandle
import unnamed.PlaybackEngine as CaptureHost
import unnamed.SyncRequest as CaptureConfig
import unnamed.SyncState as CaptureSink

/**
 * Records up to ten seconds of mono float audio at 48 kHz, finds its peaks and passes them to
 * [AudioSyncJob] on the host's work context.
 */
class MicrophoneCapture(
  val source: CaptureHost,
  val deadlineMicros: Long,
  val sink: CaptureSink?,
  val endMicros: Long,
  val config: CaptureConfig,
  val tags: ArrayList<Any>,
  completion: Continuation<*>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

  /**
   * Set just before the hand-off, so a resume skips recording and only checks the result.
   */
  var started = false

  override fun invokeSuspend(o: kotlin.Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    if (started) {
      o.getOrThrow()
      return Unit
    }
    o.getOrThrow()

    val grabbed: TimedSamples? =
      if (source.context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        null  // without the permission nothing is recorded
      } else {
        val audioManager = source.context.getSystemService(AudioManager::class.java)
        val hasRawInput =
          audioManager?.getProperty(AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED) == "true"

        val format = AudioFormat.Builder()
          .setEncoding(AudioFormat.ENCODING_PCM_FLOAT)
          .setSampleRate(48_000)
          .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
          .build()
        // The buffer is at least 38,400 bytes. At 4 bytes per float sample that is 9,600 samples,
        // or 0.2 s at 48 kHz.
        val minBuffer = AudioRecord.getMinBufferSize(48_000, AudioFormat.CHANNEL_IN_MONO,
          AudioFormat.ENCODING_PCM_FLOAT)

        val rec = try {
          AudioRecord.Builder()
            .setAudioSource(
              if (hasRawInput) MediaRecorder.AudioSource.UNPROCESSED else MediaRecorder.AudioSource.VOICE_RECOGNITION
            )
            .setAudioFormat(format)
            .setBufferSizeInBytes(maxOf(minBuffer, 38_400))
            .build()
        } catch (e: Exception) {
          Log.w("Tessera", "couldn't open the microphone", e)
          null
        }

        if (rec == null) null else try {
          // The timing math below assumes 48,000 samples per second, so a recorder that reports
          // any other rate yields null.
          if (rec.state == AudioRecord.STATE_INITIALIZED && rec.sampleRate == 48_000) {
            val buf = FloatArray(480_000)
            rec.startRecording()
            if (rec.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
              val ts = AudioTimestamp()
              var filled = 0
              var haveTs = false
              var tsFrame = 0L
              var tsMicros = System.nanoTime() / 1000
              var readFailed = false

              while (filled < buf.size) {
                // Each call reads at most 960 samples (20 ms), so the timestamp and deadline are
                // checked every 20 ms. A negative count is an error code and discards the whole
                // capture.
                val got = rec.read(buf, filled, minOf(960, buf.size - filled), AudioRecord.READ_BLOCKING)
                if (got < 0) {
                  readFailed = true
                  break
                }
                filled += got

                val frame = rec.getTimestamp(ts, AudioTimestamp.TIMEBASE_MONOTONIC)
                // A successful timestamp replaces the anchor. Once one has succeeded, later
                // failures keep the last good anchor instead of falling back to the clock.
                if (frame == AudioRecord.SUCCESS) {
                  tsFrame = ts.framePosition
                  tsMicros = ts.nanoTime / 1000
                  haveTs = true
                } else if (!haveTs) {
                  // No timestamp yet: pin the last sample read to "now".
                  tsFrame = filled.toLong()
                  tsMicros = System.nanoTime() / 1000
                }

                // The check runs after a read, so at least one block is read even when the
                // deadline has already passed.
                if (System.nanoTime() / 1000 >= deadlineMicros) break
              }

              if (readFailed) null else {
                // Copy out only what was actually read.
                val used = buf.copyOf(filled)

                val captured = TimedSamples().also {
                  it.delegate = used
                  it.period = tsFrame
                  it.offset = tsMicros
                }
                // Keeps the three field writes from being reordered past later stores, so another
                // thread that sees captured also sees its fields.
                VarHandle.storeStoreFence()
                captured
              }
            } else null
          } else null
        } catch (e: Exception) {
          Log.w("Tessera", "recording failed", e)
          null
        } finally {
          // stop can throw if recording never started. The exception is swallowed so release still
          // runs.
          try {
            rec.stop()
          } catch (ignore: Exception) {
          }
          rec.release()
        }
      }

    val list = grabbed?.let { g ->
      val timeMicros = g.offset
      val framePos = g.period
      val samples = g.delegate as FloatArray

      // Without a sink, the window comes from config.delay, or 24000 when that is null. With a
      // sink, the fixed arguments 0, 100 and 100 are used.
      if (sink == null) {
        val windowSamples = config.delay
        // The second argument is the sample index that matches endMicros: the microseconds from
        // the anchor time to endMicros, times 0.048, plus the anchor frame. For example, 500,000
        // µs after an anchor at frame 10,000 gives 24,000 + 10,000 = 34,000.
        PolicyKind(22).computePeakList(samples, (endMicros - timeMicros) * 48_000.0 / 1_000_000.0 + framePos,
          config.output, config.syncId, tags, windowSamples ?: 24000, 350, 650)
      } else {
        PolicyKind(22).computePeakList(samples, (endMicros - timeMicros) * 48_000.0 / 1_000_000.0 + framePos,
          config.output, config.syncId, tags, 0, 100, 100)
      }
    }

    // The job is built even when list is null, so a denied permission or a failed recording still
    // reaches AudioSyncJob.
    val job = AudioSyncJob(source, config, sink, list, null)
    started = true
    if (dw2.G(source.workContext, job, this) === suspended) {
      return suspended
    }
    return Unit
  }

  /**
   * Builds a fresh instance with the same captured arguments and the given completion. value is
   * not used.
   */
  override fun create(t: Continuation<*>?, value: Any?): Continuation<*> {
    return MicrophoneCapture(source, deadlineMicros, sink, endMicros, config, tags, t)
  }

  /**
   * Each call runs a new instance, never this one, and passes Unit as the first result.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val h = p1 as CoroutineScope
    return (create(p2 as Continuation<*>, h) as MicrophoneCapture).invokeSuspend(kotlin.Result.success(Unit))
  }
}
