/*
 * Cancels focus and metering on the camera graph in two steps: it unlocks focus and metering and
 * waits for that, then resets the AE, AF and AWB regions to the defaults. Whenever a graph session
 * cannot be acquired because of cancellation, that step logs and returns the shared fallback
 * session instead of throwing.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

private const val TAG = "CXCP"

internal suspend fun CameraGraphHolder.cancelFocusAndMeteringAsyncCompat(): CaptureSession {
  if (Logging.isLoggable(TAG, Log.DEBUG)) {
    Log.d(TAG, "UseCaseCameraRequestControlImpl#cancelFocusAndMeteringAsync")
  }
  val unlockResult =
    try {
      graphContext.graph().acquire().use { it.unlockFocusAndMetering() }
    } catch (exception: CancellationException) {
      fallbackSession(exception)
    }
  // The reset must wait until the unlock has finished.
  unlockResult.await()
  return try {
    graphContext.graph().acquire().use {
      val regions = defaultMeteringRegions
      it.updateMeteringRegions(
        aeRegions = regions.toList(),
        afRegions = regions.asList(),
        awbRegions = regions.asList()
      )
    }
  } catch (exception: CancellationException) {
    fallbackSession(exception)
  }
}

private fun fallbackSession(exception: CancellationException): CaptureSession {
  if (Logging.isLoggable(TAG, Log.DEBUG)) {
    Log.d(TAG, "Cannot acquire the CameraGraph.Session", exception)
  }
  return CameraGraphHolder.fallbackSession
}
