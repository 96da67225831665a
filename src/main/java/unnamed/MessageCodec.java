/*
 * Turns one received buffer into a Payload. A MessageReader over the whole buffer reads a type
 * byte, and the matching case reads that type's fields in a fixed order and builds the message. A
 * final check then demands that no bytes remain. readRole serves the deck-bound types 10 to 12.
 * Any Throwable raised along the way leaves decodeMessage through sneakyThrow, so callers receive
 * a ParseException without a throws clause.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;

/** Reads the messages of a set's secure channel (written by each Payload's writeTo). */
public final class MessageCodec {
   /**
    * An unknown role and one that is not a player both raise the same "deck" error.
    */
   public static Deck readRole(MessageReader reader) throws ParseException {
      // A null from findDeckById falls straight through to the throw below.
      Deck role = ControlActionParser.findDeckById(reader.h());
      if (role != null) {
         // Clearing role sends a non-player deck down the same path as an unknown id, so both end
         // in the single "deck" error.
         if (!role.isPlayer()) {
            role = null;
         }
         if (role != null) {
            return role;
         }
      }
      throw new ParseException("deck");
   }

   /**
    * Parses one message from buffer. The first value read selects the type, and unknown types fail
    * with "type". Every count or length is checked against its cap before anything is allocated:
    * acks 8, wave 96 bytes, chunk 120 bytes, proofs 15 entries of 8 bytes, events 19. Parse
    * failures leave through sneakyThrow unchecked.
    */
   public static Payload decodeMessage(byte[] buffer) {
      try {
         // index serves as a 0 constant in case 19 and as the loop counter in cases 20 and 23.
         // This holds only because exactly one case runs per call.
         int index = 0;
         // Reading starts at offset 0, so the first byte read is the type.
         MessageReader reader = new MessageReader(0, 6, buffer);
         Payload message;
         // No case exists for type 2, for 0 or for anything above 23, so each of those reaches
         // default and fails with "type".
         switch (reader.h()) {
            case 1: {
               // Cases 1, 3 and 9 look the id up directly, so an unknown id fails with "role"
               // rather than "deck".
               Deck role = ControlActionParser.findDeckById(reader.h());
               if (role == null) {
                  throw new ParseException("role");
               }
               String name = reader.f();
               message = new PeerHello(role, name);
               VarHandle.storeStoreFence();
               break;
            }
            case 3: {
               boolean flag = false;
               // Only exactly 1 sets the flag, and any other value reads as false. Case 12 and
               // case 19 follow the same rule.
               if (reader.h() == 1) {
                  flag = true;
               }
               Deck role = ControlActionParser.findDeckById(reader.h());
               if (role == null) {
                  throw new ParseException("role");
               }
               message = new PeerNotice(flag, role);
               break;
            }
            case 4: {
               // The int is read before the long because that is the wire order, even though the
               // constructor takes the long first.
               int intValue = reader.c();
               long longValue = reader.d();
               message = new PingMessage(longValue, intValue);
               break;
            }
            case 5: {
               int intValue = reader.c();
               long first = reader.d();
               long second = reader.d();
               long third = reader.d();
               message = new PongMessage(intValue, first, second, third);
               break;
            }
            case 6: {
               int ackIndex = 0;
               // With a count of 8, eight longs are read; a count of 9 fails before the list is
               // created.
               int count = reader.h();
               if (count > 8) {
                  throw new ParseException("acks");
               }
               ArrayList acks = new ArrayList<>(count);
               for (; ackIndex < count; ackIndex++) {
                  acks.add(Long.valueOf(reader.d()));
               }
               AckMessage ackMessage = new AckMessage();
               message = ackMessage;
               ackMessage.sequences = acks;
               // sequences is assigned after construction, and the fence orders that store before
               // any later store that hands the message on.
               VarHandle.storeStoreFence();
               break;
            }
            case 7: {
               long longValue = reader.d();
               int shortValue = reader.g();
               // The float travels as its raw int bits, and intBitsToFloat restores it bit for
               // bit.
               float floatValue = Float.intBitsToFloat(reader.c());
               message = new LevelMessage(floatValue, shortValue, longValue);
               break;
            }
            case 8:
               // Type 8 has no fields, so the shared SingletonScope instance is returned and only
               // the trailing check can still fail.
               message = SingletonScope.INSTANCE;
               break;
            case 9: {
               Deck role = ControlActionParser.findDeckById(reader.h());
               if (role == null) {
                  throw new ParseException("role");
               }
               ChannelTypeMessage channelTypeMessage = new ChannelTypeMessage();
               message = channelTypeMessage;
               channelTypeMessage.type = role;
               VarHandle.storeStoreFence();
               break;
            }
            case 10: {
               // readRole rejects a role whose d() is false as well as an unknown one. Cases 1, 3
               // and 9 accept any known role.
               Deck role = readRole(reader);
               int shortValue = reader.g();
               String first = reader.f();
               String second = reader.f();
               int intValue = reader.c();
               float firstFloat = Float.intBitsToFloat(reader.c());
               float secondFloat = Float.intBitsToFloat(reader.c());
               String third = reader.f();
               message = new DrawRecord(role, shortValue, first, second, intValue, firstFloat, secondFloat, third);
               break;
            }
            case 11: {
               Deck role = readRole(reader);
               int shortValue = reader.g();
               int length = reader.h();
               if (length > 96) {
                  throw new ParseException("wave");
               }
               byte[] wave = reader.b(length);
               message = new WaveformMessage(role, shortValue, wave);
               break;
            }
            case 12: {
               Deck role = readRole(reader);
               int shortValue = reader.g();
               int intValue = reader.c();
               float floatValue = Float.intBitsToFloat(reader.c());
               boolean flag = reader.h() == 1;
               message = new NoteEvent(role, shortValue, intValue, floatValue, flag);
               break;
            }
            case 13: {
               int bits = reader.h();
               // Bits of no AudioChannel2 entry are dropped rather than rejected.
               int mask = bits & ((1 << AudioChannel2.entries.size()) - 1);
               message = new ChannelMaskMessage(mask);
               break;
            }
            case 14: {
               int intValue = reader.c();
               message = new LoadMessage(intValue);
               break;
            }
            case 15: {
               int byteValue = reader.h();
               int first = reader.c();
               int second = reader.c();
               message = new ChunkHeader(byteValue, first, second);
               break;
            }
            case 16: {
               int byteValue = reader.h();
               int intValue = reader.c();
               int shortValue = reader.g();
               int length = reader.h();
               // The length is checked against 120 before readBytes consumes anything; case 11
               // does the same against 96.
               if (length > 120) {
                  throw new ParseException("chunk");
               }
               byte[] chunk = reader.b(length);
               message = new ChunkMessage(byteValue, intValue, shortValue, chunk);
               break;
            }
            case 17: {
               int byteValue = reader.h();
               int intValue = reader.c();
               int shortValue = reader.g();
               long longValue = reader.d();
               message = new ChunkRequest(byteValue, intValue, shortValue, longValue);
               break;
            }
            case 18: {
               int first = reader.h();
               int second = reader.h();
               String text = reader.f();
               message = new ErrorMessage(first, second, text);
               break;
            }
            case 19: {
               int byteValue = reader.h();
               int enabled = reader.h() == 1 ? 1 : index;
               message = new FlagsMessage(byteValue, enabled != 0);
               break;
            }
            case 20: {
               int first = reader.h();
               int second = reader.h();
               int count = reader.h();
               if (count > 15) {
                  throw new ParseException("proofs");
               }
               ArrayList proofs = new ArrayList<>(count);
               // index is still 0 here because no other case ran, and each proof is a fixed 8-byte
               // array.
               for (; index < count; index++) {
                  proofs.add(reader.b(8));
               }
               message = new ListPayload(first, second, proofs);
               break;
            }
            case 21: {
               int first = reader.h();
               int second = reader.h();
               int third = reader.h();
               int fourth = reader.h();
               int fifth = reader.h();
               int sixth = reader.h();
               // The six bytes are kept in read order.
               message = new StatusMessage(new int[]{first, second, third, fourth, fifth, sixth});
               VarHandle.storeStoreFence();
               break;
            }
            case 22: {
               int busId = reader.h();
               Iterator iterator = AudioChannel2.entries.iterator();
               Object o;
               // Takes the first AudioChannel2 whose secondary flag, read as 0 or 1, equals busId.
               // An id of 0 picks the first non-secondary entry, 1 picks the first secondary one,
               // and any other id matches nothing.
               do {
                  if (!iterator.hasNext()) {
                     o = null;
                     break;
                  }
                  o = iterator.next();
               } while ((((AudioChannel2) o).secondary ? 1 : 0) != busId);
               AudioChannel2 channel = (AudioChannel2) o;
               if (channel == null) {
                  throw new ParseException("bus");
               }
               long first = reader.d();
               long second = reader.d();
               message = new AckBlockMessage(channel, first, second);
               break;
            }
            case 23: {
               long longValue = reader.d();
               int count = reader.h();
               if (count > 19) {
                  throw new ParseException("events");
               }
               ArrayList events = new ArrayList<>(count);
               for (; index < count; index++) {
                  // Each event pairs a short key with a float carried as int bits, in read order.
                  Integer key = reader.g();
                  Float value = Float.intBitsToFloat(reader.c());
                  events.add(new kotlin.Pair(key, value));
               }
               message = new LevelListMessage(longValue, events);
               break;
            }
            default:
               throw new ParseException("type");
         }
         // The message must use the whole buffer: bytes left over fail with "trailing".
         if (reader.limit - reader.position != 0) {
            throw new ParseException("trailing");
         }
         return message;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original exception is thrown with its own type. The
      // RuntimeException return type exists only so that callers can write throw.
      throw (T) thrown;
   }
}
