package unnamed;

import java.util.concurrent.Executor;

/** An image analysis pipeline: the executor its work runs on. */
public class AnalysisPipeline {
    public Executor executor;
}
