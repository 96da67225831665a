/*
 * Parcelable base that writes only its wrapped state Parcelable. EMPTY_STATE is one shared
 * instance whose state is null, and CREATOR is a ParcelableCreator built with tag 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {

  public static final EmptyParcelable EMPTY_STATE;

  public Parcelable state;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.state, flags);
  }

  public static final Parcelable.Creator<BaseParcelable> CREATOR;

  static {
    EMPTY_STATE = new EmptyParcelable();
    EMPTY_STATE.state = (Parcelable) null;
    CREATOR = new ParcelableCreator((byte) 1);
  }
}
