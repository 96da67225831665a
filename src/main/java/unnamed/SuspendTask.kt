package unnamed

class SuspendTask(
    private val select: TaskService, private val caseId: Byte,
) {
    suspend fun run() {
        // Several ids share an action; unknown ids fall back to load.
        when (caseId.toInt()) {
            0 -> select.load(); 1 -> select.refresh(); 2 -> select.save(); 3 -> select.refresh()
            4 -> select.reset(); 5 -> select.save(); 6 -> select.reset(); else -> select.load()
        }
    }
}
