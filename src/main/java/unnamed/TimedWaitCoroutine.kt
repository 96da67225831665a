package unnamed

/** Passes [duration] to the handler as its second argument, or as its first when [reversed]. Coroutine. */
private suspend fun RestartService.timedWait(reversed: Boolean, duration: Long) {
    // The other argument is always zero.
    if (!reversed)
        handler.handle(0L, duration)
    else
        handler.handle(duration, 0L)
}
