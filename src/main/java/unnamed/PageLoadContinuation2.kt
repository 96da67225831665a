/*
 * Runs one of five collectors chosen by label. Each combines settings streams from
 * sync.preferences, and in some branches from sync.repository and sync.session, then hands the
 * results to an action or a ReportSender bound to sync. Branches 1 and 2 both end in PageAction.
 * They differ in their inputs, in the mapping and distinct-change steps used only by branch 2, and
 * in the PageAction mode argument, 0 or 1.
 */
package unnamed

// Several coroutine bodies share this class; label selects the one that runs.
class PageLoadContinuation2(
	val sync: ThrottledSync,
	val label: Byte,
) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(
		scope: CoroutineScope,
	) {
		// Byte label values other than 0 to 3, negative ones included, all run the else branch.
		when (label.toInt()) {
			0 -> {
				val preferences = sync.preferences
				val combined = StreamOperator(3)
				combined.input = arrayOf<ValueStream>(
					preferences.sortOrder,
					preferences.groupMode,
					sync.refreshEvents,
				)
				combined.operand = OrderTransform(4, null)
				combined.collectLatest(OrderAction(sync, null))
			}
			
			1 -> {
				val preferences = sync.preferences
				val combined = StreamOperator(4)
				combined.input = arrayOf<ValueStream>(
					preferences.viewMode,
					preferences.filterMode,
					preferences.sortOrder,
					sync.changeEvents,
					preferences.pageSize,
				)
				combined.operand = ViewTransform(null)
				combined.collectLatest(PageAction(sync, null, 0))
			}
			
			2 -> {
				val preferences = sync.preferences
				val combined = StreamOperator(3)
				combined.input = arrayOf<ValueStream>(
					preferences.showHidden,
					preferences.filterMode,
					sync.changeEvents,
				)
				combined.operand = FilterTransform(4, null)
				// Maps the combined values through the sync before repeats are dropped.
				val mapped = StreamOperator(5)
				// The input here is the combined stream itself rather than an array, and sync is
				// the mapping operand.
				mapped.input = combined
				mapped.operand = sync
				mapped.distinctChanges().collectLatest(PageAction(sync, null, 1))
			}
			
			3 -> {
				val sender = ReportSender(0)
				sender.sync = sync
				// Collecting this stream never completes normally.
				sync.repository.albumFlow.stream.collect(sender)
			}
			
			else -> {
				val preferences = sync.preferences
				val repository = sync.repository
				val combined = StreamOperator(4)
				combined.input = arrayOf<ValueStream>(
					preferences.showHidden,
					repository.folders,
					preferences.excludedFolders,
					preferences.minimumSize,
					repository.tags,
				)
				combined.operand = ContentTransform(null)
				val paired = PairedStream()
				// The combined content stream is paired with the session position under
				// SessionTransform, and that result is buffered before ReportSender 1 collects it.
				paired.first = combined
				paired.second = sync.session.position
				paired.transform = SessionTransform(3, null)
				val sender = ReportSender(1)
				sender.sync = sync
				paired.buffered(-1).collect(sender)
			}
		}
	}
	
}
