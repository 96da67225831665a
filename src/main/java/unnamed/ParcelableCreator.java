package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a BaseParcelable back. Only the empty state is ever written with a null parent state,
 * so reading one gives BaseParcelable.EMPTY_STATE; a parent state read back is an error. The
 * kind byte is kept as given.
 */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return BaseParcelable.EMPTY_STATE;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseParcelable[size];
    }
}
