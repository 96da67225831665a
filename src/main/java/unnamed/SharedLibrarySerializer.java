/*
 * Converts a SharedLibrary to and from a six-element structure: signIn, account, tracks, sets,
 * setOnly and signInLink, in that index order. Every element is optional, so deserialize fills
 * each absent element with the same default that serialize compares against before skipping it:
 * "out" for signIn, null for account and signInLink, an empty list for the three lists. The list
 * serializers are taken lazily from SharedLibrary.typeSerializers at each element's own index, in
 * childSerializers, serialize and deserialize alike.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class SharedLibrarySerializer implements GeneratedSerializer {
   public static final SharedLibrarySerializer INSTANCE = new SharedLibrarySerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SharedLibrarySerializer.descriptor;
      CompositeDecoder d = decoder.beginStructure(descriptor);
      // Entries are picked by element index, so only slots 2 to 4 are read here; each Lazy builds
      // its serializer on first use.
      Lazy[] kSerializerArr = SharedLibrary.typeSerializers;
      boolean reading = true;
      // Each decoded element sets its own bit, 1 for index 0 up to 32 for index 5; no bit is
      // required.
      int mask = 0;
      String signIn = null;
      Account account = null;
      List tracks = null;
      List sets = null;
      List setOnly = null;
      String signInLink = null;
      while (reading) {
         int index = d.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               signIn = d.decodeStringElement(descriptor, 0);
               mask |= 1;
               break;
            case 1:
               // The value decoded so far is passed back as the previous value, so a repeated key
               // hands the earlier result to the decoder.
               account = (Account) d.decodeNullableSerializableElement(descriptor, 1, AccountSerializer.INSTANCE, account);
               mask |= 2;
               break;
            case 2:
               tracks = (List) d.decodeSerializableElement(descriptor, 2, (KSerializer) kSerializerArr[2].getValue(), tracks);
               mask |= 4;
               break;
            case 3:
               sets = (List) d.decodeSerializableElement(descriptor, 3, (KSerializer) kSerializerArr[3].getValue(), sets);
               mask |= 8;
               break;
            case 4:
               setOnly = (List) d.decodeSerializableElement(descriptor, 4, (KSerializer) kSerializerArr[4].getValue(), setOnly);
               mask |= 16;
               break;
            case 5:
               signInLink = (String) d.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, signInLink);
               mask |= 32;
               break;
            default:
               // An index outside the descriptor's six elements aborts decoding.
               throw new UnknownFieldException(index);
         }
      }
      d.endStructure(descriptor);
      SharedLibrary self = new SharedLibrary();
      String defaultSignIn = "out";
      // A clear bit means the key was absent: input without signIn yields "out", while any value
      // present, even an empty string, is kept.
      if ((mask & 1) == 0) {
         self.signIn = defaultSignIn;
      } else {
         self.signIn = signIn;
      }
      if ((mask & 2) == 0) {
         self.account = null;
      } else {
         self.account = account;
      }
      if ((mask & 4) == 0) {
         // Absent lists become the shared EmptyList rather than null.
         self.tracks = EmptyList.INSTANCE;
      } else {
         self.tracks = tracks;
      }
      if ((mask & 8) == 0) {
         self.sets = EmptyList.INSTANCE;
      } else {
         self.sets = sets;
      }
      if ((mask & 16) == 0) {
         self.setOnly = EmptyList.INSTANCE;
      } else {
         self.setOnly = setOnly;
      }
      if ((mask & 32) == 0) {
         self.signInLink = null;
      } else {
         self.signInLink = signInLink;
      }
      // Keeps the field stores from being reordered after whatever store later publishes the
      // returned object.
      VarHandle.storeStoreFence();
      return self;
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] kSerializerArr = SharedLibrary.typeSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The array follows descriptor order; account and signInLink are wrapped as nullable to
      // match their null defaults.
      return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(AccountSerializer.INSTANCE), (KSerializer) kSerializerArr[2].getValue(), (KSerializer) kSerializerArr[3].getValue(), (KSerializer) kSerializerArr[4].getValue(), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      SharedLibrary value = (SharedLibrary) obj;
      String signInLink = value.signInLink;
      List setOnly = value.setOnly;
      List sets = value.sets;
      List tracks = value.tracks;
      Account account = value.account;
      String signIn = value.signIn;
      SerialDescriptor descriptor = SharedLibrarySerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      Lazy[] kSerializerArr = SharedLibrary.typeSerializers;
      // Each element is written when the format asks for defaults or the value differs from its
      // default; otherwise it is left out and deserialize restores that default. Without defaults
      // requested, signIn "out" is omitted and any other string is written.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(signIn, "out")) {
         composite.encodeStringElement(descriptor, 0, signIn);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 1) || account != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, AccountSerializer.INSTANCE, account);
      }
      // Under List.equals any empty list equals EmptyList, so an empty tracks list of any List
      // type is omitted and read back as EmptyList.
      if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(tracks, EmptyList.INSTANCE)) {
         composite.encodeSerializableElement(descriptor, 2, (KSerializer) kSerializerArr[2].getValue(), tracks);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(sets, EmptyList.INSTANCE)) {
         composite.encodeSerializableElement(descriptor, 3, (KSerializer) kSerializerArr[3].getValue(), sets);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(setOnly, EmptyList.INSTANCE)) {
         composite.encodeSerializableElement(descriptor, 4, (KSerializer) kSerializerArr[4].getValue(), setOnly);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 5) || signInLink != null) {
         composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, signInLink);
      }
      composite.endStructure(descriptor);
   }

   static {
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.brariria.app.session.SharedLibrary", INSTANCE, 6);
      // Every element is added as optional (true), which is why deserialize checks no required
      // bits.
      pluginGeneratedSerialDescriptor.addElement("signIn", true);
      pluginGeneratedSerialDescriptor.addElement("account", true);
      pluginGeneratedSerialDescriptor.addElement("tracks", true);
      pluginGeneratedSerialDescriptor.addElement("sets", true);
      pluginGeneratedSerialDescriptor.addElement("setOnly", true);
      pluginGeneratedSerialDescriptor.addElement("signInLink", true);
      descriptor = pluginGeneratedSerialDescriptor;
   }
}
