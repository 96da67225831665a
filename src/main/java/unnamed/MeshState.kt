package unnamed

/** What the host shows while handing hosting over to [peerName]; an ended one carries its reason. */
data class MeshState(
  val peerId: Int,
  val peerName: String,
  val phase: HandoverPhase,
  val progress: Float,
  val message: String?,
) {
  constructor(peerId: Int, peerName: String, reason: String) : this(peerId, peerName, HandoverPhase.FAILED, 0.0f, reason)
}
