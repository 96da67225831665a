package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal class SignInWaiter {
  /**
   * Both flags are cleared on every exit; pending requests get the cancellation cause, or null
   * once they were completed normally.
   */
  suspend fun Repository.awaitSignOn(handler: RequestHandler, key: CacheKey2, startTime: Long) {
    val job = jobOf(coroutineContext)
    var cancellation: CancellationException? = null
    try {
      signInActive = true
      dispatcher.dispatch(DispatchPriority.Default) {
        handler.process(this@awaitSignOn, key, startTime, job)
      }
      requests.completeRequests()
    } catch (exception: CancellationException) {
      cancellation = exception
      throw exception
    } finally {
      signInActive = false
      requests.cancelRequests(cancellation)
      signInPending = false
    }
  }

  /**
   * Polls every 2 s for up to 10 minutes; a 401 ends the wait, other failures retry, and
   * cancellation propagates.
   */
  suspend fun awaitLibrary(library: LibraryCache, pkce: AuthUrlBuilder, panelId: String) {
    val deadline = System.currentTimeMillis() + 600_000L // 10 minutes
    try {
      var session: SessionHost? = null

      while (System.currentTimeMillis() < deadline) {
        delay(2_000L)
        try {
          session = library.apiClient.fetchSession(pkce.codeVerifier)
          if (session != null) break
        } catch (exception: HttpStatusException) {
          if (exception.statusCode == 401) break
          // Any other status — keep waiting
        } catch (ce: CancellationException) {
          throw ce
        } catch (ignored: Exception) {
        }
      }

      checkContext(coroutineContext)
      library.preferenceStore.consumePendingVerifier()
      if (session == null) {
        library.userState.emit(null, ErrorSink.EMPTY)
        library.errorMessageState.emit(null, "That sign-in took too long. Try again.")
      } else {
        library.saveSession(session)
      }
    } finally {
      // Clears the selection only while it still names this panel, so a newer selection survives.
      library.selectedIdState.compareAndSet(panelId, null)
    }
  }

  /**
   * Polls every 50 ms for up to 30 s; a timeout reports not connected, always via the sink's
   * executor.
   */
  suspend fun awaitConnection(first: ManagerLink, second: ManagerLink, sink: AudioSink) {
    val deadline = System.nanoTime() + 30_000_000_000L
    var connected = false
    while (System.nanoTime() < deadline) {
      val state = first.connection.state.value.status
      if (state == ConnectionStatus.CONNECTED) { connected = true; break }
      if (state == ConnectionStatus.DENIED || state == ConnectionStatus.LOST) break
      // The other side ending also settles the wait.
      val otherState = second.connection.state.value.status
      if (otherState == ConnectionStatus.ENDED ||
        otherState == ConnectionStatus.LOST ||
        otherState == ConnectionStatus.DENIED
      ) {
        connected = true
        break
      }
      delay(50L)
    }
    sink.executor.execute { sink.onConnectionResult(first, connected, second) }
  }
}
