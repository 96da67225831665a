/*
 * Wraps HttpURLConnection calls to a library server rooted at baseUrl and decodes JSON with a
 * shared, lenient Json instance. Every method that opens a connection goes through
 * openConnection2, which sets timeouts, turns off redirects and adds the bearer token when auth is
 * requested. request adds an optional JSON body and returns the 2xx text, while the fetch methods
 * handle their own status codes such as 304 and 404. Other non-2xx answers become an
 * HttpStatusException through readError, and checked exceptions leave undeclared through
 * sneakyThrow. downloadFile stages bytes in a .part file, resumes with Range, checks SHA-256 and
 * only then renames the file into place.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ApiClient {

    /**
     * Server root with its trailing slashes removed by the constructor; every path appended to it
     * starts with '/', so each URI is root plus path.
     */
    public final String baseUrl;

    /**
     * Shared by all decoding and by toJsonString; ignoring unknown keys lets a response carry
     * extra fields without breaking the decoding of AuthResponse, UpdateInfo, TrackMap or the list
     * types.
     */
    public final Json json = kotlinx.serialization.json.JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    /**
     * Read by openConnection2 on each authenticated call; volatile, so a token set on one thread
     * is seen by requests running on another. While it is null, authenticated calls fail with
     * status 401 before anything is sent.
     */
    public volatile String token;

    public ApiClient() {
        // Takes the server root from a system property, with a built-in fallback, and starts with
        // no token.
        this(System.getProperty("tessera.console", "https://library-console.example"), null);
    }

    public ApiClient(String baseUrl, String token) {
        this.token = token;
        // trimEnd strips every trailing '/', so a root ending in "//" loses both and joining
        // "/api/sets" never produces a double slash.
        this.baseUrl = StringsKt.trimEnd(
                baseUrl,
                '/');
    }

    public final AuthResponse claimVerifier(String verifier) {
        // toJsonString quotes and escapes the verifier, so a value containing a quote or backslash
        // still gives valid JSON; a null verifier becomes the literal null.
        String body = "{\"verifier\":" + this.toJsonString(verifier) + "}";
        // Sent with auth false, so a null token does not block this call.
        String response = this.request(
                "POST",
                "/api/auth/app/claim",
                body,
                false);
        // An empty body yields null instead of an AuthResponse; any non-2xx status has already
        // been thrown inside request.
        return response == null || response.isEmpty() ? null
                : (AuthResponse) this.json.decodeFromString(AuthResponse.Companion.serializer(), response);
    }

    public final AuthResponse exchangeCode(String code, String verifier) {
        // Both values pass through toJsonString, giving for example
        // {"code":"abc","verifier":"xyz"}.
        String body = "{\"code\":" + this.toJsonString(code) + ",\"verifier\":" + this.toJsonString(verifier) + "}";
        KSerializer serializer = AuthResponse.Companion.serializer();
        String response = this.request("POST", "/api/auth/app/token", body, false);
        // The body is decoded with no emptiness check, so the caller gets either an AuthResponse
        // or an exception from the decoder.
        return (AuthResponse) this.json.decodeFromString(serializer, response);
    }

    /**
     * Downloads path into fileORC through a sibling .part file, with at most two attempts. Each
     * attempt tops the part file up to size bytes and hashes it once it is exactly size bytes
     * long. A hash equal to sha256 (hex, any case) renames it into place; anything else deletes
     * it. noun only shapes the error messages, with "track" worded on its own, and onProgress
     * receives (bytes so far, size).
     */
    public final void downloadFile(
            String path,
            long size,
            String sha256,
            File fileORC,
            boolean auth,
            String noun,
            ProgressCallback onProgress) {
        try {
            // Bytes land in fileORC's path plus ".part" and stay there between calls, so a later
            // call can resume where an interrupted one stopped.
            File partFile = new File(fileORC.getPath() + ".part");
            File parent = fileORC.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }

            int attempt = 0;

            while (attempt < 2) {
                // The resume point is the part file's current length; a part file longer than size
                // cannot belong to this download and is discarded.
                long bytesFinished = partFile.exists() ? partFile.length() : 0L;
                if (bytesFinished > size) {
                    partFile.delete();
                    bytesFinished = 0L;
                }

                // A part file that already holds exactly size bytes skips the network and goes
                // straight to verification.
                if (bytesFinished < size) {
                    HttpURLConnection connection = this.openConnection2("GET", path, auth);

                    try {
                        // Resume the partial file with a Range request
                        if (bytesFinished > 0L) {
                            // For example, with size 1000 and 400 bytes on disk the header is
                            // "bytes=400-", and a 206 answer appends the remaining 600 bytes.
                            connection.setRequestProperty("Range", "bytes=" + bytesFinished + "-");
                        }

                        // Redirects are not followed, so only 200 and 206 are accepted; any other
                        // status is turned into an HttpStatusException and thrown.
                        int code = connection.getResponseCode();
                        if (code != 200 && code != 206) {
                            throw this.readError(connection);
                        }

                        // A full response restarts the file from the beginning
                        if (code == 200) {
                            bytesFinished = 0L;
                        }

                        InputStream body = connection.getInputStream();
                        // Resetting the count after a 200 also turns append off here, so the
                        // FileOutputStream truncates the stale partial bytes instead of adding the
                        // whole body after them.
                        boolean append = bytesFinished > 0L;

                        try {
                            FileOutputStream outputStream = new FileOutputStream(partFile, append);

                            try {
                                byte[] buffer = new byte[65536];
                                // Reports the starting point before the first read, so a resumed
                                // download shows its existing progress, such as 400 of 1000, at
                                // once.
                                onProgress.report(bytesFinished, size);

                                while (true) {
                                    int readBytes = body.read(buffer);
                                    if (readBytes < 0) {
                                        break;
                                    }

                                    outputStream.write(buffer, 0, readBytes);
                                    bytesFinished += (long)readBytes;
                                    // Progress is reported after each write of up to 64 KiB.
                                    onProgress.report(bytesFinished, size);
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    Objects2.closeSuppressed(outputStream, e);
                                }
                            }

                            // Closing the stream flushes the part file before its length is
                            // checked below.
                            outputStream.close();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                Objects2.closeSuppressed(body, e);
                            }
                        }

                        body.close();
                    } finally {
                        // Disconnect runs even when the status check or the copy throws.
                        connection.disconnect();
                    }

                    // A stream that ended early leaves a shorter part file, which this throw keeps
                    // on disk for the next call to resume from.
                    if (partFile.length() < size) {
                        throw new IOException("The download was cut off. Try again to carry on.");
                    }
                }

                // Verification runs only at the exact length; a part file that ends up longer than
                // size falls through to deletion and counts as a failed attempt.
                if (partFile.length() == size) {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    InputStream readback = new FileInputStream(partFile);

                    try {
                        // The file is read back in 256 KiB chunks, so memory use does not grow
                        // with the file size.
                        byte[] buffer = new byte[262144];

                        while (true) {
                            int readBytes = readback.read(buffer);
                            if (readBytes < 0) {
                                break;
                            }

                            digest.update(buffer, 0, readBytes);
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Objects2.closeSuppressed(readback, e);
                        }
                    }

                    readback.close();
                    byte[] rawDigest = digest.digest();
                    // Each byte becomes two lowercase hex digits; %02x renders a negative Byte
                    // unsigned, so -1 gives "ff" and the 32-byte digest gives 64 characters.
                    String actualHex = ArraysKt.joinToString(rawDigest, "", "", "", -1, "...",
                            b -> String.format("%02x", b));
                    // The comparison ignores case, so an expected hash written in uppercase still
                    // matches.
                    if (actualHex.equalsIgnoreCase(sha256)) {
                        // If renameTo returns false, the verified part file is left in place and
                        // the call throws.
                        if (!partFile.renameTo(fileORC)) {
                            throw new IOException("Couldn't save the " + noun);
                        }

                        return;
                    }
                }

                // A hash mismatch or a wrong length discards the part file, so the next attempt
                // downloads from byte zero.
                partFile.delete();
                // attempt becomes 1 after the first failure and the loop runs once more; reaching
                // 2 ends with an error, and for any noun other than "track" the message embeds the
                // noun.
                if (++attempt == 2) {
                    String message = noun.equals("track")
                            ? "The downloaded file didn't match the one in your library"
                            : "The downloaded " + noun + " was damaged. Try again.";
                    throw new IOException(message);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException and NoSuchAlgorithmException leave undeclared
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public final void downloadOriginal(
            TrackDetail track, File destination, ProgressCallback onProgress) {
        // The track id is percent-encoded as a single path segment, so a slash or space in it
        // cannot change the route; the download is authenticated and labelled "track".
        String path = "/api/tracks/" + encodePathSegment(track.id) + "/original";
        this.downloadFile(
                path,
                track.sizeBytes,
                track.sha256,
                destination,
                true,
                "track",
                onProgress);
    }

    /**
     * Returns null when the server answers 404 and the decoded UpdateInfo when a 2xx answer passes
     * isValid; it throws otherwise. No token is sent.
     */
    public final UpdateInfo fetchLatestBuild() throws IOException {
        HttpURLConnection connection = this.openConnection2(
                "GET",
                "/api/builds/android/latest",
                false);

        UpdateInfo result;
        UpdateInfo info;

        try {
            // The connection caches its response code, so calling getResponseCode again below does
            // not repeat the request.
            if (connection.getResponseCode() == 404) {
                return null;
            }

            int code = connection.getResponseCode();
            if (200 <= code && code < 300) {
                Json codec = this.json;
                KSerializer serializer = (KSerializer) UpdateInfo.Companion.serializer();
                InputStream input = connection.getInputStream();

                String body;
                try {
                    byte[] bytes = ByteStreamsKt.readBytes(input);
                    body = new String(bytes, Charsets.UTF_8);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Objects2.closeSuppressed(input, e);
                    }
                }

                input.close();
                info = (UpdateInfo)codec.decodeFromString(serializer, body);
                UpdateInfo accepted;
                // A build that decodes but fails isValid is rejected with an IOException and never
                // returned.
                if (!info.isValid()) {
                    accepted = null;
                } else {
                    accepted = info;
                }

                if (accepted == null) {
                    throw new IOException("The console offered a build this app can't read");
                }
            } else {
                throw this.readError(connection);
            }

            result = info;
        } finally {
            // Also runs on the early return for 404.
            connection.disconnect();
        }

        return result;
    }

    /**
     * An authenticated GET whose JSON array is decoded into a List with the SetSummary serializer;
     * request has already thrown on any non-2xx status.
     */
    public final List fetchSets() {
        // Mask 12 has the 4 bit set, so requestWithDefaults sends no body with this GET.
        String body = requestWithDefaults(
                this,
                "GET",
                "/api/sets",
                12);
        Json codec = this.json;
        return (List)codec.decodeFromString(
                BuiltinSerializersKt.ListSerializer(SetSummary.Companion.serializer()),
                body);
    }

    /**
     * Fetches a track's map and, when ifNoneMatch is given, sends it as If-None-Match so an
     * unchanged map costs only a 304. The result is NotModified for 304, NotFound for 404, or
     * TrackMapLoaded holding the validated map and the response's ETag for later conditional
     * calls.
     */
    public final TrackMapResult fetchTrackMap(String trackId, String ifNoneMatch) throws IOException {
        HttpURLConnection connection = this.openConnection2(
                "GET",
                "/api/tracks/" + encodePathSegment(trackId) + "/map",
                true);

        TrackMapResult result;
        try {
            // Request headers must be set before getResponseCode connects, so this comes first
            // inside the try.
            if (ifNoneMatch != null) {
                connection.setRequestProperty(
                        "If-None-Match",
                        ifNoneMatch);
            }

            int code = connection.getResponseCode();
            if (code == 304) {
                result = NotModified.INSTANCE;
            } else if (code == 404) {
                result = NotFound.INSTANCE;
            } else {
                if (200 > code || code >= 300) {
                    throw this.readError(connection);
                }

                Json codec = this.json;
                KSerializer serializer = TrackMap.Companion.serializer();
                InputStream input = connection.getInputStream();

                String body;
                try {
                    byte[] bytes = ByteStreamsKt.readBytes(input);
                    Charset charset = Charsets.UTF_8;
                    body = new String(bytes, charset);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Objects2.closeSuppressed(input, e);
                    }
                }

                input.close();
                TrackMap map = (TrackMap)codec.decodeFromString(serializer, body);
                if (!map.isValid()) {
                    throw new IOException("The library sent a track map this app can't read");
                }

                // getHeaderField returns null when the response has no ETag, and that null is
                // stored as it is.
                String tag = connection.getHeaderField("ETag");
                SavedTrackMap snapshot = new SavedTrackMap();
                snapshot.map = map;
                snapshot.etag = tag;
                // The fences order the field writes before each object is handed on, so a thread
                // that receives the result sees map and etag already filled in.
                VarHandle.storeStoreFence();
                TrackMapLoaded loaded = new TrackMapLoaded();
                loaded.snapshot = snapshot;
                VarHandle.storeStoreFence();
                result = loaded;
            }
        } finally {
            connection.disconnect();
        }

        return result;
    }

    /**
     * Same authenticated, bodiless GET as fetchSets, decoded as a List with the PageRequest
     * serializer.
     */
    public final List fetchTracks() {
        String body = requestWithDefaults(
                this,
                "GET",
                "/api/tracks",
                12);
        Json codec = this.json;
        return (List)codec.decodeFromString(
                BuiltinSerializersKt.ListSerializer(PageRequest.Companion.serializer()),
                body);
    }

    /**
     * Returns null on 404 and otherwise parses the binary levels body; it throws on any other
     * non-2xx status and on a body that fails the layout check.
     */
    public final WaveformData fetchWaveform(String trackId) throws IOException {
        HttpURLConnection connection = this.openConnection2(
                "GET",
                "/api/tracks/" + encodePathSegment(trackId) + "/levels",
                true);

        WaveformData data;
        try {
            int code = connection.getResponseCode();
            // data starts as null, so every body that misses the layout check reaches the
            // IOException below.
            data = null;
            if (code == 404) {
                return null;
            }

            if (200 > code || code >= 300) {
                throw this.readError(connection);
            }

            InputStream input = connection.getInputStream();

            byte[] bytes;
            try {
                bytes = ByteStreamsKt.readBytes(input);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Objects2.closeSuppressed(input, e);
                }
            }

            input.close();
            // First byte is the version, the rest splits into two halves of equal length
            if (bytes.length >= 3 && (bytes.length - 1) % 2 == 0) {
                // The mask reads the byte as unsigned, so versions run from 0 to 255.
                int version = bytes[0] & 255;
                // Version 0 is rejected the same way as a malformed body.
                if (version != 0) {
                    int split = (bytes.length - 1) / 2 + 1;
                    byte[] low = ArraysKt.copyOfRange(bytes, 1, split);
                    byte[] high = ArraysKt.copyOfRange(bytes, split, bytes.length);
                    data = new WaveformData();
                    data.version = version;
                    data.low = low;
                    data.high = high;
                    VarHandle.storeStoreFence();
                }
            }

            if (data == null) {
                throw new IOException("The library sent a waveform this app can't read");
            }
        } finally {
            connection.disconnect();
        }

        return data;
    }

    /**
     * URLEncoder form-encodes a space as '+', which a path would keep as a literal plus, so each
     * '+' becomes %20. A real plus sign is already %2B, so "a b+c" becomes "a%20b%2Bc".
     */
    public static String encodePathSegment(String value) {
        String encoded = URLEncoder.encode(value, Charsets.UTF_8);
        return encoded.replace("+", "%20");
    }

    /**
     * Streams a connection's body into file, appending when offset is above zero, and reports
     * (bytes so far, total) after each buffer. A negative total is clamped to 0, so an unknown
     * length of -1 is reported as 0. It neither checks the status nor disconnects the connection.
     */
    public static void writeResponseToFile(
            HttpURLConnection connection, File file, long offset, long total, ProgressCallback listener) {
        try {
            InputStream input = connection.getInputStream();
            try {
                FileOutputStream output = new FileOutputStream(file, offset > 0L);
                try {
                    byte[] buffer = new byte[65536];
                    listener.report(offset, Math.max(total, 0L));
                    while (true) {
                        int readBytes = input.read(buffer);
                        if (readBytes < 0) {
                            break;
                        }
                        output.write(buffer, 0, readBytes);
                        offset += (long)readBytes;
                        listener.report(offset, Math.max(total, 0L));
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Objects2.closeSuppressed(output, e);
                    }
                }
                output.close();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Objects2.closeSuppressed(input, e);
                }
            }
            input.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds and configures the connection without sending anything; callers add headers or a body
     * before the first getResponseCode or stream access sends the request.
     */
    public final HttpURLConnection openConnection2(String method, String path, boolean auth) {
        try {
            // A malformed path fails URI parsing with URISyntaxException, which leaves unchecked
            // through sneakyThrow; this is why ids go through encodePathSegment first.
            URLConnection opened = new URI(this.baseUrl + path).toURL().openConnection();
            HttpURLConnection connection = (HttpURLConnection)opened;
            connection.setRequestMethod(method);
            // Connecting may take up to 15 s and each read up to 30 s, so a stalled download fails
            // with a timeout instead of hanging.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // A redirect therefore reaches callers as a 3xx status, which they turn into an error
            // through readError; fetchTrackMap handles 304 separately.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("x-tessera", "1");
            connection.setRequestProperty("accept", "application/json");
            if (auth) {
                String bearer = this.token;
                // A missing token fails before anything is sent, with statusCode 401, so callers
                // can handle it the same way as an HTTP 401.
                if (bearer == null) {
                    HttpStatusException error = new HttpStatusException("Sign in to your library first");
                    error.statusCode = 401;
                    VarHandle.storeStoreFence();
                    throw error;
                }

                connection.setRequestProperty(
                        "authorization",
                        "Bearer " + bearer);
            }

            return connection;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an HttpStatusException for the response's status but does not throw it; callers do.
     * The message is the string value of the body's top-level "error" field, so {"error":"Not
     * allowed"} gives "Not allowed". An unreadable body, JSON that is not an object, or an error
     * field that is missing, null or not a primitive falls back to "The library answered 403",
     * using the actual status.
     */
    public final HttpStatusException readError(HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        String message = null;
        // Holds the error body, null, or a failure marker
        Object body;
        try {
            // getErrorStream returns null when the server sent no usable error body.
            InputStream errorStream = connection.getErrorStream();
            if (errorStream != null) {
                String text;
                try {
                    byte[] bytes = ByteStreamsKt.readBytes(errorStream);
                    Charset charset = Charsets.UTF_8;
                    text = new String(bytes, charset);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Objects2.closeSuppressed(errorStream, e);
                    }
                }

                errorStream.close();
                body = text;
            } else {
                body = null;
            }
        } catch (Throwable e) {
            // A failure while reading becomes a failure marker, so a broken error body can never
            // hide the status.
            body = ResultKt.createFailure(e);
        }

        // A failure marker is treated the same as having no body.
        String errorBody = (String) (body instanceof Result.Failure ? null : body);
        if (errorBody != null) {
            Object parsed;
            try {
                JsonElement error = (JsonElement) ((JsonObject) this.json.decodeFromString(
                        JsonObject.Companion.serializer(), errorBody)).get("error");
                if (error != null) {
                    JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(error);
                    if (!(primitive instanceof JsonNull)) {
                        parsed = primitive.getContent();
                    } else {
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }

            message = (String) (parsed instanceof Result.Failure ? null : parsed);
        }

        if (message == null) {
            message = "The library answered " + status;
        }

        HttpStatusException exception = new HttpStatusException(message);
        exception.statusCode = status;
        return exception;
    }

    /**
     * Sends one request and returns the 2xx body as UTF-8 text. When json is not null it is
     * written as the body with a JSON content type; any other status throws the exception built by
     * readError.
     */
    public final String request(
            String method, String path, String json, boolean auth) {
        try {
            HttpURLConnection connection = this.openConnection2(method, path, auth);

            try {
                if (json != null) {
                    // setDoOutput must be called before getOutputStream, which is what sends the
                    // body ahead of reading the status.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("content-type", "application/json");
                    OutputStream output = connection.getOutputStream();

                    try {
                        byte[] bytes = json.getBytes(Charsets.UTF_8);
                        output.write(bytes);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Objects2.closeSuppressed(output, e);
                        }
                    }

                    output.close();
                }

                int code = connection.getResponseCode();
                if (200 > code || code >= 300) {
                    throw this.readError(connection);
                }

                InputStream input = connection.getInputStream();

                String response;
                try {
                    byte[] bytes = ByteStreamsKt.readBytes(input);
                    response = new String(bytes, Charsets.UTF_8);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Objects2.closeSuppressed(input, e);
                    }
                }

                input.close();
                return response;
            } finally {
                // Disconnect runs on success and on every exception path.
                connection.disconnect();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Bit 4 of the mask sends the request without a body
    public static String requestWithDefaults(ApiClient client, String method, String path, int mask) {
        // Always authenticated; a mask without the 4 bit, such as 8, sends the literal body {}
        // instead.
        return client.request(method, path, (mask & 4) != 0 ? null : "{}", true);
    }

    /**
     * Returns JSON text including the quotes, so a"b becomes "a\"b". A null value is encoded as
     * JsonNull, giving null.
     */
    public final String toJsonString(String value) {
        JsonPrimitive primitive = value == null ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(value);
        Json codec = this.json;
        return codec.encodeToString(
                JsonPrimitive.Companion.serializer(),
                primitive);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)", which the
        // compiler treats as ending that path.
        throw (T) thrown;
    }
}
