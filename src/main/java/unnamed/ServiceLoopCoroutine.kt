/*
 * Runs one step of the host's scope: variant 0 executes primary, any other variant processes
 * secondary.
 */
package unnamed

class ServiceLoopCoroutine(
    val host: ServiceHost,
    val variant: Byte,
) {

    suspend operator fun invoke(launchScope: WorkScope) {
        val scope = host.scope
        if (variant.toInt() == 0) {
            scope.primary.execute()
        } else {
            scope.secondary.process()
        }
    }
}
