/*
 * Sends the held event, or a removal wrapping it, through the scheduler's suspending emit.
 */
package unnamed

internal class SessionInvoker(
  private val event: EventAdded,
  private val scheduler: FadeScheduler
) {
  suspend fun invokeRemoved() {
    scheduler.emitSuspending(EventRemoved(event))
  }

  suspend fun invokeAdded() {
    scheduler.emitSuspending(event)
  }
}
