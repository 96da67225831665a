package unnamed;

import java.util.concurrent.Executor;

/** The direct executor: runs each task at once on the calling thread. */
public final class na0 implements Executor {
    private static final na0 INSTANCE = new na0();

    private na0() {
    }

    public static na0 a() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
