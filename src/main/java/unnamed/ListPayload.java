/*
 * Writes a tagged packet: the byte 20, then column, row and chunk counts as one byte each. Each
 * chunk's bytes follow in list order, with no length or separator between chunks.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListPayload extends Payload {
   public final int columns;
   public final int rows;
   public final List chunks;

   public ListPayload(int columns, int rows, List chunks) {
      this.columns = columns;
      this.rows = rows;
      this.chunks = chunks;
   }

   @Override
   public final void writeTo(PacketWriter buffer) {
      buffer.writeByte(20);
      buffer.writeByte(this.columns);
      buffer.writeByte(this.rows);
      List chunks = this.chunks;
      buffer.writeByte(chunks.size());
      Iterator iterator = chunks.iterator();

      while(iterator.hasNext()) {
         buffer.writeBytes((byte[])iterator.next());
      }

   }
}
