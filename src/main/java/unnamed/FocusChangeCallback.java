/*
 * A callback that receives a FocusStatus value and returns nothing.
 */
package unnamed;

public interface FocusChangeCallback {
    void invoke(FocusStatus value);
}
