/*
 * Takes a FocusStatus through setCurrentValue; the interface declares nothing else.
 */
package unnamed;

public interface FocusEventListener {
    void setCurrentValue(FocusStatus value);
}
