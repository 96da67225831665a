/*
 * A mutable holder whose untyped `field` is cast differently by each method: a ByteArray for
 * big-endian writers, a LongArray holding distinct longs, a CharArray for text output and pooling,
 * a String for a recursive-descent parser, a JsonReader for building JsonObject/JsonArray trees,
 * or an Owner that the range searches delegate to. `size` follows the same payload: it is the
 * write length, the parse cursor or the object nesting depth. Callers must use the constructor and
 * methods that match what `field` holds, or the casts throw ClassCastException. Reader-based
 * parsing switches to a DeepRecursiveFunction once nesting reaches 200.
 */
package unnamed

import java.io.Serializable
import java.lang.invoke.VarHandle

internal class JsonBuffer : RangeSearcher {

  /**
   * Count of bytes, longs or chars in use, the cursor into the String, or the object depth during
   * readElement, depending on the payload.
   */
  @JvmField var size: Int = 0

  /**
   * toString only uses this: kind 3 renders the CharArray contents.
   */
  @JvmField
  val kind: Byte

  @JvmField var field: Any? = null

  /**
   * Starts as a byte writer with kind 0 and an empty buffer of the given capacity.
   */
  constructor(capacity: Int) {
    this.kind = 0
    this.field = ByteArray(capacity)
  }

  /**
   * Leaves `field` null, so it must be assigned before any method that casts it.
   */
  constructor(byte: Byte) {
    this.kind = byte
  }

    override fun searchCeiling(
      target: Long,
      first: RangeEntry,
      second: RangeEntry,
      third: RangeEntry,
    ): RangeEntry {
      // Both searches forward their arguments unchanged to `field` cast as Owner.
      return (this.field as Owner).searchCeiling(target, first, second, third)
    }

    override fun searchFloor(target: Long,
                             first: RangeEntry,
                             second: RangeEntry,
                             third: RangeEntry): RangeEntry {
      return (this.field as Owner).searchFloor(target, first, second, third)
    }

    /**
     * The period is the current size, and the offset is fixed at 0.
     */
    override fun getPeriod(): Int {
      return size
    }

    override fun getOffset(): Int {
      return 0
    }

    /**
     * A linear scan first skips values already present, so the first `size` slots stay distinct.
     * Growth is max(n + 1, capacity * 2), e.g. 4 used of 4 grows to 8, and an empty array grows to
     * 1.
     */
    internal fun addUniqueLong(value: Long) {
      if (containsLong(value)) return
      val n = size
      var arr = field as LongArray
      if (n >= arr.size) {
        arr = arr.copyOf(maxOf(n + 1, arr.size * 2))
        field = arr
      }
      arr[n] = value
      if (n >= size) size = n + 1
    }

    internal fun writeBytes(bytes: ByteArray) {
      // The buffer grows to max(double, needed), e.g. capacity 8 with 6 used and 5 added grows to
      // 16.
      val needed = size + bytes.size;
      var arr = field as ByteArray
      if (needed > arr.size) {
        arr = arr.copyOf(maxOf(arr.size * 2, needed));
        field = arr
      }
      bytes.copyInto(arr, size);
      size += bytes.size
    }

    internal fun containsLong(value: Long): Boolean {
      // Only the first `size` slots count; stale values beyond them are ignored.
      for (i in 0 until size) if ((field as LongArray)[i] == value) return true
      return false
    }

    /**
     * Grows when capacity is at most base + extra, to max(2 * base, needed). For example, base 10,
     * extra 3 and capacity 13 grows to 20.
     */
    internal fun ensureCharCapacity(base: Int, extra: Int) {
      val needed: Int = base + extra;
      var dst: CharArray = field as CharArray;
      if (dst.size <= needed) {
        val grown: Int = base * 2;
        dst = dst.copyOf(if (needed < grown) grown else needed);
        field = dst
      }
    }

    internal fun failAtLine(msg: String): Nothing {
      val s: String = field as String
      val prefix: String = s.substring(0, minOf(size, s.length));
      var line: Int = 1;
      for (i in 0 until prefix.length) if (prefix.get(i) == '\n') line++;
      throw CheckFailureException("JSON: $msg at line $line")
    }

    internal fun writeInt(value: Int) {
      // Big-endian, because writeByte keeps only the low 8 bits: 0x01020304 writes 01 02 03 04.
      writeByte(value ushr 24)
      writeByte(value ushr 16)
      writeByte(value ushr 8)
      writeByte(value)
    }

    internal fun writeLong(value: Long) {
      // High 32 bits first, then low, which keeps the whole value big-endian.
      writeInt((value ushr 32).toInt())
      writeInt(value.toInt())
    }

    /**
     * Dispatches on the peeked token: 1 is a quoted primitive, 0 an unquoted one, 6 opens an
     * object and 8 an array. Here `size` is the object nesting depth.
     */
    internal fun readElement(): Dimens {
      val reader: JsonReader = field as JsonReader;
      val token: Byte = reader.peekNextToken();
      if (token == 1.toByte()) {
        return readPrimitive(true)
      };
      if (token == 0.toByte()) {
        return readPrimitive(false)
      };
      if (token == 6.toByte()) {
        val result: Dimens;
        // The depth is compared for equality with 200, so only the object entered at that depth
        // goes through the heap-based deep recursion.
        if (++size != 200) {
          var current: Byte = reader.consumeToken(6);
          if (reader.peekNextToken() == 4.toByte()) {
            reader.fail("Unexpected leading comma")
          };
          val map = LinkedHashMap<String, Dimens>();
          // Each member is a key, token 5, then a value read recursively. Token 4 continues, 7
          // ends, and anything else fails.
          while (reader.canConsumeValue()) {
            val key: String = reader.consumeString();
            reader.consumeToken(5);
            map.put(key, readElement());
            current = reader.nextToken();
            if (current == 4.toByte()) continue;
            if (current != 7.toByte()) {
              reader.fail("Expected end of the object or comma")
            }
            break
          };
          // `current` is still 6 only if no member was read, so the closing 7 is consumed here.
          // Ending on 4 means a comma with no value after it, which is reported as a trailing
          // comma.
          if (current == 6.toByte()) {
            reader.consumeToken(7)
          } else {
            if (current == 4.toByte()) {
              failTrailingComma(reader, "object")
            }
          };
          val jsonObject = JsonObject();
          jsonObject.content = map;
          // Makes the content store visible before the object reference is published.
          VarHandle.storeStoreFence();
          result = jsonObject
        } else {
          // Deep nesting continues through a deep recursive function.
          result = DeepRecursiveFunction<Unit, Dimens> { readObjectSuspending() }.invoke(Unit)
        };
        // Restores the depth on both paths, but only when parsing did not throw.
        size--;
        return result
      };
      // Any token other than 0, 1, 6 or 8 fails with a description of the token.
      if (token != 8.toByte()) {
        reader.fail("Cannot read Json element because of unexpected " + CharUtil.describeToken(token))
      };
      return readArray()
    }

    internal fun readArray(): JsonArray {
      val reader: JsonReader = field as JsonReader;
      // The opening token comes from nextToken. The result is only checked after the loop, to
      // detect an empty array.
      var token: Byte = reader.nextToken();
      if (reader.peekNextToken() == 4.toByte()) {
        reader.fail("Unexpected leading comma")
      };
      val items = ArrayList<Dimens>();
      while (reader.canConsumeValue()) {
        items.add(readElement());
        token = reader.nextToken();
        // After each element, only 4 (comma) or 9 (end) is accepted.
        if (token != 4.toByte()) {
          if (token != 9.toByte()) {
            reader.fail("Expected end of the array or comma", reader.position)
          }
        }
      };
      // Still 8 means no element was read, so the closing 9 is consumed here. A final 4 is a
      // trailing comma.
      if (token == 8.toByte()) {
        reader.consumeToken(9)
      } else {
        if (token == 4.toByte()) {
          failTrailingComma(reader, "array")
        }
      };
      val jsonArray = JsonArray();
      jsonArray.content = items;
      VarHandle.storeStoreFence();
      return jsonArray
    }

    /**
     * Mirrors the object branch of readElement, but nested object values go through callRecursive
     * so deep nesting avoids the thread stack. It neither changes the depth counter nor issues a
     * fence.
     */
    internal suspend fun DeepRecursiveScope<Unit, Dimens>.readObjectSuspending(): JsonObject {
      val reader: JsonReader = field as JsonReader;
      var token: Byte = reader.consumeToken(6);
      if (reader.peekNextToken() == 4.toByte()) {
        reader.fail("Unexpected leading comma")
      }
      val map = LinkedHashMap<String, Dimens>();
      while (reader.canConsumeValue()) {
        val key: String = reader.consumeString();
        reader.consumeToken(5);
        map.put(key, if (reader.peekNextToken() == 6.toByte()) callRecursive(Unit) else readElement());
        token = reader.nextToken();
        if (token == 4.toByte()) continue;
        if (token != 7.toByte()) {
          reader.fail("Expected end of the object or comma")
        }
        break
      };
      if (token == 6.toByte()) {
        reader.consumeToken(7)
      } else {
        if (token == 4.toByte()) {
          failTrailingComma(reader, "object")
        }
      };
      val jsonObject = JsonObject();
      jsonObject.content = map;
      return jsonObject
    }

    /**
     * A quoted "null" stays a string literal. Only unquoted null maps to SerializerCompanion, and
     * everything else becomes a JsonLiteral that records whether it was quoted.
     */
    internal fun readPrimitive(
      isString: Boolean)
    : JsonPrimitive { val reader: JsonReader = field as JsonReader; val string: String =
      if (isString) reader.consumeString() else reader.consumeStringLenient();
      if (!isString) {
        if (string == "null") return SerializerCompanion
      }; return JsonLiteral(string, isString)
    }

    /**
     * Under the pool's lock, the array is kept only if the pool total plus its length stays
     * strictly below PoolLimits.maxChars. With total 1000, length 200 and limit 1200, the array is
     * dropped.
     */
    internal fun release() {
      val pool: CharBufferPool = CharBufferPool.instance;
      val chars: CharArray = field as CharArray;
      synchronized(pool) {
        val total: Int = pool.totalSize
        // Return the buffer to the shared pool while it stays under its limit.
        if (chars.size + total < PoolLimits.maxChars) {
          pool.totalSize = total + chars.size
          (pool.arrays).addLast(chars)
        }
      }
    }

    /**
     * Removes the first match by shifting later entries left one slot. A missing value changes
     * nothing.
     */
    internal fun removeLong(value: Long) {
      for (i in 0 until size) {
        if (value == (field as LongArray)[i]) {
          for (j in i until size - 1) (field as LongArray)[j] = (field as LongArray)[j + 1];
          size--;
          return
        }
      }
    }

    /**
     * Truncates the encoded bytes to at most `limit`. The cut then backs off over 10xxxxxx
     * continuation bytes so it lands on a character start. The length goes out as one byte,
     * keeping its low 8 bits.
     */
    internal fun writeStringLimited(s: String, limit: Int) {
      var bytes: ByteArray = s.toByteArray(TextEncoding.charset);
      if (bytes.size > limit) {
        var end: Int = limit;
        // Back off so the cut does not split a multi-byte character.
        while (end > 0 && (bytes.get(end).toInt() and 0xC0) == 0x80) end--;
        bytes = bytes.copyOf(end)
      };
      writeByte(bytes.size);
      writeBytes(bytes)
    }

    /**
     * Expects `size` on the opening quote. It returns on the closing quote with the cursor just
     * past it.
     */
    internal fun readString(): String {
      val s: String = field as String;
      val out = StringBuilder();
      size++;
      while (size < s.length) {
        val charAt: Char = s.get(size++);
        if (charAt == '\"') {
          return out.toString()
        };
        if (charAt == '\\') {
          if (size >= s.length) {
            failAtLine("unterminated string")
          };
          when (val charAt = s.get(size++)) {
            '\"'->{out.append(charAt)}
            '/'->{out.append(charAt)}
            '\\'->{out.append(charAt)}
            'b'->{out.append('\b')}
            'f'->{out.append('\u000C')}
            'n'->{out.append('\n')}
            'r'->{out.append('\r')}
            't'->{out.append('\t')}
            'u'->{if (size + 4 > s.length) {
              failAtLine("bad \\u escape")
            }
              val code: Int? =
                parseIntOrNull(s.substring(size, size + 4), 16);
              if (code == null) {
                failAtLine("bad \\u escape")
              }
              out.append(code.toChar());
              size += 4};
            else -> {failAtLine("bad escape '\\" + charAt + "'")}
          }; continue
        };
        // Raw characters below space are rejected, so they must arrive escaped.
        if (charAt < ' ') {
          failAtLine("control character in string")
        };
        out.append(charAt)
      };
      failAtLine("unterminated string")
    }

    /**
     * Returns a copy trimmed to the bytes written.
     */
    internal fun toByteArray(): ByteArray { return (this.field as ByteArray).copyOf(size) }

    internal fun writeShort(value: Int) {
      writeByte(value ushr 8)
      writeByte(value)
    }

    /**
     * Stores the low 8 bits, growing to max(double, size + 1) when full.
     */
    internal fun writeByte(value: Int) {
      val needed: Int = size + 1;
      var arr = field as ByteArray
      if (needed > arr.size) {
        arr = arr.copyOf(maxOf(arr.size * 2, needed));
        field = arr
      };
      arr[size++] = value.toByte()
    }

    override fun toString(): String {
      when (kind) {
        3.toByte() -> { return String(field as CharArray, 0, size) }
      }; return super.toString()
    }

    /**
     * Parses the String from the cursor without skipping leading whitespace. It returns a String,
     * ArrayList, LinkedHashMap, Boolean, Double or null, and leaves the cursor after the value.
     */
    internal fun parseValue(): Serializable? {
      if (size >= (field as String).length) {
        failAtLine("unexpected end")
      };
      return when (val ch: Char = (field as String).get(size)) {
        '\"'->{this.readString()}
        '['-> {val list = ArrayList<Serializable?>();
          size++;
          skipWhitespace();
          // An empty array skips the loop, and the else branch consumes the ']'.
          if (CharSearch.charAtOrNull(field as String, size) != ']') {
            while (true) {
              skipWhitespace();
              list.add(parseValue());
              skipWhitespace();
              val s: Char? =  CharSearch.charAtOrNull(field as String, size);
              if (s == ',') {
                size++; continue
              };
              if (s != ']') {
                failAtLine("expected ',' or ']'")
              };
              size++;
              break
            }
          } else size++;
          list
        }
        '{'->{val map =LinkedHashMap<String, Serializable?>();
          size++;
          skipWhitespace();
          if ( CharSearch.charAtOrNull(field as String, size) != '}') {
            while (true) {
              skipWhitespace();
              if ( CharSearch.charAtOrNull(field as String, size) != '"') {
                failAtLine("expected a key")
              };
              val key = readString();
              skipWhitespace();
              if ( CharSearch.charAtOrNull(field as String, size) != ':') {
                failAtLine("expected ':'")
              };
              size++;
              skipWhitespace();
              // Duplicate keys fail rather than overwrite, checked after the ':' is consumed.
              if (map.containsKey(key)) {
                failAtLine("duplicate key \"" + key + "\"")
              };
              map.put(key, parseValue());
              skipWhitespace();
              val s: Char? =  CharSearch.charAtOrNull(field as String, size);
              if (s == ',') {
                size++; continue
              };
              if (s != '}') {
                failAtLine("expected ',' or '}'")
              };
              size++;
              break
            }
          } else size++;
          map
        }
        't'->{expectKeyword("true", true);
          true}
        'f'->{expectKeyword("false", false);
          false}
        'n'->{expectKeyword("null", null);
          null}
        else ->{if (ch == '-' || ch.isDigit()) {
          val startIndex = size;
          if ((field as String).get(startIndex) == '-') { size++ }
          while (size < (field as String).length && ((field as String).get(size).isDigit() || CharSearch.containsChar(".eE+-", (field as String).get(size)))) size++;
          val token: String = (field as String).substring(startIndex, size);
          val d: Double? = try{
            if (isParsableDouble(token)) token.toDouble() else null}
            catch (e: NumberFormatException) {
              null};
          if (d == null) {
            failAtLine("bad number")
          };
          return d
        };
          failAtLine("unexpected '" + ch + "'")}
      }
    }

    /**
     * Matches the literal at the cursor and advances by its length. It does not look at the
     * character that follows.
     */
    internal fun expectKeyword(word: String, value: Boolean?) {
      if ((field as String).startsWith(word, size)) size += word.length else {
        failAtLine("expected " + word)
      }
    }

    /**
     * An empty string returns early. Otherwise it makes room and copies the chars at the end.
     */
    internal fun writeText(value: String) {
      val n: Int = value.length;
      if (n == 0) return;
      ensureCharCapacity(size, n);
      value.toCharArray(field as CharArray, size, 0, value.length);
      size += n
    }

    internal fun skipWhitespace() {
      val s: String = field as String
      // Stops at the end of the text or at the first non-whitespace character.
      while (size < s.length && CharUtil.isJsonWhitespace(s.get(size))) size++
    }
  }
