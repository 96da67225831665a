package unnamed

suspend fun InputScope.pollTimestamp(start: PageItem): PageItem {
    var current: PageItem
    // Earliest accepted time: 40 ms after the given change
    val target = 40L + start.uptime

    // 循环直到按下时间达到目标时间
    do {
        // Presses earlier than the target are skipped, never returned.
        current = awaitFirstPress()
    } while (current.uptime < target)

    return current
}
