/*
 * Gives the UI one state type in two forms: Snapshot owns a Compose snapshot state that it reads
 * and writes, and Of wraps a state that it can only read, so any write to it throws.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * Compose's MutableState under the name the UI code reads; Snapshot holds a real snapshot state.
 */
public interface MutableValue extends MutableState, ReadableValue, FlowHolder, ValueState {

    final class Snapshot implements MutableValue {
        public final MutableState state;

        public Snapshot(Object value) {
            // Under structural equality, setting a value equal to the current one does not count
            // as a change.
            state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(Object value) {
            state.setValue(value);
        }

        @Override
        public Object component1() {
            return state.component1();
        }

        @Override
        public Function1 component2() {
            // component1 and component2 let callers destructure the state into its value and a
            // setter.
            return state.component2();
        }
    }

    /** A read-only state (such as a collected flow) read through this interface; it takes no writes. */
    final class Of implements MutableValue {
        public final State state;

        public Of(State state) {
            this.state = state;
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(Object value) {
            throw new UnsupportedOperationException("read-only state");
        }

        @Override
        public Object component1() {
            return state.getValue();
        }

        @Override
        public Function1 component2() {
            // The setter is handed out without error and throws only when it is called.
            return value -> {
                throw new UnsupportedOperationException("read-only state");
            };
        }
    }
}
