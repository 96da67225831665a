package unnamed;

/**
 * What a subscription or a composition scope is held as where only its identity counts: a
 * ReceiveSource, the subscription a ManagerState keeps, the scopes TaskDispatcher collects. It
 * declares no members; callers compare and pass it along.
 */
public interface ResourceCleaner {
}
