/*
 * Turns loosely typed maps (string keys holding Double, String, List or Map values) into
 * controller action objects, using static readers for required strings, lists, numbers, hex bytes,
 * decks and encodings that report problems through Logger2 and then return null or 0. parseAction
 * is the instance entry point: it switches on the "do" name and calls those readers in turn for
 * the fields each action needs. The same class also holds several other static helpers. They
 * resolve a camera feature group over a session's use cases, classify an output size into a
 * SizeClass, and build Typeface and FontFamily objects from font specs with a custom fallback
 * chain. Each instance carries a kind byte that decides whether the ProfileInstaller callbacks log
 * and what toString returns.
 */
package unnamed;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.View;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementing the ProfileInstaller diagnostics callback lets an instance be handed straight to
 * the profile installer; only kind 5 turns both callbacks into no-ops.
 */
public final class ControlActionParser implements androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback {
   // Selects which behaviour the diagnostic callbacks and toString() use.
   public final byte kind;

   /**
    * The view is not read; kind 19 is not 5 and is not one of toString's special cases, so
    * instances built here log every callback and use the default toString.
    */
   public ControlActionParser(View view) {
      kind = 19;
   }

   /**
    * Works in three stages that share one labelled search loop. First, every use case must
    * classify to a known UseCaseType, or an IllegalArgumentException naming the first unknown one
    * is thrown. Then every required feature must find its use cases present, or the first gap is
    * logged and null returned. Finally, preferred features whose use cases are absent are dropped
    * and the rest go to the resolver. With no required and no preferred features it returns null
    * before logging anything.
    */
   public static SecureTokenCodec resolveFeatureGroup(SessionConfig sessionConfig, CaptureSource lensFacing) {
      // The resolver is a kind-8 ManagerHolder that keeps the lens facing; the fence orders that
      // field write before the holder is used further down.
      ManagerHolder resolver = new ManagerHolder((byte) 8);
      resolver.source = lensFacing;
      VarHandle.storeStoreFence();
      List preferredFeatures = (List) sessionConfig.preferredFeatures;
      FlowOps.log("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + lensFacing.getLabel());
      Set requiredFeatures = (Set) sessionConfig.requiredFeatures;
      if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
         return null;
      }
      List useCases = (List) sessionConfig.useCases;
      if (((Collection) requiredFeatures).isEmpty() && preferredFeatures.isEmpty()) {
         Logger2.reportError("Must have at least one required or preferred feature");
         return null;
      }
      // Stage one: walk the use cases; reaching the end of them moves on to the required-feature
      // check.
      Iterator useCaseIterator = useCases.iterator();
      Object resolvedFeatureGroup;
      search:
      while (true) {
         if (!useCaseIterator.hasNext()) {
            // Stage two: findMissing returns non-null when a feature needs use cases not in
            // useCases, and the first such result ends the search as the outcome.
            Iterator requiredIterator = ((Iterable) requiredFeatures).iterator();
            UseCaseMissing missing;
            do {
               if (!requiredIterator.hasNext()) {
                  // Stage three runs only when every required feature is satisfied; unsatisfied
                  // preferred features are logged and skipped rather than failing the call.
                  ArrayList filteredPreferredFeatures = new ArrayList<>();
                  Iterator preferredIterator = preferredFeatures.iterator();
                  while (preferredIterator.hasNext()) {
                     Object preferredFeature = preferredIterator.next();
                     UseCaseMissing preferredMissing = ManagerHolder.findMissing((LightSensor) preferredFeature, useCases);
                     if (preferredMissing != null) {
                        FlowOps.log("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + preferredMissing);
                     }
                     if (preferredMissing == null) {
                        filteredPreferredFeatures.add(preferredFeature);
                     }
                  }
                  FlowOps.log("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filteredPreferredFeatures);
                  // The surviving preferred features are resolved with 0 and NoFeatures.INSTANCE
                  // as the starting arguments, and the resolver's outcome object becomes the
                  // result that is dispatched below.
                  resolvedFeatureGroup = resolver.resolve(sessionConfig, filteredPreferredFeatures, 0, NoFeatures.INSTANCE);
                  break search;
               }
               missing = ManagerHolder.findMissing((LightSensor) requiredIterator.next(), useCases);
            } while (missing == null);
            resolvedFeatureGroup = missing;
            break;
         }

         CameraRequest useCase = (CameraRequest) useCaseIterator.next();
         // A use case is only rejected when classifyUseCase falls through every check to
         // UNDEFINED.
         if (classifyUseCase(useCase) != UseCaseType.UNDEFINED) {
            continue;
         }
         UnsupportedUseCase result = new UnsupportedUseCase();
         resolvedFeatureGroup = result;
         result.useCase = useCase;
         VarHandle.storeStoreFence();
         break;
      }

      // The outcome type decides the return: SupportedFeature yields its feature, DefaultCallbacks
      // reports an unsupported group, UnsupportedUseCase throws, and UseCaseMissing logs the
      // required use cases against the feature that needs them.
      if (resolvedFeatureGroup instanceof SupportedFeature) {
         SecureTokenCodec feature = ((SupportedFeature) resolvedFeatureGroup).feature;
         FlowOps.log("ResolvedFeatureGroup", "resolvedFeatureGroup = " + feature);
         return feature;
      }
      if (!(resolvedFeatureGroup instanceof DefaultCallbacks)) {
         if (resolvedFeatureGroup instanceof UnsupportedUseCase) {
            throw new IllegalArgumentException(((UnsupportedUseCase) resolvedFeatureGroup).useCase + " is not supported");
         }
         if (resolvedFeatureGroup instanceof UseCaseMissing) {
            UseCaseMissing missing = (UseCaseMissing) resolvedFeatureGroup;
            Logger3.logMissing(missing.requiredUseCases, " must be added for ", missing.featureRequiring);
            return null;
         }
         Logger2.reportUnreachable();
         return null;
      }
      Logger2.reportError("Feature group is not supported");
      return null;
   }

   /**
    * Only a String value counts, so {"to": 3.0} is reported as missing "to" in the same way as an
    * absent key.
    */
   public static String getRequiredString(Map map, String key) {
      Object value = map.get(key);
      String text;
      if (value instanceof String) {
         text = (String) value;
      } else {
         text = null;
      }
      if (text != null) {
         return text;
      }
      Logger2.reportError(GeneralUtils.concat3("missing \"", key, "\""));
      return null;
   }

   /**
    * Sizes are compared by pixel area against per-format or fixed thresholds. Mode 1 uses the 720p
    * and 1440p tables. The FEATURE_COMBINATION_TABLE strategy needs an exact size match. Otherwise
    * the thresholds run upward through VGA, PREVIEW, RECORD, MAXIMUM and ULTRA_MAXIMUM. Example:
    * with a 1920x1080 preview size, a 1280x720 input (area 921600) that exceeds VGA lands in
    * PREVIEW. Formats missing from TYPE_BY_FORMAT are typed as PRIV.
    */
   public static ResolutionResult classifyResolution(int format, Size size, SizeMatrix sizeTable, int mode, SizeStrategy strategy, SizeVariant variant) {
      Map maximumSizes = sizeTable.maximumSizes;
      ImageFormat type = (ImageFormat) ResolutionResult.TYPE_BY_FORMAT.get(format);
      if (type == null) {
         type = ImageFormat.PRIV;
      }
      SizeClass classified = SizeClass.NOT_SUPPORT;
      Size defaultSize = SizeUtils.DEFAULT_SIZE;
      int width = size.getWidth();
      int area = size.getHeight() * width;
      // Mode 1 only distinguishes two buckets; an area larger than the 1440p entry stays
      // NOT_SUPPORT.
      if (mode == 1) {
         if (area <= SizeUtils.area((Size) sizeTable.s720pSizes.get(format))) {
            classified = SizeClass.S720P_16_9;
         } else if (area <= SizeUtils.area((Size) sizeTable.s1440pSizes.get(format))) {
            classified = SizeClass.S1440P_4_3;
         }
      } else if (strategy == SizeStrategy.FEATURE_COMBINATION_TABLE) {
         Size combinationSize = (Size) maximumSizes.get(format);
         // Here only an exact match with one of the listed sizes or with the format's maximum
         // counts; a smaller size that matches no entry stays NOT_SUPPORT.
         for (SizeClass candidate : ResolutionResult.FEATURE_COMBINATION_SIZES) {
            if (size.equals(candidate.size)) {
               classified = candidate;
               break;
            }
         }
         if (classified == SizeClass.NOT_SUPPORT && size.equals(combinationSize)) {
            classified = SizeClass.MAXIMUM;
         }
      } else if (area <= SizeUtils.area(sizeTable.vgaSize)) {
         classified = SizeClass.VGA;
      } else if (area <= SizeUtils.area(sizeTable.previewSize)) {
         classified = SizeClass.PREVIEW;
      } else if (area <= SizeUtils.area(sizeTable.recordSize)) {
         classified = SizeClass.RECORD;
      } else {
         Size maximumSize = (Size) maximumSizes.get(format);
         Size ultraMaximumSize = (Size) sizeTable.ultraMaximumSizes.get(format);
         // A format with no maximum entry counts as fitting. Outside mode 2, fitting returns
         // MAXIMUM at once. In mode 2, fitting falls through to the ultra check. Example: in mode
         // 2, 4000x3000 (12,000,000) fits a 4000x3000 maximum, and then becomes ULTRA_MAXIMUM if
         // an 8000x6000 ultra size is listed.
         fitsMaximum: {
            if (maximumSize != null) {
               int maximumWidth = maximumSize.getWidth();
               if (area > maximumSize.getHeight() * maximumWidth) {
                  break fitsMaximum;
               }
            }
            if (mode != 2) {
               classified = SizeClass.MAXIMUM;
               return buildResolutionResult(type, classified, variant);
            }
         }
         // Areas beyond the ultra size, or formats without one, keep NOT_SUPPORT.
         if (ultraMaximumSize != null) {
            int ultraWidth = ultraMaximumSize.getWidth();
            if (area <= ultraMaximumSize.getHeight() * ultraWidth) {
               classified = SizeClass.ULTRA_MAXIMUM;
            }
         }
      }
      return buildResolutionResult(type, classified, variant);
   }

   /**
    * The "to" name and the optional "index" (default 0) go to ControlMap.resolveControl together
    * with indexOffset. Any control that ChannelKeys.isValid rejects is reported as shared state,
    * and 0 is returned in its place.
    */
   public static final int parseSharedStateIndex(ControlActionParser parser, Map map, int indexOffset) {
      Map controls = ControlMap.deckControls;
      String to = getRequiredString(map, "to");
      Object indexValue = map.get("index");
      int control = ControlMap.resolveControl(indexValue != null ? parseInt(indexValue, "index") : 0, indexOffset, to);
      if (ChannelKeys.isValid(control)) {
         return control;
      }
      Logger3.logMissing("\"", map.get("to"), "\" is shared state, not an input");
      return 0;
   }

   /**
    * The "deck" key is required; its string is handed to ControlMap.parseDeck.
    */
   public static final Deck parseDeck(Map map) {
      Map controls = ControlMap.deckControls;
      return ControlMap.parseDeck(getRequiredString(map, "deck"));
   }

   /**
    * An absent key or "offset64" gives OFFSET64, and "twos" gives TWOS. Any other value, including
    * a number, is reported and gives null.
    */
   public static final Encoding parseEncoding(Map map) {
      Object encoding = map.get("encoding");
      if (encoding != null && !encoding.equals("offset64")) {
         if (encoding.equals("twos")) {
            return Encoding.TWOS;
         }
         Logger2.reportError("encoding must be offset64 or twos");
         return null;
      }
      return Encoding.OFFSET64;
   }

   /**
    * A "values" list overrides the single "value" key, so one entry can carry a value per offset.
    * Example: values [0.0, 0.5, 1.0] with index 1 gives 0.5, and errors are labelled "values[1]".
    */
   public static final float parseValueAt(Map map, int index) {
      Object valuesObject = map.get("values");
      List values;
      if (valuesObject instanceof List) {
         values = (List) valuesObject;
      } else {
         values = null;
      }
      Object value;
      String name;
      if (values != null) {
         value = CollectionUtils.elementAt(index, values);
         name = "values[" + index + "]";
      } else {
         name = "value";
         value = map.get("value");
      }
      return parseFloat(value, name);
   }

   public static Map asMap(Object value, String key) {
      Map result;
      if (value instanceof Map) {
         result = (Map) value;
      } else {
         result = null;
      }
      if (result != null) {
         return result;
      }
      Logger2.reportError(key.concat(" must be an object"));
      return null;
   }

   /**
    * Trims, splits on runs of whitespace, and parses each token in base 16, keeping its low 8
    * bits. Example: "90 3C 7f" gives {-112, 60, 127}, and "1ff" (511) also becomes -1. The first
    * token that fails to parse reports the key and the token, and returns null.
    */
   public static byte[] parseHexBytes(Object value, String key) {
      String text;
      if (value instanceof String) {
         text = (String) value;
      } else {
         text = null;
      }
      if (text != null) {
         String tokens = CharSearch.trim(text).toString();
         // Because the text was trimmed first, the whitespace split yields no empty token at
         // either end; text without whitespace becomes a single token.
         Pattern pattern = Pattern.compile("\\s+");
         int position = 0;
         CharSearch.checkStart(0);
         Matcher matcher = pattern.matcher(tokens);
         Iterable parts;
         if (!matcher.find()) {
            parts = CollectionsKt.listOf(tokens.toString());
         } else {
            ArrayList matchList = new ArrayList<>(10);
            int start = 0;
            do {
               matchList.add(tokens.subSequence(start, matcher.start()).toString());
               start = matcher.end();
            } while (matcher.find());
            matchList.add(tokens.subSequence(start, tokens.length()).toString());
            parts = matchList;
         }
         ArrayList byteValues = new ArrayList<>(IterableUtils.sizeOrDefault(parts, 10));
         for (String part : (Iterable<String>) parts) {
            Integer parsed = StringUtils.toIntOrNullRadix(part, 16);
            if (parsed != null) {
               byteValues.add(Byte.valueOf((byte) parsed.intValue()));
               continue;
            }
            Logger2.reportErrorWith(key, ": bad byte \"", part, "\"");
            return null;
         }
         // The boxed Byte list is copied into a primitive array; i and position advance together,
         // one slot per parsed token.
         byte[] bytes = new byte[byteValues.size()];
         int count = byteValues.size();
         int i = 0;
         while (i < count) {
            Object item = byteValues.get(i);
            i++;
            bytes[position] = ((Number) item).byteValue();
            position++;
         }
         return bytes;
      }
      Logger2.reportError(key.concat(" must be a hex string"));
      return null;
   }

   /**
    * Priority comes from PRIORITY_BY_FORMAT and is 0 for formats without an entry; the fence
    * orders the four field writes before the result is returned.
    */
   public static ResolutionResult buildResolutionResult(ImageFormat format, SizeClass sizeClass, SizeVariant config) {
      ResolutionResult result = new ResolutionResult();
      result.format = format;
      result.sizeClass = sizeClass;
      result.config = config;
      Integer priority = (Integer) ResolutionResult.PRIORITY_BY_FORMAT.get(format);
      result.priority = priority != null ? priority.intValue() : 0;
      VarHandle.storeStoreFence();
      return result;
   }

   /**
    * Same as buildResolutionResult with ResolutionResult.DEFAULT_CONFIG as the variant.
    */
   public static ResolutionResult buildDefaultResult(ImageFormat format, SizeClass sizeClass) {
      return buildResolutionResult(format, sizeClass, ResolutionResult.DEFAULT_CONFIG);
   }

   /**
    * Without a family name and with style 0, the shared DEFAULT and DEFAULT_BOLD typefaces are
    * reused for normal and bold weights. Every other case builds from the named family, or from
    * DEFAULT when the name is null, using weight.weight. Italic is set only when style is exactly
    * 1, so style 3 is built upright.
    */
   public static Typeface createTypeface(String familyName, FontWeights weight, int style) {
      if (style == 0 && ValueUtils.areEqual(weight, FontWeights.NORMAL) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT;
      }
      if (style == 0 && ValueUtils.areEqual(weight, FontWeights.BOLD) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT_BOLD;
      }
      return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), weight.weight, style == 1);
   }

   /**
    * Targets weight 700 or 400 and an italic or upright slant from the Typeface style bits, then
    * keeps the font with the smallest styleDistance. Ties keep the earlier font. Example: for bold
    * upright, a 600 upright font scores 1 and beats a 400 italic font at 5. Index 0 is read
    * unconditionally, so the family is expected to hold at least one font.
    */
   public static Font findBestFont(FontFamily fontFamily, int style) {
      FontStyle targetStyle = new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL, (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
      Font closestFont = fontFamily.getFont(0);
      int minDistance = styleDistance(targetStyle, closestFont.getStyle());
      for (int i = 1; i < fontFamily.getSize(); i++) {
         Font font = fontFamily.getFont(i);
         int distance = styleDistance(targetStyle, font.getStyle());
         if (distance < minDistance) {
            minDistance = distance;
            closestFont = font;
         }
      }
      return closestFont;
   }

   /**
    * Linear scan of Deck.VALUES; returns the first deck whose id matches, or null when none does.
    */
   public static Deck findDeckById(int id) {
      kotlin.enums.EnumEntries entries = Deck.VALUES;
      java.util.Iterator iterator = entries.iterator();
      while (true) {
         Object element;
         if (iterator.hasNext()) {
            element = iterator.next();
            if (((Deck) element).id != id) {
               continue;
            }
         } else {
            element = null;
         }
         return (Deck) element;
      }
   }

   /**
    * Always the four decks A to D, in that order.
    */
   public static List getDefaultDecks() {
      return CollectionsKt.listOf(new Deck[]{Deck.DECK_A, Deck.DECK_B, Deck.DECK_C, Deck.DECK_D});
   }

   public static List decks() {
      return getDefaultDecks();
   }

   /**
    * Checks run in this order and the first match wins; video is detected by ExactValue.isVideo
    * rather than by type, and anything unmatched is UNDEFINED.
    */
   public static UseCaseType classifyUseCase(CameraRequest useCase) {
      if (useCase instanceof PreviewRequest) {
         return UseCaseType.PREVIEW;
      }
      if (useCase instanceof ImageCaptureRequest) {
         return UseCaseType.IMAGE_CAPTURE;
      }
      if (useCase instanceof ImageAnalysisRequest) {
         return UseCaseType.IMAGE_ANALYSIS;
      }
      if (ExactValue.isVideo(useCase)) {
         return UseCaseType.VIDEO_CAPTURE;
      }
      if (useCase instanceof StreamSharingRequest) {
         return UseCaseType.STREAM_SHARING;
      }
      return UseCaseType.UNDEFINED;
   }

   /**
    * Loads one Font per spec and adds each to a single family builder, which is created from the
    * first font that loads. Specs that fail to load are skipped, and null is returned only when
    * none of them loads. A "systemfont" URI takes its authority as a family name. Any other URI is
    * opened read-only through the ContentResolver and read with the spec's weight, slant and TTC
    * index.
    */
   public static FontFamily buildFontFamily(FontSpec[] fontSpecArr, ContentResolver contentResolver) {
      FontFamily.Builder builder = null;
      for (FontSpec fontSpec : fontSpecArr) {
         boolean isSystemFont = Objects.equals(fontSpec.uri.getScheme(), "systemfont");
         Uri uri = fontSpec.uri;
         String variationSettings = fontSpec.variationSettings;
         Font font = null;
         if (isSystemFont) {
            String family = null;
            if (Objects.equals(uri.getScheme(), "systemfont")) {
               family = uri.getAuthority();
            }
            if (family != null) {
               Typeface typeface = Typeface.create(family, 0);
               Typeface systemDefaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
               // Typeface.create returns the default typeface for family names it does not know,
               // so a result equal to the default is treated as not found.
               if (typeface == null || typeface.equals(systemDefaultTypeface)) {
                  typeface = null;
               }
               if (typeface != null) {
                  font = FontUtils.toFont(typeface);
                  // Variation settings need a rebuilt Font; if rebuilding throws, the spec is
                  // dropped rather than kept without its settings.
                  if (font != null && !TextUtils.isEmpty(variationSettings)) {
                     try {
                        font = new Font.Builder(font).setFontVariationSettings(variationSettings).build();
                     } catch (IOException e) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                        font = null;
                     }
                  }
               }
            }
         } else {
            try {
               ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null);
               if (parcelFileDescriptor != null) {
                  try {
                     Font.Builder weight =
                             new Font.Builder(parcelFileDescriptor)
                                     .setWeight(fontSpec.weight)
                                     .setSlant(fontSpec.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                                     .setTtcIndex(fontSpec.ttcIndex);
                     if (!TextUtils.isEmpty(variationSettings)) {
                        weight.setFontVariationSettings(variationSettings);
                     }
                     font = weight.build();
                  } catch (Throwable th) {
                     try {
                        parcelFileDescriptor.close();
                     } catch (Throwable th2) {
                        th.addSuppressed(th2);
                     }
                     throw th;
                  }
                  parcelFileDescriptor.close();
               } else {
                  if (parcelFileDescriptor != null) {
                     parcelFileDescriptor.close();
                  }
                  font = null;
               }
            } catch (IOException e2) {
               Log.w("TypefaceCompatApi29Impl", "Font load failed", e2);
               font = null;
            }
         }
         if (font != null) {
            if (builder == null) {
               builder = new FontFamily.Builder(font);
            } else {
               builder.addFont(font);
            }
         }
      }
      if (builder == null) {
         return null;
      }
      return builder.build();
   }

   /**
    * Weight difference is counted in whole hundreds, with 2 added for a slant mismatch. Example:
    * 700 italic against 400 upright scores 3 + 2 = 5, while 400 against 450 scores 0 because of
    * integer division.
    */
   public static int styleDistance(FontStyle target, FontStyle other) {
      return (Math.abs(target.getWeight() - other.getWeight()) / 100) + (target.getSlant() == other.getSlant() ? 0 : 2);
   }

   /**
    * A Double must be whole: 3.0 gives 3, while 2.5 is reported and gives 0. Values beyond the int
    * range also fail, because the cast saturates; for example, 1e10 becomes Integer.MAX_VALUE,
    * which differs from the original. A String is read as decimal, or as hex after a "0x" or "0X"
    * prefix, so "0x1F" gives 31. Any other type is reported and gives 0.
    */
   public static int parseInt(Object value, String key) {
      if (value instanceof Double) {
         int intValue = (int) ((Number) value).doubleValue();
         if (intValue == ((Double) value).doubleValue()) {
            return intValue;
         }
         Logger2.reportError(key.concat(" must be a whole number"));
         return 0;
      }
      if (value instanceof String) {
         String text = (String) value;
         Integer parsed;
         if (!StringUtils.startsWithIgnoreCase(text, "0x", false) && !StringUtils.startsWithIgnoreCase(text, "0X", false)) {
            parsed = StringUtils.toIntOrNullRadix(text, 10);
         } else {
            parsed = StringUtils.toIntOrNullRadix(text.substring(2), 16);
         }
         if (parsed != null) {
            return parsed;
         }
         Logger2.reportErrorWith(key, ": bad number \"", value, "\"");
         return 0;
      }
      Logger2.reportError(key.concat(" must be a number"));
      return 0;
   }

   /**
    * Only a List value is accepted; an absent key and a wrong type get the same report and a null
    * result.
    */
   public static List getRequiredList(Map map, String key) {
      Object value = map.get(key);
      List list;
      if (value instanceof List) {
         list = (List) value;
      } else {
         list = null;
      }
      if (list != null) {
         return list;
      }
      Logger2.reportError(key.concat(" must be a list"));
      return null;
   }

   /**
    * The pad number is the entry's "index" (default 0) plus indexOffset and must fall in 0 to 7.
    * The error shows it one-based. Example: index 3 with offset 5 gives 8, which is reported as
    * "loop pad 9 doesn't exist (1 to 8)", and 0 is returned.
    */
   public static int loopPadIndex(Map map, int indexOffset) {
      Object indexValue = map.get("index");
      int index = (indexValue != null ? parseInt(indexValue, "index") : 0) + indexOffset;
      if (index >= 0) {
         float[] levels = ChannelKeys.levels;
         if (index < 8) {
            return index;
         }
      }
      index++;
      float[] levels = ChannelKeys.levels;
      Logger2.reportError(GeneralUtils.concatWithInt(index, "loop pad ", " doesn't exist (1 to 8)"));
      return 0;
   }

   /**
    * Doubles are narrowed to float. Strings must pass toFloatOrNull first, and a
    * NumberFormatException counts as not a number. Failures report and return 0.
    */
   public static float parseFloat(Object value, String key) {
      if (value instanceof Double) {
         return (float) ((Number) value).doubleValue();
      }
      if (value instanceof String) {
         String text = (String) value;
         Float parsed = null;
         try {
            if (StringsKt.toFloatOrNull(text) != null) {
               parsed = Float.parseFloat(text);
            }
         } catch (NumberFormatException e) {
            // treated as not a number below
         }
         if (parsed != null) {
            return parsed;
         }
         Logger2.reportError(key.concat(" must be a number"));
         return 0.0F;
      }
      Logger2.reportError(key.concat(" must be a number"));
      return 0.0F;
   }

   private final void reset() {
   }

   private final void handle(int code, Object data) {
   }

   /**
    * An absent "pads" key returns null without a report. A string value names the pad mode and
    * requires "deck". The optional "pad" defaults to 0, and its errors are labelled with key as a
    * prefix, so key "button" yields "button.pad".
    */
   public static PadModeBinding parsePadMode(Map map, String key) {
      Object pads = map.get("pads");
      if (pads == null) {
         return null;
      }
      if (pads instanceof String) {
         Map controls = ControlMap.deckControls;
         Deck deck = ControlMap.parseDeck(getRequiredString(map, "deck"));
         String padMode = (String) pads;
         Object padValue = map.get("pad");
         int pad = padValue != null ? parseInt(padValue, key.concat(".pad")) : 0;
         return new PadModeBinding(pad, deck, padMode);
      }
      Logger2.reportError(key.concat(".pads must be a pad mode name"));
      return null;
   }

   /**
    * The required "do" string picks the action. indexOffset shifts the shared-state index and the
    * loop pad number, and it also selects which element of "values" an entry uses. Names not
    * listed fall through to an "unknown action" report and return null.
    */
   public AbstractPad parseAction(Map map, int indexOffset) {
      String action = getRequiredString(map, "do");
      switch (action) {
         case "loopExit": {
            Deck deck = parseDeck(map);
            LoopExitAction loopExit = new LoopExitAction();
            loopExit.deck = deck;
            // Each case builds its action and fences before returning, so the field writes are
            // ordered before the object reference escapes.
            VarHandle.storeStoreFence();
            return loopExit;
         }
         case "echoOff":
            return SimpleAction.ECHO_OFF;
         case "browse": {
            Object scaleValue = map.get("scale");
            // Scale defaults to 1 and ticksPerStep to 1. A ticksPerStep below 1 (for example 0) is
            // rejected, so the divisor stored in the action is never below 1.
            int scale = scaleValue != null ? parseInt(scaleValue, "scale") : 1;
            Encoding encoding = parseEncoding(map);
            Object ticksValue = map.get("ticksPerStep");
            int ticksPerStep;
            if (ticksValue != null) {
               ticksPerStep = parseInt(ticksValue, "ticksPerStep");
            } else {
               ticksPerStep = 1;
            }
            if (ticksPerStep >= 1) {
               BrowseAction browseAction = new BrowseAction();
               browseAction.step = scale;
               browseAction.encoding = encoding;
               browseAction.divisor = ticksPerStep;
               VarHandle.storeStoreFence();
               return browseAction;
            }
            Logger2.reportError("ticksPerStep must be at least 1");
            return null;
         }
         case "toggle": {
            int control = parseSharedStateIndex(this, map, indexOffset);
            ToggleControl toggle = new ToggleControl();
            toggle.parameter = control;
            VarHandle.storeStoreFence();
            return toggle;
         }
         case "browsePress":
            return new BrowseButtonAction(false);
         case "echoLevel":
            return SimpleAction.ECHO_LEVEL;
         case "echoOnOff": {
            // Deck is optional here; without a "deck" key the action keeps a null deck.
            Deck deck = map.get("deck") != null ? parseDeck(map) : null;
            EchoOnOff echoOnOff = new EchoOnOff();
            echoOnOff.deck = deck;
            VarHandle.storeStoreFence();
            return echoOnOff;
         }
         case "browseBack":
            return new BrowseButtonAction(true);
         case "jog": {
            int control = parseSharedStateIndex(this, map, indexOffset);
            Object scaleValue = map.get("scale");
            // Unlike browse, the jog scale is read as a float, so 0.5 is kept as is.
            float scale = scaleValue != null ? parseFloat(scaleValue, "scale") : 1.0F;
            Encoding encoding = parseEncoding(map);
            JogState jog = new JogState();
            jog.parameter = control;
            jog.scale = scale;
            jog.encoding = encoding;
            VarHandle.storeStoreFence();
            return jog;
         }
         case "set": {
            int control = parseSharedStateIndex(this, map, indexOffset);
            float value = parseValueAt(map, indexOffset);
            SetAction set = new SetAction();
            set.parameter = control;
            set.value = value;
            VarHandle.storeStoreFence();
            return set;
         }
         case "load": {
            Deck deck = parseDeck(map);
            LoadDeck load = new LoadDeck();
            load.deck = deck;
            VarHandle.storeStoreFence();
            return load;
         }
         case "mode": {
            Deck deck = parseDeck(map);
            String mode = getRequiredString(map, "mode");
            ModeAction modeAction = new ModeAction();
            modeAction.deck = deck;
            modeAction.name = mode;
            VarHandle.storeStoreFence();
            return modeAction;
         }
         case "none": {
            Object noteValue = map.get("note");
            String note = null;
            if (noteValue instanceof String) {
               note = (String) noteValue;
            }
            NoneAction none = new NoneAction();
            // A missing or non-string note becomes an empty string, so the action never holds a
            // null note.
            none.note = note == null ? "" : note;
            VarHandle.storeStoreFence();
            return none;
         }
         case "step": {
            int control = parseSharedStateIndex(this, map, indexOffset);
            float delta = parseValueAt(map, indexOffset);
            Step step = new Step();
            step.control = control;
            step.delta = delta;
            VarHandle.storeStoreFence();
            return step;
         }
         case "loopDouble": {
            Deck deck = parseDeck(map);
            LoopDoubleAction loopDouble = new LoopDoubleAction();
            loopDouble.deck = deck;
            VarHandle.storeStoreFence();
            return loopDouble;
         }
         case "fader": {
            // "range" must be a list; its first two elements are the low and high ends, read as
            // floats and labelled "range[0]" and "range[1]" in errors.
            Object rangeValue = map.get("range");
            List range;
            if (rangeValue instanceof List) {
               range = (List) rangeValue;
            } else {
               range = null;
            }
            if (range != null) {
               int control = parseSharedStateIndex(this, map, indexOffset);
               float low = parseFloat(CollectionUtils.elementAt(0, range), "range[0]");
               float high = parseFloat(CollectionUtils.elementAt(1, range), "range[1]");
               Object centreValue = map.get("centre");
               Boolean enabled = Boolean.TRUE;
               // centre and pickup are on only for a Boolean true; a string "true" or a 1.0 leaves
               // them off.
               boolean centre = ValueUtils.areEqual(centreValue, enabled);
               boolean pickup = ValueUtils.areEqual(map.get("pickup"), enabled);
               return new FaderAction(control, low, high, centre, pickup);
            }
            Logger2.reportError("fader needs range [lo, hi]");
            return null;
         }
         case "press": {
            int control = parseSharedStateIndex(this, map, indexOffset);
            // releaseOnly follows the same rule, accepting only a Boolean true; its result is
            // stored in the press action's inactive field.
            boolean releaseOnly = ValueUtils.areEqual(map.get("releaseOnly"), Boolean.TRUE);
            PressAction press = new PressAction();
            press.parameter = control;
            press.inactive = releaseOnly;
            VarHandle.storeStoreFence();
            return press;
         }
         case "shift":
            return SimpleAction.SHIFT;
         case "echoChannel": {
            Deck deck = parseDeck(map);
            EchoChannelAssign echoChannel = new EchoChannelAssign();
            echoChannel.deck = deck;
            VarHandle.storeStoreFence();
            return echoChannel;
         }
         case "loopPad": {
            Deck deck = parseDeck(map);
            int padIndex = loopPadIndex(map, indexOffset);
            boolean other = ValueUtils.areEqual(map.get("other"), Boolean.TRUE);
            LoopPad loopPad = new LoopPad();
            loopPad.deck = deck;
            loopPad.index = padIndex;
            loopPad.other = other;
            VarHandle.storeStoreFence();
            return loopPad;
         }
         case "loopBeats": {
            Deck deck = parseDeck(map);
            float beats = parseValueAt(map, indexOffset);
            LoopBeatsAction loopBeats = new LoopBeatsAction();
            loopBeats.deck = deck;
            loopBeats.value = beats;
            VarHandle.storeStoreFence();
            return loopBeats;
         }
         case "loopHalve": {
            Deck deck = parseDeck(map);
            LoopHalve loopHalve = new LoopHalve();
            loopHalve.deck = deck;
            VarHandle.storeStoreFence();
            return loopHalve;
         }
         case "beatJump": {
            Deck deck = parseDeck(map);
            float beats = parseValueAt(map, indexOffset);
            BeatJump beatJump = new BeatJump();
            beatJump.deck = deck;
            beatJump.beats = beats;
            VarHandle.storeStoreFence();
            return beatJump;
         }
         case "echoLength": {
            // The parsed float is cast to int, which truncates toward zero: 2.7 becomes 2 and -2.7
            // becomes -2.
            int length = (int) parseValueAt(map, indexOffset);
            EchoLengthAction echoLength = new EchoLengthAction();
            echoLength.amount = length;
            VarHandle.storeStoreFence();
            return echoLength;
         }
         default:
            break;
      }
      Logger2.reportError(GeneralUtils.concat3("unknown action \"", action, "\""));
      return null;
   }

   @Override
   public void onDiagnosticReceived(int code, Object data) {
      // Kind 5 silences this callback. Every other kind logs the name of known diagnostic codes at
      // debug level, and an empty message for any other code; data is not read.
      switch (kind) {
         case 5:
            break;
         default: {
            String message;
            switch (code) {
               case androidx.profileinstaller.ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS:
                  message = "DIAGNOSTIC_CURRENT_PROFILE_EXISTS";
                  break;
               case androidx.profileinstaller.ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST:
                  message = "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST";
                  break;
               case androidx.profileinstaller.ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS:
                  message = "DIAGNOSTIC_REF_PROFILE_EXISTS";
                  break;
               case androidx.profileinstaller.ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST:
                  message = "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST";
                  break;
               case androidx.profileinstaller.ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED:
                  message = "DIAGNOSTIC_PROFILE_IS_COMPRESSED";
                  break;
               default:
                  message = "";
                  break;
            }
            Log.d("ProfileInstaller", message);
            break;
         }
      }
   }

   @Override
   public void onResultReceived(int code, Object data) {
      // Kind 5 silences this callback too. Codes 1 to 8, 10 and 11 have names, while 9 and
      // anything else log an empty message.
      switch (kind) {
         case 5:
            break;
         default: {
            String message;
            switch (code) {
               case 1:
                  message = "RESULT_INSTALL_SUCCESS";
                  break;
               case 2:
                  message = "RESULT_ALREADY_INSTALLED";
                  break;
               case 3:
                  message = "RESULT_UNSUPPORTED_ART_VERSION";
                  break;
               case 4:
                  message = "RESULT_NOT_WRITABLE";
                  break;
               case 5:
                  message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                  break;
               case 6:
                  message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                  break;
               case 7:
                  message = "RESULT_IO_EXCEPTION";
                  break;
               case 8:
                  message = "RESULT_PARSE_EXCEPTION";
                  break;
               case 10:
                  message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                  break;
               case 11:
                  message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                  break;
               default:
                  message = "";
                  break;
            }
            // Failure results carry the causing throwable as data
            if (code != 6 && code != 7 && code != 8) {
               Log.d("ProfileInstaller", message);
               break;
            }
            Log.e("ProfileInstaller", message, (Throwable) data);
            break;
         }
      }
   }

   /**
    * The first spec group must load as the primary family or the result is null. Later groups
    * become custom fallbacks only if they load. The typeface style is taken from the primary font
    * that best matches style. Any exception is logged and gives null, including the one thrown by
    * get(0) on an empty list.
    */
   public Typeface createFallbackTypeface(Context context, List families, int style) {
      ContentResolver contentResolver = context.getContentResolver();
      try {
         FontFamily primaryFamily = buildFontFamily((FontSpec[]) families.get(0), contentResolver);
         if (primaryFamily == null) {
            return null;
         }
         Typeface.CustomFallbackBuilder fallbackBuilder = new Typeface.CustomFallbackBuilder(primaryFamily);
         for (int i = 1; i < families.size(); i++) {
            FontFamily nextFamily = buildFontFamily((FontSpec[]) families.get(i), contentResolver);
            if (nextFamily != null) {
               fallbackBuilder.addCustomFallback(nextFamily);
            }
         }
         return fallbackBuilder.setStyle(findBestFont(primaryFamily, style).getStyle()).build();
      } catch (Exception e) {
         Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
         return null;
      }
   }

   @Override
   public String toString() {
      // Kinds 14 to 16 print a key with the hex hash code and the simple name of a class; for
      // example, a hash of 255 under kind 16 gives "CreationExtras.Key@ff<Bundle>". Kinds 20 to 22
      // return fixed labels, and every other kind uses the default Object text.
      switch (kind) {
         case 14: {
            int hashCode = hashCode();
            Radix.check(16);
            String hex = Integer.toString(hashCode, 16);
            return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(RegistryOwner.class).getSimpleName() + ">";
         }
         case 15: {
            int hashCode = hashCode();
            Radix.check(16);
            String hex = Integer.toString(hashCode, 16);
            return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(StoreOwner.class).getSimpleName() + ">";
         }
         case 16: {
            int hashCode = hashCode();
            Radix.check(16);
            String hex = Integer.toString(hashCode, 16);
            return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(Bundle.class).getSimpleName() + ">";
         }
         case 20:
            return "SharingStarted.Eagerly";
         case 21:
            return "SharingStarted.Lazily";
         case 22:
            return "ReusedSlotId";
         default:
            return super.toString();
      }
   }

   /**
    * kind picks the branch used in onDiagnosticReceived, onResultReceived and toString.
    */
   public ControlActionParser(byte kind) {
      this.kind = kind;
   }
}
