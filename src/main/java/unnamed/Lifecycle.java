/*
 * Contract for components that can be started, stopped and released.
 */
package unnamed;

public interface Lifecycle {
    void start();

    void stop();

    void release();

}
