/*
 * Single-method function that maps an input object to an asynchronous CameraResult.
 */
package unnamed;

public interface ListenableFunction {
   CameraResult apply(Object input);
}
