/*
 * Runnable that applies the stored state byte to its target; set both fields before running it.
 */
package unnamed;

public final class StateChangeTask implements Runnable {
	public byte newState;
	public ConnectionOwner target;

	@Override
	public final void run() {
		target.applyState(newState);
	}

}
