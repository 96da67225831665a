/*
 * Runs one of two polling waits as a coroutine body, chosen by kind. The sign-in wait tries to
 * claim a verifier every two seconds for up to ten minutes, then updates the library's auth state.
 * The connection wait checks two hosts' states every 50 ms for up to 30 seconds, then reports the
 * outcome on the sink's executor.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Coroutine bodies started with launch: kind 1 waits for a sign-in through the host
 * (library, pkce, url), kind 2 waits for a handover connection (first, second, sink).
 */
internal class SignInWaiter(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  completion: Continuation<Any?>?,
  private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Any kind other than 1 takes the connection path, and the casts throw if the fields do not fit
   * the chosen path.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    if (kind.toInt() == 1) {
      awaitLibrary(first as LibraryCache, second as AuthUrlBuilder, third as String)
    } else {
      awaitConnection(first as SessionHost, second as SessionHost, third as AudioSink)
    }
  }

  /**
   * The finally block runs on every exit, so both flags are always reset. cancelRequests receives
   * null after a normal finish, or the caught cancellation, which is then rethrown.
   */
  suspend fun Repository.awaitSignOn(handler: RequestHandler, key: CacheKey2, startTime: Long) {
    val job = coroutineContext[Job]
    var cancellation: CancellationException? = null
    try {
      signInActive = true
      controller.dispatch(InputPriority.Default) {
        handler.process(this@awaitSignOn, key, startTime, job)
      }
      requests.completeRequests()
    } catch (exception: CancellationException) {
      cancellation = exception
      throw exception
    } finally {
      signInActive = false
      requests.cancelRequests(cancellation)
      trackingFocus = false
    }
  }

  suspend fun awaitLibrary(library: LibraryCache, pkce: AuthUrlBuilder, panelId: String) {
    val deadline = System.currentTimeMillis() + 600_000L // 10 minutes
    try {
      var session: AuthResponse? = null

      while (System.currentTimeMillis() < deadline) {
        delay(2_000L)
        try {
          session = library.apiClient.claimVerifier(pkce.codeVerifier)
          if (session != null) break
        } catch (exception: HttpStatusException) {
          // A 401 stops polling with session still null, so the user sees the timeout message.
          if (exception.statusCode == 401) break
          // Any other status — keep waiting
        } catch (ce: CancellationException) {
          // This is rethrown so the general Exception catch cannot swallow cancellation. Other
          // failures are retried on the next pass.
          throw ce
        } catch (ignored: Exception) {
        }
      }

      // This stops a cancelled wait here so it writes no auth state, while the finally block still
      // runs.
      coroutineContext.ensureActive()
      library.preferenceStore.consumePendingVerifier()
      if (session == null) {
        library.authState.value = SignedOut.INSTANCE
        library.errorMessageState.value = "That sign-in took too long. Try again."
      } else {
        library.onSignedIn(session)
      }
    } finally {
      // Clears the sign-in link only while it is still this one, so a newer sign-in's link survives.
      library.selectedIdState.compareAndSet(panelId, null)
    }
  }

  suspend fun awaitConnection(first: SessionHost, second: SessionHost, sink: AudioSink) {
    // The 30-second limit is expressed in nanoseconds.
    val deadline = System.nanoTime() + 30_000_000_000L
    var connected = false
    while (System.nanoTime() < deadline) {
      val state = (first.stateSlot.value as ConnectionStatus).state
      if (state == ConnectionState.CONNECTED) { connected = true; break }
      if (state == ConnectionState.DENIED || state == ConnectionState.LOST) break
      // The other side ending also settles the wait.
      val otherState = (second.stateSlot.value as ConnectionStatus).state
      if (otherState == ConnectionState.ENDED ||
        otherState == ConnectionState.LOST ||
        otherState == ConnectionState.DENIED
      ) {
        connected = true
        break
      }
      delay(50L)
    }
    // When the deadline passes, connected stays false.
    sink.executor.execute { sink.onConnectionResult(first, connected, second) }
  }
}
