package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendTask(
    private val select: TaskService, private val caseId: Byte,
) : suspend (CoroutineScope) -> Unit {
    // The form the Java callers launch it in: the completion (null there) comes before the id.
    constructor(select: TaskService, completion: Continuation<*>?, caseId: Byte) : this(select, caseId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Several ids share an action; unknown ids fall back to load.
        when (caseId.toInt()) {
            0 -> select.load(); 1 -> select.refresh(); 2 -> select.save(); 3 -> select.refresh()
            4 -> select.reset(); 5 -> select.save(); 6 -> select.reset(); else -> select.load()
        }
    }
}
