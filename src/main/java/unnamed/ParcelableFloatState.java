/*
 * Snapshot-aware mutable float state that can be written to a Parcel. The value lives in a chain
 * of FloatKeyframe records that starts at state. Reads go through ManagerRegistry.readable. Writes
 * take ManagerRegistry.lock to obtain a writable record for the current snapshot, then report the
 * write after the lock is released. The boxed getValue and setValue delegate to the float
 * versions.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatState extends SnapshotStateBase implements Parcelable,
        StateHolder, ReadableState, MutableValue {

    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new FloatStateCreator((byte) 3);
    public FloatKeyframe state;


    public Object getValue() {
        return getFloatValue();
    }

    public final float getFloatValue() {
        return ((FloatKeyframe) ManagerRegistry.readable(this.state, this)).value;
    }

    public StateEqualityPolicy getPolicy() {
        return PolicyKind.KIND_THREE;
    }

    public SnapshotRecord getFirstStateRecord() {
        return this.state;
    }

    public int describeContents() {
        return 0;
    }

    public void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    public final void setFloatValue(float floatValue) {
        FloatKeyframe current = (FloatKeyframe) ManagerRegistry.current(this.state);

        // Writing the value that is already current returns early, so no record is created and no
        // write is reported.
        if (current.value == floatValue) {
            return;
        }
        FloatKeyframe stateRecord = this.state;
        SnapshotScope snapshot;
        // Taking the snapshot and making the record writable happen together under the shared
        // lock. notifyWrite below runs after the lock is released.
        synchronized (ManagerRegistry.lock) {
            snapshot = ManagerRegistry.currentSnapshot();
            ((FloatKeyframe) ManagerRegistry.writable(stateRecord, this, snapshot, current)).value = floatValue;
        }
        ManagerRegistry.notifyWrite(snapshot, this);
    }


    public void writeToParcel(Parcel parcel, int i) {
        // Only the current float is written; describeContents reports no special contents.
        parcel.writeFloat(getFloatValue());
    }

    public SnapshotRecord mergeRecords(SnapshotRecord stateRecord, SnapshotRecord stateRecord2, SnapshotRecord stateRecord3) {
        // If the two compared records hold the same float (for example both 0.5), the second
        // record is returned as the merge result; otherwise null is returned.
        if (((FloatKeyframe) stateRecord2).value == ((FloatKeyframe) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    public String toString() {
        return "MutableFloatState(value=" + ((FloatKeyframe) ManagerRegistry.current(this.state)).value + ")@" + hashCode();
    }

    public ParcelableFloatState(float f) {
        SnapshotScope currentSnapshot = ManagerRegistry.currentSnapshot();
        SnapshotRecord keyframe = new FloatKeyframe(f, currentSnapshot.getId());
        // Outside the root snapshot, a second record with id 1 holding the same value is chained
        // behind the record tagged with the current snapshot's id.
        if (!(currentSnapshot instanceof RootSnapshotScope)) {
            ((FloatKeyframe)keyframe).next = new FloatKeyframe(f, 1L);
        }
        this.state = ((FloatKeyframe) keyframe);
    }

    public void setFirstStateRecord(SnapshotRecord stateRecord) {
        this.state = ((FloatKeyframe) stateRecord);
    }
}
