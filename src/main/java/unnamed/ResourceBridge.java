/*
 * Adapts one untyped `delegate` to several unrelated roles, chosen by which constructor ran and
 * what was stored afterwards; each method casts `delegate` to the one type it needs. The roles are
 * forwarding image-reader calls and wrapping the returned images, converting camera2 dynamic range
 * profiles to `he0` sets, logging profile-installer results, canvas transforms around a packed
 * pivot, QR decoding of a `BitMatrix`, camera provider shutdown, variable-font typefaces and
 * pointer-change tracking. Within a role, methods share state only through `delegate` (for example
 * the `re1` built by the no-arg constructor, or the `ce1` map of previous pointer data). A method
 * whose role does not match the held object fails with a ClassCastException. `kind` matters only
 * to `t` and `w`.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import androidx.compose.runtime.State;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Implements several interfaces at once, but an instance can serve only those whose methods cast
 * `delegate` to the type it actually holds.
 */
public class ResourceBridge implements ke0, km, qo0, ox0, tz1, ia {
	/**
	 * Shared zero-length array used as the result points of a pure-barcode decode, where no finder
	 * patterns are located; the length check before the point swap in `decode` leaves it
	 * untouched.
	 */
	public static final ResultPoint[] EMPTY_RESULT_POINTS = new ResultPoint[0];
	/**
	 * Fixed per constructor; `t` reads it to choose between closing an `lx0` (14) and the camera
	 * provider shutdown (any other value).
	 */
	public final byte kind;
	/**
	 * Set by a constructor or assigned directly by the caller; every method reinterprets it, so it
	 * must match the role of the methods called.
	 */
	public Object delegate;
	/** What a camera-pipe module wraps (its CameraPipeConfig, or a ContextHolder). */
	public Object target;

	/**
	 * Builds the role used by `clampVelocity`, which reads the two `l13` values in `T` and `U` as
	 * its first and second component.
	 */
	public ResourceBridge() {
		this.kind = 28;
		re1 tracker = new re1();
		k13 strategy = k13.Lsq2;
		tracker.T = new l13();
		tracker.U = new l13();
		// The fence keeps the writes to `T` and `U` ordered before `tracker` is published through
		// `delegate`, so another thread that sees `delegate` also sees both fields set.
		VarHandle.storeStoreFence();
		this.delegate = tracker;
	}

	/**
	 * Leaves `delegate` null; the caller has to assign it before any method that casts it.
	 */
	public ResourceBridge(byte kind) {
		this.kind = kind;
	}

	/**
	 * Role used by `j` and `h`: installer results are logged and then handed to this receiver.
	 */
	public ResourceBridge(ProfileInstallReceiver receiver) {
		this.kind = 20;
		this.delegate = receiver;
	}

	/**
	 * A non-null callback is wrapped in a `t33` built from its `S`, with an empty HashMap in `d`
	 * and the original in `a`; a null callback passes null to the view, which removes any callback
	 * set before.
	 */
	public static void setInsetsAnimationCallback(View view, s33 callback) {
		t33 platformCallback;
		if (callback != null) {
			platformCallback = new t33(callback.S);
			platformCallback.d = new HashMap<>();
			platformCallback.a = callback;
			VarHandle.storeStoreFence();
		} else {
			platformCallback = null;
		}
		view.setWindowInsetsAnimationCallback(platformCallback);
	}

	/**
	 * A null image stays null, so `c` and `m` return null when the reader has nothing. Android's
	 * `Size` takes width then height, so `b()` supplies the width and `a()` the height.
	 */
	public static vc2 wrapImage(lx0 image) {
		if (image == null) {
			return null;
		}
		qq2 tagBundle = qq2.b;
		return new vc2(image, new Size(image.b(), image.a()), new uo(new re1(null, tagBundle, image.g().c())));
	}

	/**
	 * Empty input returns the shared `sf0.S` without allocating. Each profile is looked up in
	 * `ie0.a`; unknown values are dropped, and a warning is logged only when `j21.I("CXCP", 5)`
	 * agrees. Duplicates collapse and iteration keeps first-seen order. Example: profiles {p, q}
	 * where only p is in the map gives an unmodifiable set holding p's range.
	 */
	public static Set toDynamicRanges(Set profiles) {
		if (profiles.isEmpty()) {
			return sf0.S;
		}
		Set ranges = new LinkedHashSet<>();
		for (Number profile : (Set<Number>) profiles) {
			long value = profile.longValue();
			he0 range = (he0) ie0.a.get(value);
			if (range == null && j21.I("CXCP", 5)) {
				Log.w("CXCP", "Dynamic range profile cannot be converted to a DynamicRange object: " + value);
			}
			if (range != null) {
				ranges.add(range);
			}
		}
		return Collections.unmodifiableSet(ranges);
	}

	/**
	 * The pivot packs x in the high 32 bits and y in the low 32 bits as raw float bits. The canvas
	 * is shifted to the pivot, `b(value)` is applied, then the shift is undone, so the change is
	 * centred on the pivot. Example: pivot (10, 20) runs f(10, 20), b(value), f(-10, -20).
	 */
	public void scaleAroundPivot(float value, long pivot) {
		hu canvas = ((eb) this.delegate).v();
		// The cast to int after the signed shift keeps exactly the high word's bits; the mask
		// isolates the low word.
		float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
		float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
		canvas.f(pivotX, pivotY);
		canvas.b(value);
		canvas.f(-pivotX, -pivotY);
	}

	/**
	 * Same sandwich as `scaleAroundPivot`, with `a(x, y)` applied between the shift to the pivot
	 * and the shift back.
	 */
	public void transformAroundPivot(float x, float y, long pivot) {
		hu canvas = ((eb) this.delegate).v();
		float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
		float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
		canvas.f(pivotX, pivotY);
		canvas.a(x, y);
		canvas.f(-pivotX, -pivotY);
	}

	/**
	 * Uses the same `f` call that the pivot methods use to move to and from the pivot.
	 */
	public void translate(float left, float top) {
		((eb) this.delegate).v().f(left, top);
	}

	/**
	 * This and the other image-reader overrides forward unchanged to the `z6` in `delegate`; only
	 * `c` and `m` post-process, wrapping each image through `wrapImage`.
	 */
	@Override
	public int a() {
		return ((z6) this.delegate).a();
	}

	@Override
	public int b() {
		return ((z6) this.delegate).b();
	}

	@Override
	public lx0 c() {
		return wrapImage(((z6) this.delegate).c());
	}

	@Override
	public void close() {
		((z6) this.delegate).close();
	}

	/**
	 * Finds the platform profile for the range via `ie0.a(dynamicRange, profiles)`. If found,
	 * returns the ranges that may share a capture request with it, converted by `toDynamicRanges`.
	 * If not, the range and message go to `wy1.l`.
	 */
	@Override
	public Set d(he0 dynamicRange) {
		LinkedHashMap profileMap = ie0.a;
		DynamicRangeProfiles profiles = (DynamicRangeProfiles) this.delegate;
		Long profile = ie0.a(dynamicRange, profiles);
		if (profile != null) {
			Set<Long> constraints = profiles.getProfileCaptureRequestConstraints(profile);
			return toDynamicRanges(constraints);
		}
		wy1.l(dynamicRange, "DynamicRange is not supported: ");
		return null;
	}

	@Override
	public int e() {
		return ((z6) this.delegate).e();
	}

	@Override
	public void f() {
		((z6) this.delegate).f();
	}

	/**
	 * Registers a `st` wrapper with the reader instead of the listener itself; the wrapper carries
	 * this bridge in `T` and the caller's listener in `U`.
	 */
	@Override
	public void g(nx0 listener, Executor executor) {
		z6 reader = (z6) this.delegate;
		st wrapper = new st((byte) 6);
		wrapper.T = this;
		wrapper.U = listener;
		VarHandle.storeStoreFence();
		reader.g(wrapper, executor);
	}

	@Override
	public gj0 get(int index) {
		return (kj0) this.delegate;
	}

	@Override
	public Surface getSurface() {
		return ((z6) this.delegate).getSurface();
	}

	@Override
	public void h() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	@Override
	public DynamicRangeProfiles i() {
		return (DynamicRangeProfiles) this.delegate;
	}

	/**
	 * Codes 6, 7 and 8 log at error level with `data` cast to Throwable, so for those codes `data`
	 * must be a Throwable or null or the cast throws. Every other code, including 9 and unknown
	 * values that map to an empty message, logs at debug. Example: code 7 logs
	 * "RESULT_IO_EXCEPTION" with `data` as its stack trace. The code is stored on the receiver in
	 * every case.
	 */
	@Override
	public void j(int code, Object data) {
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
		if (code != 6 && code != 7 && code != 8) {
			Log.d("ProfileInstaller", message);
		} else {
			Log.e("ProfileInstaller", message, (Throwable) data);
		}
		((ProfileInstallReceiver) this.delegate).setResultCode(code);
	}

	/**
	 * Same conversion as `d`, applied to every profile the platform reports as supported; no
	 * profiles gives the shared empty set.
	 */
	@Override
	public Set k() {
		Set<Long> supportedProfiles = ((DynamicRangeProfiles) this.delegate).getSupportedProfiles();
		return toDynamicRanges(supportedProfiles);
	}

	@Override
	public int l() {
		return ((z6) this.delegate).l();
	}

	@Override
	public lx0 m() {
		return wrapImage(((z6) this.delegate).m());
	}

	/**
	 * A non-null contribution is appended to the list in `delegate`. Null is never added; the
	 * message goes to `lb.g` instead.
	 */
	public void addContribution(Object contribution) {
		ArrayList contributions = (ArrayList) this.delegate;
		if (contribution != null) {
			contributions.add(contribution);
			return;
		}
		lb.g("Set contributions cannot be null");
	}

	/**
	 * `maximumVelocity` packs two floats read by `j13.c` and `j13.d`. The negated `> 0` tests also
	 * catch NaN, so NaN, zero or negative components are reported to `mz0.b`. The first component
	 * is passed to the `l13` in `T` and the second to the one in `U`, and the two results are
	 * packed again through `uc2.b`.
	 */
	public long clampVelocity(long maximumVelocity) {
		re1 tracker = (re1) this.delegate;
		if (!(j13.c(maximumVelocity) > 0.0F) || !(j13.d(maximumVelocity) > 0.0F)) {
			mz0.b("maximumVelocity should be a positive value. You specified=".concat(j13.h(maximumVelocity)));
		}
		return uc2.b(((l13) tracker.T).c(j13.c(maximumVelocity)), ((l13) tracker.U).c(j13.d(maximumVelocity)));
	}

	/** The matrix's bits as its rows' 32-bit words one after another (bit x of a row in word x / 32, bit x % 32). */
	static int[] rowWords(BitMatrix bits) {
		int rowSize = bits.getRowSize();
		int[] words = new int[rowSize * bits.getHeight()];
		for (int y = 0; y < bits.getHeight(); y++) {
			// Passing null makes `getRow` allocate a fresh row whose word array has `rowSize`
			// words. That is the stride used for `words`; for example, width 45 gives rowSize 2,
			// so row y fills words 2y and 2y+1.
			System.arraycopy(bits.getRow(y, null).getBitArray(), 0, words, y * rowSize, rowSize);
		}
		return words;
	}

	/**
	 * Turns the binary image into a square module grid, hands it to `decoder.decodeMatrix` and
	 * packs the outcome into an `am2` with optional metadata. The PURE_BARCODE hint selects direct
	 * sampling; otherwise finder patterns are located and sampled through a perspective transform.
	 * Detection failures raise NotFoundException or FormatException, which leave through
	 * `sneakyThrow` unchecked.
	 */
	public am2 decode(bq image, Map hints) {
		try {
			SecureTokenCodec decoder = (SecureTokenCodec) this.delegate;
			boolean pureBarcode = hints.containsKey(DecodeHintType.PURE_BARCODE);
			a80 decoderResult;
			ResultPoint[] points;
			if (pureBarcode) {
				// The symbol is upright and fills the image, so its grid is sampled directly.
				BitMatrix bits = image.m();
				int[] words = rowWords(bits);
				int width = bits.getWidth();
				int rowSize = bits.getRowSize();
				// The first non-zero word holds the first black pixel in row-major order, which is
				// the top-left corner.
				int first = 0;
				while (first < words.length && words[first] == 0) {
					first++;
				}
				int[] topLeft;
				if (first == words.length) {
					topLeft = null;
				} else {
					// Converts the word index back to coordinates: the row is index / rowSize and
					// the word's first column is (index % rowSize) * 32.
					int y = first / rowSize;
					int x = first % rowSize * 32;
					int word = words[first];
					int bit;
					// Finds the lowest set bit. Shifting left by 31 - bit keeps only bits 0..bit,
					// so the first non-zero result marks it. Example: word 8 fails at bits 0 to 2
					// and stops at 3. The word is non-zero, so the loop ends.
					for (bit = 0; word << 31 - bit == 0; bit++) {
					}
					topLeft = new int[]{x + bit, y};
				}
				int last;
				// Scans from the end for the last black pixel, which is the bottom-right corner.
				for (last = words.length - 1; last >= 0 && words[last] == 0; last--) {
				}
				int[] bottomRight;
				if (last < 0) {
					bottomRight = null;
				} else {
					int y = last / rowSize;
					int x = last % rowSize * 32;
					int word = words[last];
					int bit;
					// Finds the highest set bit: `word >>> bit` first becomes non-zero at the top
					// set bit. Example: word 8 stops at bit 3.
					for (bit = 31; word >>> bit == 0; bit--) {
					}
					bottomRight = new int[]{x + bit, y};
				}
				// Both corners are null together, which happens when the image has no black pixel.
				if (topLeft == null || bottomRight == null) {
					throw NotFoundException.getNotFoundInstance();
				}
				int height = bits.getHeight();
				int x = topLeft[0];
				int y = topLeft[1];
				boolean inBlack = true;
				int transitions = 0;
				// Walk the diagonal across the finder pattern to measure the module size.
				for (; x < width && y < height; x++, y++) {
					if (inBlack != bits.get(x, y)) {
						transitions++;
						if (transitions == 5) {
							break;
						}
						inBlack ^= true;
					}
				}
				// Reaching an image edge before the fifth change means no finder pattern sits at
				// the corner.
				if (x == width || y == height) {
					throw NotFoundException.getNotFoundInstance();
				}
				int left = topLeft[0];
				float moduleSize = (x - left) / 7.0F;
				int top = topLeft[1];
				int bottom = bottomRight[1];
				int right = bottomRight[0];
				if (left >= right || top >= bottom) {
					throw NotFoundException.getNotFoundInstance();
				}
				// If the box is not square, the width is forced to equal the height; a right edge
				// pushed outside the image fails.
				int span = bottom - top;
				if (span != right - left) {
					right = left + span;
					if (right >= width) {
						throw NotFoundException.getNotFoundInstance();
					}
				}
				// Module counts are rounded spans divided by the module size. Example: left 10,
				// right 93, size 4 gives round(84 / 4) = 21.
				int matrixWidth = Math.round((right - left + 1) / moduleSize);
				int matrixHeight = Math.round((span + 1) / moduleSize);
				if (matrixWidth <= 0 || matrixHeight <= 0) {
					throw NotFoundException.getNotFoundInstance();
				}
				if (matrixHeight != matrixWidth) {
					throw NotFoundException.getNotFoundInstance();
				}
				// Half a module moves each sample from a module's edge to its centre.
				int nudge = (int) (moduleSize / 2.0F);
				int sampleTop = top + nudge;
				int sampleLeft = left + nudge;
				// If the last column's sample would land past `right`, the grid shifts left by the
				// overshoot, but never by more than half a module. Example: size 4, width 21, left
				// 10 gives 80 + 12 - 93 = -1, so no shift.
				int tooFarRight = (int) ((matrixWidth - 1) * moduleSize) + sampleLeft - right;
				if (tooFarRight > 0) {
					if (tooFarRight > nudge) {
						throw NotFoundException.getNotFoundInstance();
					}
					sampleLeft -= tooFarRight;
				}
				// Same correction applied vertically against `bottom`.
				int tooFarDown = (int) ((matrixHeight - 1) * moduleSize) + sampleTop - bottom;
				if (tooFarDown > 0) {
					if (tooFarDown > nudge) {
						throw NotFoundException.getNotFoundInstance();
					}
					sampleTop -= tooFarDown;
				}
				BitMatrix sampled = new BitMatrix(matrixWidth, matrixHeight);
				for (int row = 0; row < matrixHeight; row++) {
					int sampleY = (int) (row * moduleSize) + sampleTop;
					for (int column = 0; column < matrixWidth; column++) {
						if (bits.get((int) (column * moduleSize) + sampleLeft, sampleY)) {
							sampled.set(column, row);
						}
					}
				}
				decoderResult = decoder.decodeMatrix(sampled, hints);
				points = EMPTY_RESULT_POINTS;
			} else {
				// Locate the three finder patterns, then sample the grid through a perspective transform.
				BitMatrix bits = image.m();
				int height = bits.getHeight();
				// This second codec instance wraps the image; it later measures module sizes and
				// searches for the alignment pattern.
				SecureTokenCodec detector = new SecureTokenCodec((byte) 9);
				detector.payload = bits;
				VarHandle.storeStoreFence();
				if (hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) != null) {
					lb.k();
					return null;
				}
				// Finder state: the image, a shared list of candidate centres (the local
				// `possibleCenters` aliases it) and five run counters.
				ti0 finder = new ti0();
				finder.b = bits;
				ArrayList possibleCenters = new ArrayList<>();
				finder.c = possibleCenters;
				finder.d = new int[5];
				VarHandle.storeStoreFence();
				boolean tryHarder = hints.containsKey(DecodeHintType.TRY_HARDER);
				int width = bits.getWidth();
				// Rows are skipped in steps of 3 per 388 pixels of height, at least 3, and
				// TRY_HARDER forces 3. Example: height 1000 gives 7, and height 300 gives 2, which
				// is raised to 3.
				int rowStep = height * 3 / 388;
				if (rowStep < 3 || tryHarder) {
					rowStep = 3;
				}
				// Counters for the five runs: even states count black pixels and odd states count
				// white.
				int[] stateCount = new int[5];
				int state = 0;
				int row = rowStep - 1;
				boolean done = false;
				while (row < height && !done) {
					Arrays.fill(stateCount, 0);
					for (int column = 0; column < width; column++) {
						// A black pixel after a white run opens the next black state.
						if (bits.get(column, row)) {
							if ((state & 1) == 1) {
								state++;
							}
							stateCount[state]++;
						} else if ((state & 1) == 0) {
							if (state == 4) {
								if (ti0.e(stateCount)) {
									if (finder.f(stateCount, row, column)) {
										// Once `finder.a` is set, `finder.g()` decides whether
										// enough has been found to stop scanning.
										if (finder.a) {
											done = finder.g();
										} else {
											int rowSkip;
											// With two candidates seen at least twice, sets
											// `finder.a` and computes half the gap between their
											// |dx| and |dy| as rows to skip. Example: centres
											// (100, 100) and (300, 110) give (200 - 10) / 2 = 95.
											findRowSkip: {
												if (possibleCenters.size() <= 1) {
													rowSkip = 0;
												} else {
													int size = possibleCenters.size();
													ri0 firstConfirmed = null;
													int index = 0;
													while (index < size) {
														Object item = possibleCenters.get(index);
														index++;
														ri0 center = (ri0) item;
														if (center.d >= 2) {
															if (firstConfirmed != null) {
																finder.a = true;
																rowSkip = (int) (Math.abs(firstConfirmed.a - center.a) - Math.abs(firstConfirmed.b - center.b))
																		/ 2;
																break findRowSkip;
															}
															firstConfirmed = center;
														}
													}
													rowSkip = 0;
												}
											}
											int centerCount = stateCount[2];
											// Skips ahead only when the jump exceeds the centre
											// run, minus 2 more rows; setting `column` to the last
											// column ends the current row. Example: skip 95 with
											// centre run 9 advances 84 rows.
											if (rowSkip > centerCount) {
												row += rowSkip - centerCount - 2;
												column = width - 1;
											}
										}
										// After an accepted candidate the counters restart so the
										// scan continues right after it, and later rows step by 2.
										Arrays.fill(stateCount, 0);
										state = 0;
										rowStep = 2;
										continue;
									}
									// Not a finder pattern: the last black and white runs become
									// the first two of a new candidate, and the current white
									// pixel is counted in state 3.
									stateCount[0] = stateCount[2];
									stateCount[1] = stateCount[3];
									stateCount[2] = stateCount[4];
									stateCount[3] = 1;
									stateCount[4] = 0;
								} else {
									stateCount[0] = stateCount[2];
									stateCount[1] = stateCount[3];
									stateCount[2] = stateCount[4];
									stateCount[3] = 1;
									stateCount[4] = 0;
								}
								state = 3;
							} else {
								state++;
								stateCount[state]++;
							}
						} else {
							stateCount[state]++;
						}
					}
					// A pattern ending at the right edge is tested too; an accepted one sets the
					// next row step to its first run length.
					if (ti0.e(stateCount) && finder.f(stateCount, row, width)) {
						rowStep = stateCount[0];
						if (finder.a) {
							done = finder.g();
						}
					}
					row += rowStep;
					state = 0;
				}
				// Fewer than three candidates cannot form a symbol.
				if (possibleCenters.size() < 3) {
					throw NotFoundException.getNotFoundInstance();
				}
				// Candidates seen only once are dropped as noise.
				Iterator iterator = possibleCenters.iterator();
				while (iterator.hasNext()) {
					if (((ri0) iterator.next()).d < 2) {
						iterator.remove();
					}
				}
				Collections.sort(possibleCenters, ti0.e);
				ri0[] best = new ri0[3];
				int first = 0;
				double distortion = Double.MAX_VALUE;
				// Tries every triple; a third centre whose module size exceeds 1.4 times the first
				// one's is skipped.
				while (first < possibleCenters.size() - 2) {
					ri0 fpi = (ri0) possibleCenters.get(first);
					float minModuleSize = fpi.c;
					first++;
					int second = first;
					while (second < possibleCenters.size() - 1) {
						ri0 fpj = (ri0) possibleCenters.get(second);
						double ij = ti0.k(fpi, fpj);
						second++;
						for (int third = second; third < possibleCenters.size(); third++) {
							ri0 fpk = (ri0) possibleCenters.get(third);
							if (!(fpk.c > 1.4F * minModuleSize)) {
								// Order the three squared distances so that largest >= middle >= smallest.
								double largest = ti0.k(fpj, fpk);
								double middle = ti0.k(fpi, fpk);
								double smallest;
								if (ij < largest) {
									if (largest > middle) {
										if (!(ij < middle)) {
											smallest = middle;
											middle = ij;
										} else {
											smallest = ij;
										}
									} else {
										double temp = middle;
										middle = largest;
										largest = temp;
										smallest = ij;
									}
								} else if (largest < middle) {
									if (ij < middle) {
										smallest = largest;
										largest = middle;
										middle = ij;
									} else {
										smallest = largest;
										largest = ij;
									}
								} else {
									smallest = middle;
									middle = largest;
									largest = ij;
								}
								// A right isosceles triangle has squared sides a, a, 2a, which
								// gives 0 + 0 = 0; the lowest score wins. Example: sides 100, 100,
								// 200 score 0, while 100, 120, 200 score 0 + 40 = 40.
								double score = Math.abs(largest - smallest * 2.0) + Math.abs(largest - middle * 2.0);
								if (score < distortion) {
									best[0] = fpi;
									best[1] = fpj;
									best[2] = fpk;
									distortion = score;
								}
							}
						}
					}
				}
				// No triple scored, which happens when fewer than three candidates survived the
				// filtering.
				if (distortion == Double.MAX_VALUE) {
					throw NotFoundException.getNotFoundInstance();
				}
				float zeroOne = ResultPoint.distance(best[0], best[1]);
				float oneTwo = ResultPoint.distance(best[1], best[2]);
				float zeroTwo = ResultPoint.distance(best[0], best[2]);
				ri0 topLeft;
				ri0 bottomLeft;
				ri0 topRight;
				// The top-left centre is the vertex opposite the longest side.
				if (oneTwo >= zeroOne && oneTwo >= zeroTwo) {
					topLeft = best[0];
					bottomLeft = best[1];
					topRight = best[2];
				} else if (zeroTwo >= oneTwo && zeroTwo >= zeroOne) {
					topLeft = best[1];
					bottomLeft = best[0];
					topRight = best[2];
				} else {
					topLeft = best[2];
					bottomLeft = best[0];
					topRight = best[1];
				}
				// The sign of the cross product gives the winding. A negative value swaps
				// top-right and bottom-left so the three always run in the same rotational order.
				float topLeftX = topLeft.a;
				float topLeftY = topLeft.b;
				float dx = topRight.a - topLeftX;
				float cross = (bottomLeft.b - topLeftY) * dx;
				float dy = topRight.b - topLeftY;
				if (cross - (bottomLeft.a - topLeftX) * dy < 0.0F) {
					ri0 swap = topRight;
					topRight = bottomLeft;
					bottomLeft = swap;
				}
				best[0] = bottomLeft;
				best[1] = topLeft;
				best[2] = topRight;
				float moduleSizeRight = detector.measureAlignmentDistance(topLeft, topRight);
				float cornerX = topLeft.a;
				float topRightY = topRight.b;
				float topRightX = topRight.a;
				float moduleSizeDown = detector.measureAlignmentDistance(topLeft, bottomLeft);
				float bottomLeftY = bottomLeft.b;
				float bottomLeftX = bottomLeft.a;
				// Averages the two measured module sizes; under one pixel per module cannot be
				// sampled.
				float moduleSize = (moduleSizeDown + moduleSizeRight) / 2.0F;
				if (moduleSize < 1.0F) {
					throw NotFoundException.getNotFoundInstance();
				}
				float tltr = ResultPoint.distance(topLeft, topRight) / moduleSize;
				// Adds ±0.5 before truncating, which rounds half away from zero.
				int tltrDimension = (int) (tltr + (tltr < 0.0F ? -0.5F : 0.5F));
				float tlbl = ResultPoint.distance(topLeft, bottomLeft) / moduleSize;
				int averageDimension = ((int) (tlbl + (!(tlbl < 0.0F) ? 0.5F : -0.5F)) + tltrDimension) / 2;
				// Adds the 7 modules around the two finder centres, then snaps to the nearest
				// value that is 1 mod 4; remainder 3 is ambiguous and fails. Example: average 14
				// gives 21, 13 gives 20 then 21, 15 gives 22 then 21, and 16 gives 23, which
				// fails.
				int dimension = averageDimension + 7;
				int remainder = dimension & 3;
				if (remainder != 0) {
					if (remainder != 2) {
						if (remainder == 3) {
							throw NotFoundException.getNotFoundInstance();
						}
					} else {
						dimension = averageDimension + 6;
					}
				} else {
					dimension = averageDimension + 8;
				}
				if (dimension % 4 != 1) {
					throw FormatException.getFormatInstance();
				}
				Version version;
				try {
					// Side length is 17 + 4 × version, so 21 maps to version 1 and 25 to version
					// 2; unknown numbers become FormatException.
					version = Version.getVersionForNumber((dimension - 17) / 4);
				} catch (IllegalArgumentException invalidVersion) {
					throw FormatException.getFormatInstance();
				}
				// Equals dimension - 7, the module distance between finder centres; for example 18
				// for version 2.
				int modulesBetweenCenters = version.getVersionNumber() * 4 + 10;
				i3 alignment;
				findAlignment: {
					if (version.getAlignmentPatternCenters().length > 0) {
						// The alignment centre lies 3 modules in from the far corner, so the
						// completed parallelogram corner is pulled back by that fraction. Example:
						// version 2 uses 1 - 3/18 ≈ 0.833.
						float correction = 1.0F - 3.0F / modulesBetweenCenters;
						int estimatedX = (int) ((topRightX - cornerX + bottomLeftX - cornerX) * correction + cornerX);
						int estimatedY = (int) ((topRightY - topLeftY + bottomLeftY - topLeftY) * correction + topLeftY);
						int allowance = 4;
						// The search window doubles (4, 8, 16) after each miss; three misses, or a
						// version without alignment patterns, leave `alignment` null.
						while (allowance <= 16) {
							float allowanceFactor = allowance;
							try {
								alignment = detector.findAlignmentPattern(moduleSize, estimatedX, estimatedY, allowanceFactor);
								break findAlignment;
							} catch (NotFoundException notFound) {
								allowance <<= 1;
							}
						}
					}
					alignment = null;
				}
				// Finder centres sit 3.5 modules from the symbol edge, so the far centres are at
				// dimension - 3.5. The alignment centre is 3 modules further in; without one, the
				// fourth corner is topRight + bottomLeft - topLeft.
				float dimMinusThree = dimension - 3.5F;
				float bottomRightX;
				float bottomRightY;
				float sourceBottomRight;
				if (alignment != null) {
					bottomRightX = alignment.a;
					bottomRightY = alignment.b;
					sourceBottomRight = dimMinusThree - 3.0F;
				} else {
					bottomRightX = topRightX - cornerX + bottomLeftX;
					bottomRightY = topRightY - topLeftY + bottomLeftY;
					sourceBottomRight = dimMinusThree;
				}
				float tlX = topLeft.a;
				float tlY = topLeft.b;
				float trX = topRight.a;
				float trY = topRight.b;
				float blX = bottomLeft.a;
				float blY = bottomLeft.b;
				// Grid-to-image transform: image quadrilateral times the adjoint of the grid quadrilateral.
				su1 toSource = su1.a(3.5F, 3.5F, dimMinusThree, 3.5F, sourceBottomRight, sourceBottomRight, 3.5F, dimMinusThree);
				float s11 = toSource.a;
				float s12 = toSource.b;
				float s13 = toSource.c;
				float s21 = toSource.d;
				float s22 = toSource.e;
				float s23 = toSource.f;
				float s31 = toSource.g;
				float s32 = toSource.h;
				float s33 = toSource.i;
				// Adjugate of the grid matrix. It equals the inverse times the determinant, and
				// that scale cancels in the homogeneous division, so no determinant is needed.
				float adj11 = s22 * s33 - s23 * s32;
				float adj12 = s23 * s31 - s21 * s33;
				float adj13 = s21 * s32 - s22 * s31;
				float adj21 = s13 * s32 - s12 * s33;
				float adj22 = s33 * s11 - s13 * s31;
				float adj23 = s31 * s12 - s32 * s11;
				float adj31 = s12 * s23 - s13 * s22;
				float adj32 = s13 * s21 - s23 * s11;
				float adj33 = s11 * s22 - s12 * s21;
				su1 toImage = su1.a(tlX, tlY, trX, trY, bottomRightX, bottomRightY, blX, blY);
				float m11 = toImage.g * adj31 + (toImage.d * adj21 + toImage.a * adj11);
				float m12 = toImage.g * adj32 + (toImage.d * adj22 + toImage.a * adj12);
				float m13 = toImage.g * adj33 + (toImage.d * adj23 + toImage.a * adj13);
				float m21 = toImage.h * adj31 + (toImage.e * adj21 + toImage.b * adj11);
				float m22 = toImage.h * adj32 + (toImage.e * adj22 + toImage.b * adj12);
				float m23 = toImage.h * adj33 + (toImage.e * adj23 + toImage.b * adj13);
				float m31 = adj31 * toImage.i + (adj21 * toImage.f + adj11 * toImage.c);
				float m32 = adj32 * toImage.i + (adj22 * toImage.f + adj12 * toImage.c);
				float m33 = toImage.i * adj33 + (toImage.f * adj23 + toImage.c * adj13);
				if (dimension <= 0 || dimension <= 0) {
					throw NotFoundException.getNotFoundInstance();
				}
				BitMatrix sampled = new BitMatrix(dimension, dimension);
				int pointCount = dimension * 2;
				float[] coords = new float[pointCount];
				for (int y = 0; y < dimension; y++) {
					float rowCenter = y + 0.5F;
					// Each module is sampled at its centre, column + 0.5 and row + 0.5, in grid
					// coordinates.
					for (int index = 0; index < pointCount; index += 2) {
						coords[index] = index / 2 + 0.5F;
						coords[index + 1] = rowCenter;
					}
					int maxOffset = pointCount - 1;
					for (int index = 0; index < maxOffset; index += 2) {
						float sourceX = coords[index];
						int yIndex = index + 1;
						float sourceY = coords[yIndex];
						// Homogeneous division projects each grid centre into image pixels.
						float denominator = m32 * sourceY + m31 * sourceX + m33;
						coords[index] = (m12 * sourceY + m11 * sourceX + m13) / denominator;
						coords[yIndex] = (sourceY * m22 + sourceX * m21 + m23) / denominator;
					}
					// Pull points that fall one pixel outside the image back onto its edge.
					boolean nudged = true;
					// Checks only the leading run: it continues while points needed clamping and
					// stops at the first point lying fully inside. Any point more than one pixel
					// outside fails.
					for (int offset = 0; offset < maxOffset && nudged; offset += 2) {
						int px = (int) coords[offset];
						int pyIndex = offset + 1;
						int py = (int) coords[pyIndex];
						if (px < -1 || px > width || py < -1 || py > height) {
							throw NotFoundException.getNotFoundInstance();
						}
						if (px == -1) {
							coords[offset] = 0.0F;
							nudged = true;
						} else if (px != width) {
							nudged = false;
						} else {
							coords[offset] = width - 1;
							nudged = true;
						}
						if (py == -1) {
							coords[pyIndex] = 0.0F;
						} else {
							if (py != height) {
								continue;
							}
							coords[pyIndex] = height - 1;
						}
						nudged = true;
					}
					boolean nudgedBack = true;
					// The same clamp runs from the last point backwards, covering the trailing end
					// of the row.
					for (int offset = pointCount - 2; offset >= 0 && nudgedBack; offset -= 2) {
						int px = (int) coords[offset];
						int pyIndex = offset + 1;
						int py = (int) coords[pyIndex];
						if (px < -1 || px > width || py < -1 || py > height) {
							throw NotFoundException.getNotFoundInstance();
						}
						if (px == -1) {
							coords[offset] = 0.0F;
							nudgedBack = true;
						} else if (px != width) {
							nudgedBack = false;
						} else {
							coords[offset] = width - 1;
							nudgedBack = true;
						}
						if (py == -1) {
							coords[pyIndex] = 0.0F;
						} else {
							if (py != height) {
								continue;
							}
							coords[pyIndex] = height - 1;
						}
						nudgedBack = true;
					}
					for (int offset = 0; offset < pointCount; offset += 2) {
						try {
							if (bits.get((int) coords[offset], (int) coords[offset + 1])) {
								sampled.set(offset / 2, y);
							}
						} catch (ArrayIndexOutOfBoundsException outside) {
							throw NotFoundException.getNotFoundInstance();
						}
					}
				}
				points = alignment == null ? new ResultPoint[]{bottomLeft, topLeft, topRight} : new ResultPoint[]{bottomLeft, topLeft, topRight, alignment};
				decoderResult = decoder.decodeMatrix(sampled, hints);
			}
			int parity = decoderResult.f;
			d12 metadata = decoderResult.e;
			// When the decoder's metadata flag `a` is set, the first and third points swap. The
			// length check leaves the empty pure-barcode array alone.
			if (metadata != null && metadata.a && points.length >= 3) {
				ResultPoint swap = points[0];
				points[0] = points[2];
				points[2] = swap;
			}
			String text = decoderResult.a;
			System.currentTimeMillis();
			am2 result = new am2((byte) 19);
			result.T = text;
			result.U = null;
			VarHandle.storeStoreFence();
			ArrayList byteSegments = decoderResult.b;
			if (byteSegments != null) {
				result.A(n42.BYTE_SEGMENTS, byteSegments);
			}
			String ecLevel = decoderResult.c;
			if (ecLevel != null) {
				result.A(n42.ERROR_CORRECTION_LEVEL, ecLevel);
			}
			// The structured-append pair is attached only when parity and sequence are both
			// non-negative; byte segments and EC level only when present.
			if (parity >= 0) {
				int sequence = decoderResult.g;
				if (sequence >= 0) {
					result.A(n42.STRUCTURED_APPEND_SEQUENCE, sequence);
					result.A(n42.STRUCTURED_APPEND_PARITY, parity);
				}
			}
			result.A(n42.ERRORS_CORRECTED, decoderResult.d);
			// Symbology identifier "]Q" plus the decoder's `h`; for example, `h` of 1 gives "]Q1".
			String symbologyId = "]Q" + decoderResult.h;
			result.A(n42.SYMBOLOGY_IDENTIFIER, symbologyId);
			return result;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * When `loader.b()` is 1, returns an already-true state at once. Otherwise it returns a state
	 * starting false, with a callback holding that state and this bridge.
	 */
	public State acquireInitialized() {
		ze0 loader = ze0.a();
		if (loader.b() == 1) {
			return new zx0(true);
		}
		ps1 loaded = ex1.n(Boolean.FALSE);
		m80 callback = new m80();
		callback.a = loaded;
		callback.b = this;
		VarHandle.storeStoreFence();
		((ReadWriteLock) loader.a).writeLock().lock();
		try {
			if (loader.c != 1 && loader.c != 2) {
				loader.b.add(callback);
			} else {
				Handler handler = loader.d;
				byte loadState = loader.c;
				List callbacks = Arrays.asList(new m80[]{callback});
				handler.post(new xe0(callbacks, loadState, null));
			}
		} finally {
			((ReadWriteLock) loader.a).writeLock().unlock();
		}
		return loaded;
	}

	// Shrinks the draw size by the insets and moves the origin to the top-left inset.
	public void setBoundsSize(float left, float top, float right, float bottom) {
		eb drawContext = (eb) this.delegate;
		hu canvas = drawContext.v();
		// Sizes pack width in the high 32 bits and height in the low 32 bits. Example: 100×50 with
		// insets 10, 5, 20, 15 becomes 70×30, and the origin moves by (10, 5).
		float width = Float.intBitsToFloat((int) (drawContext.D() >> 32)) - (right + left);
		float height = Float.intBitsToFloat((int) (drawContext.D() & 0xffffffffL)) - (bottom + top);
		long size = Float.floatToRawIntBits(height) & 0xffffffffL | (long) Float.floatToRawIntBits(width) << 32;
		// The negated tests also catch NaN; a negative or NaN result goes to `lz0.a`.
		if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F)
				|| !(Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F)) {
			lz0.a("Width and height must be greater than or equal to zero");
		}
		drawContext.Q(size);
		canvas.f(left, top);
	}

	@Override
	public void t(Throwable error) {
		try {
			switch (this.kind) {
				case 14:
					((lx0) this.delegate).close();
					return;
				default: {
					os provider = (os) this.delegate;
					t shutdownTask = new t((byte) 23);
					shutdownTask.T = provider;
					VarHandle.storeStoreFence();
					// The task runs inline when `tw1.h()` is true. Otherwise it is posted to the
					// main Looper and this thread blocks for up to 30 seconds on the latch.
					if (tw1.h()) {
						shutdownTask.run();
					} else {
						CountDownLatch latch = new CountDownLatch(1);
						Handler handler = new Handler(Looper.getMainLooper());
						xs2 runner = new xs2((byte) 2);
						runner.T = shutdownTask;
						runner.U = latch;
						VarHandle.storeStoreFence();
						// Handler.post returns false when the message could not be queued; that
						// result goes to `uc2.h` with the message.
						uc2.h("Unable to post to main thread", handler.post(runner));
						try {
							if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
								throw new IllegalStateException("Timeout to wait main thread execution");
							}
						} catch (InterruptedException interrupted) {
							// An interrupt while waiting is wrapped in `b00`.
							throw new b00(interrupted);
						}
					}
					tt cameraX = (tt) provider.d;
					ListenableFuture shutdownFuture;
					if (cameraX != null) {
						tr config = cameraX.n;
						CopyOnWriteArrayList listeners = config.n;
						p filter = new p((byte) 15);
						filter.T = provider;
						VarHandle.storeStoreFence();
						// Listeners matching a filter tied to this provider are removed before the
						// state change.
						my.W(listeners, filter);
						tt current = (tt) provider.d;
						Object lock = current.b;
						synchronized (lock) {
							current.e.removeCallbacksAndMessages("retry_token");
							// State index 0 is marked 5 and gets the ready future `xx0.U`. Index 1
							// refuses with IllegalStateException. Indexes 2 and 3 are marked 5 and
							// get a new future from `k2.L`. Any other index returns the existing
							// `q`.
							int stateIndex = xo.B(current.p);
							if (stateIndex != 0) {
								if (stateIndex == 1) {
									throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
								}
								if (stateIndex == 2 || stateIndex == 3) {
									current.p = 5;
									tt.a(current.r);
									q2 shutdownResolver = new q2((byte) 2);
									shutdownResolver.T = current;
									VarHandle.storeStoreFence();
									current.q = k2.L(shutdownResolver);
								}
								shutdownFuture = current.q;
							} else {
								current.p = 5;
								shutdownFuture = xx0.U;
							}
						}
					} else {
						shutdownFuture = xx0.U;
					}
					// Cached provider state is cleared under `provider.a`, and `c` now holds the
					// shutdown future.
					synchronized (provider.a) {
						provider.b = null;
						provider.c = shutdownFuture;
						((HashMap) provider.g).clear();
						((HashSet) provider.h).clear();
					}
					provider.j(null, null);
					return;
				}
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public Typeface createTypeface(c42 font) {
		Context context = (Context) this.delegate;
		// False only for a null font, which makes the method return null.
		boolean isFont = font instanceof c42;
		Typeface typeface = null;
		if (isFont) {
			Typeface baseTypeface = ue1.K(font, context);
			List settings = font.c.a;
			ThreadLocal paints = gw2.a;
			if (baseTypeface != null) {
				// With no variation settings, the base typeface is returned unchanged.
				if (settings.isEmpty()) {
					typeface = baseTypeface;
				} else {
					// Each thread reuses one Paint. Its variation settings are reset before use so
					// settings from an earlier call cannot carry over.
					Paint paint = (Paint) paints.get();
					if (paint == null) {
						paint = new Paint();
						paints.set(paint);
					}
					paint.setFontVariationSettings(null);
					paint.setTypeface(baseTypeface);
					j21.c(context);
					int fontWeightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment;
					int weightAdjustment;
					// Integer.MAX_VALUE is Android's "undefined" font weight adjustment, treated
					// here as 0.
					if (fontWeightAdjustment == Integer.MAX_VALUE) {
						weightAdjustment = 0;
					} else {
						weightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment;
					}
					String variationSettings;
					if (weightAdjustment == 0) {
						pr1 formatter = new pr1((byte) 10);
						VarHandle.storeStoreFence();
						variationSettings = qc1.a(settings, null, formatter, 31);
					} else {
						// Fold the system font weight adjustment into the 'wght' axis.
						int size = settings.size();
						variationSettings = "";
						boolean hasWeight = false;
						for (int index = 0; index < size; index++) {
							om0 setting = (om0) settings.get(index);
							float value;
							if (k2.y(setting.a(), "wght")) {
								value = ww1.d(setting.b() + weightAdjustment, 1.0F, 1000.0F);
								hasWeight = true;
							} else {
								value = setting.b();
							}
							if (index != 0) {
								variationSettings = variationSettings + ",";
							}
							String tag = setting.a();
							variationSettings = variationSettings + "'" + tag + "' " + value;
						}
						// Without a 'wght' axis, one is appended from 400 plus the adjustment,
						// passed through the same bounds.
						if (!hasWeight) {
							float weight = ww1.d(weightAdjustment + 400.0F, 1.0F, 1000.0F);
							variationSettings = String.valueOf(!settings.isEmpty() ? variationSettings + "," : variationSettings) + "'wght' " + weight;
						}
					}
					paint.setFontVariationSettings(variationSettings);
					// The typeface is read back from the Paint after the settings are applied.
					typeface = paint.getTypeface();
				}
			}
		}
		return typeface;
	}

	public void removeListener(ln listener) {
		// Listeners whose `b` is set are left in place. Removal synchronises on the list itself,
		// which the owner uses as its lock.
		if (!listener.b) {
			mu owner = (mu) this.delegate;
			synchronized (owner.c) {
				owner.c.remove(listener);
			}
		}
	}

	@Override
	public void w(Object result) {
		switch (this.kind) {
			case 14: {
				Void ignored = (Void) result;
				return;
			}
			default: {
				Void ignored = (Void) result;
				return;
			}
		}
	}

	@Override
	public Object x(jm completer) {
		// `uc2.h` receives whether a completer is not yet attached. The completer is stored in
		// `T`, and the returned string only labels the chain.
		ro0 future = (ov) this.delegate;
		uc2.h("The result can only set once!", future.T == null);
		future.T = completer;
		return "FutureChain[" + future + "]";
	}

	/**
	 * For each pointer, pairs the current sample with its previous one, kept in `delegate` by id.
	 * A first sighting uses the current position and time as previous, with previousDown false. A
	 * known id supplies its stored time and down flag, and its position through
	 * `positionCalculator.C`.
	 */
	public z6 buildPointerEvent(bq events, b5 positionCalculator) {
		ce1 previousData = (ce1) this.delegate;
		ArrayList pointers = (ArrayList) events.T;
		int size = pointers.size();
		ce1 changes = new ce1(size);
		int count = pointers.size();
		for (int i = 0; i < count; i++) {
			hx1 pointer = (hx1) pointers.get(i);
			long id = pointer.a;
			long uptime = pointer.b;
			gx1 previous = (gx1) previousData.a(id);
			long previousTime;
			long previousPosition;
			boolean previousDown;
			if (previous == null) {
				previousPosition = pointer.d;
				previousTime = uptime;
				previousDown = false;
			} else {
				previousTime = previous.a;
				previousDown = previous.c;
				previousPosition = positionCalculator.C(previous.b);
			}
			long pointerId = pointer.a;
			changes.c(pointerId, new fx1(pointerId, pointer.b, pointer.d, pointer.e, pointer.f, previousTime, previousPosition,
					previousDown, pointer.g, pointer.i, pointer.j, pointer.k, pointer.l, pointer.m));
			boolean down = pointer.e;
			// A pressed pointer stores its uptime and position `c` for the next call. A release
			// deletes the entry, so the next sighting of that id counts as new.
			if (down) {
				long position = pointer.c;
				gx1 data = new gx1();
				data.a = uptime;
				data.b = position;
				data.c = down;
				VarHandle.storeStoreFence();
				previousData.c(id, data);
			} else {
				previousData.d(id);
			}
		}
		z6 event = new z6();
		event.T = changes;
		event.U = events;
		VarHandle.storeStoreFence();
		return event;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		// E is inferred as an unchecked type at each call site and the cast is erased, so the
		// original throwable propagates as is. The declared return type lets callers write `throw
		// sneakyThrow(...)`.
		throw (E) thrown;
	}
}
