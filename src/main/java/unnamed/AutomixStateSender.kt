/*
 * Encodes the shared library state and the set list as JSON, waits 150 ms, then hands the result
 * to the owner's cacheAndSend, passing 1 for state and 2 for sets. The sign-in state becomes
 * "out", "waiting" or "in", and library state is included only when signed in.
 */
package unnamed

import kotlinx.coroutines.delay

internal class AutomixStateSender(private val owner: ThrottledSync) {

    suspend fun sendState(snapshot: AutomixSnapshot) {
        delay(150L)
        // History ids; pending requests with any of these ids are left out of the sent tracks.
        val keys = HashSet<String>().apply { snapshot.history.forEach { add(it.id) } }
        val running: String
        when (snapshot.signIn) {
            SignedOut -> running = "out"
            Waiting -> running = "waiting"
            is SignedIn -> running = "in"
            else -> throw NoWhenBranchMatchedException()
        }
        val signedIn = snapshot.signIn as? SignedIn
        val stems: LibraryState? = signedIn?.state
        owner.cacheAndSend(1, JsonCodec.encode(SharedLibrary.serializer(), SharedLibrary(status = running, stems = stems, history = snapshot.history, sets = snapshot.sets.map { set -> SharedSet(summary = set, trackIds = snapshot.setTracks[set.id]) }, tracks = owner.pendingRequests.values.filter { it.id !in keys }, key = snapshot.key)))
    }

    suspend fun sendSets(list: List<SharedSet>) {
        delay(150L)
        owner.cacheAndSend(2, JsonCodec.encode(SharedSets.serializer(), SharedSets(list)))
    }
}
