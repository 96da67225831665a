/*
 * Declares one method that takes a StateListener as focus info.
 */
package unnamed;

public interface FocusInfoNode {
    void addFocusInfo(StateListener info);
}
