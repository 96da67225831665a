/*
 * Turns controller definition files into CueSource objects. loadAll reads each .json file under
 * the app's files/controllers directory, converts the JSON tree into plain maps, lists, strings,
 * Booleans and Doubles with toValue, and hands the top-level map to parse. parse fills the init
 * messages, the reset refs, the inputs and the outputs in that order, and expands each item by its
 * count. midi checks that a hex field holds two bytes, and condition builds an output's condition
 * from its "when" field. A RuntimeException raised for one file is logged with that file's name
 * and does not stop the others.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * A controller definition, read from a JSON file in files/controllers: "name", "aliases" (matched
 * against the device's name), "pads" (the pad mode shown at start), "init" (hex messages sent on
 * open), "reset" (outputs switched off on open), "inputs" and "outputs". An input or output gives
 * its status byte and number as "midi" ("90 0b"); "count" repeats it on the following numbers,
 * each repeat shifting the control index, the "values" position and the pad by one. An input's
 * action is parsed by ControlActionParser; an output has "when" (on, off, set, equals, mode,
 * loopPad, volume) and its "on" and "off" values.
 */
public final class CueSource {
    /**
     * Required; parse copies it into info as well.
     */
    public String name;
    public String info;
    public String deckName;
    /** What a relative knob's (EncoderAction's) steps are divided by. */
    public float sensitivity = 1.0f;
    /**
     * Filled by parse: aliases from "aliases", messages with the byte arrays of "init",
     * controlRefs with one ControlRef per "reset" entry, entries with a CueEntry per input repeat,
     * and definitions with a CueDefinition per output repeat.
     */
    public final ArrayList aliases = new ArrayList();
    public final ArrayList messages = new ArrayList();
    public final ArrayList controlRefs = new ArrayList();
    public final ArrayList entries = new ArrayList();
    public final ArrayList definitions = new ArrayList();

    /** Every definition that parses, in file name order; a file that doesn't is logged and skipped. */
    public static List loadAll(Context context) {
        ArrayList all = new ArrayList();
        // listFiles gives null when the directory does not exist or cannot be read, so an app with
        // no definitions gets an empty list.
        File[] files = new File(context.getFilesDir(), "controllers").listFiles();
        if (files == null) {
            return all;
        }
        // Sorting Files compares their path names, and since all share one directory this orders
        // them by file name, which sets the order of the returned list.
        Arrays.sort(files);
        for (File file : files) {
            // The suffix test is case sensitive, so "pad.JSON" is skipped without a log entry.
            if (!file.getName().endsWith(".json")) {
                continue;
            }
            try {
                // A top level that is not a JSON object fails the Map cast with a
                // ClassCastException, which the catch below logs like any other parse error.
                all.add(parse((Map) toValue(Json.Default.parseToJsonElement(FilesKt.readText(file, Charsets.UTF_8)))));
            } catch (RuntimeException e) {
                Log.w("Controllers", file.getName() + ": " + e.getMessage());
            }
        }
        return all;
    }

    /** JSON as the parser reads it: maps, lists, strings, booleans and every number as a Double. */
    static Object toValue(JsonElement element) {
        if (element instanceof JsonObject) {
            LinkedHashMap map = new LinkedHashMap();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (element instanceof JsonArray) {
            ArrayList list = new ArrayList();
            for (JsonElement item : (JsonArray) element) {
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        // JsonNull is itself a primitive, so it is tested before getContent; a JSON null comes
        // back as Java null, the same value a map lookup gives for an absent key.
        if (primitive instanceof JsonNull || primitive.isString()) {
            return primitive instanceof JsonNull ? null : primitive.getContent();
        }
        String content = primitive.getContent();
        // Unquoted content other than true and false is a number, so "count": 4 arrives as the
        // Double 4.0, which parse reads through parseInt.
        return content.equals("true") || content.equals("false") ? Boolean.valueOf(content) : Double.valueOf(content);
    }

    public static CueSource parse(Map json) {
        CueSource source = new CueSource();
        source.name = ControlActionParser.getRequiredString(json, "name");
        source.info = source.name;
        source.aliases.addAll(ControlActionParser.getRequiredList(json, "aliases"));
        Object pads = json.get("pads");
        // A "pads" value that is not a string, such as a number or an object, leaves deckName null
        // instead of failing.
        source.deckName = pads instanceof String ? (String) pads : null;
        List init = optionalList(json, "init");
        for (int i = 0; i < init.size(); i++) {
            // The label "init[i]" names the failing entry in any error parseHexBytes reports.
            source.messages.add(ControlActionParser.parseHexBytes(init.get(i), "init[" + i + "]"));
        }
        List reset = optionalList(json, "reset");
        for (int i = 0; i < reset.size(); i++) {
            byte[] midi = midi(reset.get(i), "reset[" + i + "]");
            // The & 0xff undoes Java's signed bytes: "90 0b" gives the bytes -112 and 11, stored
            // as 144 and 11.
            source.controlRefs.add(new ControlRef(midi[0] & 0xff, midi[1] & 0xff));
        }
        // A single parser is built once and used for every input item.
        ControlActionParser parser = new ControlActionParser((byte) 0);
        // Inputs are read before outputs, and entries and definitions each keep the file's order.
        for (String part : new String[]{"inputs", "outputs"}) {
            List items = optionalList(json, part);
            for (int i = 0; i < items.size(); i++) {
                String key = part + "[" + i + "]";
                Map item = ControlActionParser.asMap(items.get(i), key);
                byte[] midi = midi(item.get("midi"), key + ".midi");
                Object countValue = item.get("count");
                // A missing count means one repeat; a count of zero or less runs the loop below no
                // times, so the item adds nothing.
                int count = countValue != null ? ControlActionParser.parseInt(countValue, key + ".count") : 1;
                PadModeBinding binding = ControlActionParser.parsePadMode(item, key);
                for (int j = 0; j < count; j++) {
                    // Each repeat gets its own PadModeBinding with the slot moved by j, while deck
                    // and selection stay the same; an item without a pad mode leaves scope or
                    // binding null.
                    PadModeBinding slot = binding != null ? new PadModeBinding(binding.slot + j, binding.deck, binding.selection) : null;
                    if (part.equals("inputs")) {
                        CueEntry entry = new CueEntry();
                        entry.channel = midi[0] & 0xff;
                        // The whole status byte is the channel, not just its low nibble: "90 0b"
                        // with count 3 gives numbers 11, 12 and 13, all on channel 144.
                        entry.number = (midi[1] & 0xff) + j;
                        Object alt = item.get("alt");
                        // alt gets the same shift, so alt 20 at j 2 gives 22; without "alt" the
                        // field stays null.
                        entry.altNumber = alt != null ? ControlActionParser.parseInt(alt, key + ".alt") + j : null;
                        entry.scope = slot;
                        // parseAction sees the whole item plus the repeat index, so every repeat
                        // is built from the same item map.
                        entry.action = parser.parseAction(item, j);
                        source.entries.add(entry);
                    } else {
                        CueDefinition output = new CueDefinition();
                        output.channel = midi[0] & 0xff;
                        output.number = (midi[1] & 0xff) + j;
                        output.binding = slot;
                        // The output's condition gets the same j, which resolveControl,
                        // parseValueAt and loopPadIndex take as their offset.
                        output.condition = condition(item, j);
                        Object on = item.get("on");
                        Object off = item.get("off");
                        // Missing "on" and "off" default to 127 and 0, the two ends of a MIDI data
                        // byte's range.
                        output.onValue = on != null ? ControlActionParser.parseInt(on, key + ".on") : 127;
                        output.offValue = off != null ? ControlActionParser.parseInt(off, key + ".off") : 0;
                        source.definitions.add(output);
                    }
                }
            }
        }
        return source;
    }

    static List optionalList(Map json, String key) {
        // An absent key or a JSON null gives DefaultValues2.EMPTY, so the loops in parse run zero
        // times.
        return json.get(key) != null ? ControlActionParser.getRequiredList(json, key) : DefaultValues2.EMPTY;
    }

    /** A status byte and a number. */
    static byte[] midi(Object value, String key) {
        byte[] bytes = ControlActionParser.parseHexBytes(value, key);
        // Only the length is checked here; a one-byte or three-byte field is reported with its
        // key, as in "reset[2] must be a status byte and a number".
        if (bytes.length != 2) {
            Logger2.reportError(key.concat(" must be a status byte and a number"));
        }
        return bytes;
    }

    static CueCondition condition(Map output, int offset) {
        String when = ControlActionParser.getRequiredString(output, "when");
        switch (when) {
            case "on":
            case "off":
            case "set":
            case "equals": {
                Object indexValue = output.get("index");
                // The first four kinds share this lookup: index defaults to 0 and is combined with
                // the repeat offset and the required "to" name by ControlMap.resolveControl; an
                // error in index is labelled only "index".
                int control = ControlMap.resolveControl(indexValue != null ? ControlActionParser.parseInt(indexValue, "index") : 0, offset, ControlActionParser.getRequiredString(output, "to"));
                if (when.equals("on")) {
                    ControlOnCondition on = new ControlOnCondition();
                    on.control = control;
                    return on;
                }
                if (when.equals("off")) {
                    ControlOffCondition off = new ControlOffCondition();
                    off.control = control;
                    return off;
                }
                if (when.equals("set")) {
                    SetControl set = new SetControl();
                    set.control = control;
                    return set;
                }
                ControlEqualsCondition equals = new ControlEqualsCondition();
                equals.control = control;
                // Only equals also reads a value, taken at the repeat offset like the control.
                equals.value = ControlActionParser.parseValueAt(output, offset);
                return equals;
            }
            case "mode": {
                DeckNameCondition mode = new DeckNameCondition();
                mode.deck = ControlActionParser.parseDeck(output);
                mode.name = ControlActionParser.getRequiredString(output, "mode");
                return mode;
            }
            case "loopPad": {
                LoopPad2 pad = new LoopPad2();
                pad.deck = ControlActionParser.parseDeck(output);
                pad.index = ControlActionParser.loopPadIndex(output, offset);
                // other is true only when the raw value equals Boolean.TRUE, so a string "true"
                // does not count.
                pad.other = ValueUtils.areEqual(output.get("other"), Boolean.TRUE);
                return pad;
            }
            case "volume":
                // volume reads no further fields and returns the one shared DefaultScope instance.
                return DefaultScope.INSTANCE;
            default:
                // An unknown kind is quoted in the report, and null is returned as the condition.
                Logger2.reportError(GeneralUtils.concat3("unknown condition \"", when, "\""));
                return null;
        }
    }
}
