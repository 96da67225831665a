/*
 * Carries a virtual camera, shared camera ids, a graph listener and a foreground observer as a
 * value whose equals, hashCode and toString cover all four. Camera, listener and observer compare
 * by reference and the id list by equals. A constant false, printed as isPrewarm, is mixed into
 * the hash.
 */
package unnamed;

import java.util.List;

public final class OpenRequest extends zr {
   public List sharedCameraIds;
   public mq0 graphListener;
   public vm foregroundObserver;
   public w23 virtualCamera;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenRequest)) {
         return false;
      } else {
         OpenRequest request = (OpenRequest) other;
         if (this.virtualCamera != request.virtualCamera) {
            return false;
         } else if (!this.sharedCameraIds.equals(request.sharedCameraIds)) {
            return false;
         } else {
            return this.graphListener != request.graphListener ? false : this.foregroundObserver == request.foregroundObserver;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Every field is dereferenced here, so hashCode needs all four to be non-null; objects that
      // are equal hold the same references, so their hashes agree.
      int combined = xo.e(this.virtualCamera.hashCode() * 31, 31, this.sharedCameraIds);
      int withPrewarm = ir0.c((this.graphListener.hashCode() + combined) * 31, 31, false);
      return this.foregroundObserver.hashCode() + withPrewarm;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RequestOpen(virtualCamera=");
      builder.append(this.virtualCamera);
      builder.append(", sharedCameraIds=");
      builder.append(this.sharedCameraIds);
      builder.append(", graphListener=");
      builder.append(this.graphListener);
      builder.append(", isPrewarm=false, isForegroundObserver=");
      builder.append(this.foregroundObserver);
      builder.append(")");
      return builder.toString();
   }
}
