/*
 * Hands each incoming ImageProxy to a new AnalysisTask that carries this launcher's options,
 * image, matrix, result sink, crop rectangle and callbacks, then runs that task on the configured
 * executor.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class ImageAnalysisLauncher implements SurfaceSource {
    public AnalysisOptions options;
    public Executor executor;
    public CameraInfoImpl image;
    public Matrix matrix;
    public CameraInfoImpl resultSink;
    public Rect cropRect;
    public AnalysisCallbacks callbacks;

    @Override
    public final Object analyze(ImageProxy imageProxy) {
        AnalysisTask analysisTask = new AnalysisTask();
        analysisTask.options = options;
        analysisTask.image = image;
        analysisTask.matrix = matrix;
        analysisTask.resultSink = resultSink;
        analysisTask.cropRect = cropRect;
        analysisTask.callbacks = callbacks;
        analysisTask.imageProxy = imageProxy;
        // The fence orders the task's field writes before the task reaches the executor, which may
        // run it on another thread. analyze returns the fixed tag string without waiting.
        VarHandle.storeStoreFence();

        executor.execute(analysisTask);
        return "analyzeImage";
    }
}
