package unnamed;

/** FIFO of pending tasks (addLast, removeFirst, isEmpty); callers lock it themselves. */
public class TaskQueue extends java.util.ArrayDeque {
}
