package unnamed;

/**
 * What a draw node's cache block builds in: the node it builds for, and the result the block
 * sets through onDraw, which the node then draws until the cache is reset.
 */
public final class DrawCacheScope {
    public DrawCacheParams drawingNode;
    public DrawResult drawResult;
}
