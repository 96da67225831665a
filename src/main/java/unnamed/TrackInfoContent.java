/*
 * Renders one deck's track panel as a Compose column: a title row with channel indicators, an
 * artist row with tempo, key and an optional key menu, an optional status line, a waveform box
 * with marker overlays, and a time row with zoom buttons. invoke copies the fields into locals. It
 * works out the play position from the playhead, the loop parameters and any drag in progress, and
 * passes that position to the waveform and the time labels. Callbacks given to child composables
 * are kept in remembered slots and rebuilt only when the listener, channel or zoom level they
 * capture changes. Without a valid track it draws a placeholder row, a hint and an empty waveform.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Map;

/**
 * Acts as a two-argument function taking the Composer and the changed-flags integer. Fields are
 * read once at the top of invoke, so a field written during a call takes effect only on the next
 * call.
 */
public final class TrackInfoContent implements Function2 {
    /**
     * May be null. A null deck, a null track, or a track whose isValid returns false all lead to
     * the placeholder layout.
     */
    public DeckView deck;
    /**
     * Null selects the default placeholder texts. When set, it replaces the placeholder title, and
     * under a loaded track it is shown as a muted line.
     */
    public String statusText;
    public long textColor;
    /**
     * Looked up through LevelMath.key with this channel. In the loaded-track path get is called on
     * it, so it must be non-null there; a missing entry counts as zero.
     */
    public Map paramValues;
    /**
     * Must be non-null when a track is shown, since its ordinal is among the values that decide
     * when remembered callbacks are rebuilt.
     */
    public ChannelType channel;
    /**
     * Optional. When null, the key label is not clickable, the key menu is never composed, and no
     * seek callback is passed to the waveform gestures.
     */
    public TrackListener listener;
    /**
     * Optional waveform detail data; invoke decides whether to use it by checking it against the
     * current track and zoom level.
     */
    public WaveDetail audioPair;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        VerticalArrangement arrangement = Arrangements.START;
        DeckView deckView = deck;
        String status = statusText;
        long color = textColor;
        Map values = paramValues;
        ChannelType channelType = channel;
        TrackListener trackListener = listener;
        WaveDetail pair = audioPair;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        VerticalAlignment centerVertically = CacheKeys.CENTER_VERTICALLY;
        // shouldExecute is told whether the low two bits of changed differ from 2. When it returns
        // false, the else branch skips to the group end and the earlier output is kept; otherwise
        // the whole column is emitted again.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The outer column uses top arrangement and start alignment and holds every row,
            // spacer and box emitted below.
            ColumnPolicy columnMeasure = Columns.policy(Arrangements.TOP, CacheKeys.START, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            EmptyChainable modifier = EmptyChainable.INSTANCE;
            Chainable columnModifier = NodeChain.materialize(composer, modifier);
            // Every layout node in this method follows the same sequence. Start a reusable node,
            // then create it while the composer is inserting or reuse the existing one otherwise.
            // Next, apply the measure policy, locals, compound key hash and modifier through the
            // shared setters, emit the children, and finally call endNode.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactoryLambda constructor = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasure = CacheKeys.SET_POLICY;
            MathUtils.set(setMeasure, composer, columnMeasure);
            Function2 setLocals = CacheKeys.SET_LOCALS;
            MathUtils.set(setLocals, composer, locals);
            Integer hashValue = keyHash;
            Function2 setKeyHash = CacheKeys.SET_KEY_HASH;
            MathUtils.set(setKeyHash, composer, hashValue);
            MathUtils.finishKeyHash(composer);
            Function2 setModifier = CacheKeys.SET_MODIFIER;
            MathUtils.set(setModifier, composer, columnModifier);
            // The loaded-track and placeholder paths each open their own replace group with a
            // distinct key inside this outer group, so their slot contents stay apart when the
            // deck switches between having and lacking a track.
            composer.startReplaceGroup(446978588);
            DeckTrack settings;
            if (deckView != null) {
                settings = deckView.track;
            } else {
                settings = null;
            }
            // The labelled block lets the loaded-track path break out after drawing. The
            // placeholder code after it therefore runs only when settings is null or isValid
            // returns false.
            trackInfo: {
                if (settings != null) {
                    String keyName = settings.key;
                    Float bpm = settings.bpm;
                    int duration = settings.durationMs;
                    if (settings.isValid()) {
                        composer.startReplaceGroup(447377619);
                        composer.endReplaceGroup();
                        DeckPlayhead playhead = deckView.playhead;
                        boolean playing;
                        if (playhead != null && playhead.playing) {
                            playing = true;
                        } else {
                            playing = false;
                        }
                        // frameTime comes from a composable given the playing flag; the playhead
                        // position is read at that time.
                        long frameTime = DeckComponents.frameTime(playing, composer, 0);
                        // Values under parameter indices 88 and 89 for this channel are passed to
                        // loopRegion as loopStart and loopLength. An absent entry counts as 0.
                        Float loopStartValue = (Float) values.get(LevelMath.key(channelType, 88));
                        float seekFraction = 0.0F;
                        float loopStart;
                        if (loopStartValue != null) {
                            loopStart = loopStartValue;
                        } else {
                            loopStart = 0.0F;
                        }
                        Float loopLengthValue = (Float) values.get(LevelMath.key(channelType, 89));
                        float loopLength;
                        if (loopLengthValue != null) {
                            loopLength = loopLengthValue;
                        } else {
                            loopLength = 0.0F;
                        }
                        // Replaces position minus halfWindow when position is NaN, so a zoom
                        // window then starts at 0.
                        double fallbackPosition = 0.0;
                        double position;
                        // With no playhead the position is 0. Example of the final clamp: on a
                        // 200000 ms track, a raw position of 203500 becomes 200000 and -40 becomes
                        // 0.
                        if (playhead != null) {
                            double rawPosition = playhead.positionAt(frameTime);
                            Pair loop = UiMath.loopRegion(loopStart, loopLength, settings.bpm, settings.durationMs);
                            // Keep the position inside the active loop, then inside the track
                            position = MathUtils.clamp(loop != null
                                    ? UiMath.wrapIntoLoop(rawPosition, ((Number) loop.getFirst()).doubleValue(),
                                            ((Number) loop.getSecond()).doubleValue())
                                    : rawPosition, 0.0, duration);
                        } else {
                            position = 0.0;
                        }
                        // The title row puts the bold title, weighted to take the free width,
                        // before the channel indicators.
                        Style titleRow = Rows.policy(arrangement, centerVertically, composer, 48);
                        int titleHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
                        Chainable titleModifier = NodeChain.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        MathUtils.set(setMeasure, composer, titleRow);
                        MathUtils.set(setLocals, composer, titleLocals);
                        NodeUpdates.setKeyHash(titleHash, composer, setKeyHash, composer);
                        MathUtils.set(setModifier, composer, titleModifier);
                        String title = settings.title;
                        // An empty title is shown as Untitled. length is called on title, so
                        // settings.title must not be null here.
                        String shownTitle = title.length() == 0 ? "Untitled" : title;
                        long primary = Palette.primary;
                        long titleSize = TextSizes.sp(16);
                        FontWeights weight = FontWeights.BOLD;
                        Labels.text(shownTitle, RowWeights.of(1.0F), primary, titleSize, weight, null, 0L, null, 0L, 2,
                                false, 1, 0, null, composer, 1597440, 24960, 241576);
                        DeckComponents.channelIndicators(channelType, values, composer, 0);
                        composer.endNode();
                        // The artist row stays open until the key menu is handled, so the BPM
                        // label, key label and menu all become its children.
                        Style artistRow = Rows.policy(arrangement, centerVertically, composer, 48);
                        int artistHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap artistLocals = composer.getCurrentCompositionLocalMap();
                        Chainable artistModifier = NodeChain.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        MathUtils.set(setMeasure, composer, artistRow);
                        MathUtils.set(setLocals, composer, artistLocals);
                        NodeUpdates.setKeyHash(artistHash, composer, setKeyHash, composer);
                        MathUtils.set(setModifier, composer, artistModifier);
                        String artist = settings.artist;
                        long secondary = Palette.secondary;
                        long artistSize = TextSizes.sp(13);
                        Labels.text(artist, RowWeights.of(1.0F), secondary, artistSize, null, null, 0L, null, 0L, 2,
                                false, 1, 0, null, composer, 24576, 24960, 241640);
                        // The rate scales the displayed BPM. A playing playhead or a positive
                        // speed uses playhead.rate. Otherwise, including when there is no
                        // playhead, the rate is the channel's tempo offset plus 1, so an offset of
                        // 0.04 gives 1.04.
                        double rate;
                        if (playhead != null) {
                            float speed = playhead.rate;
                            if (playhead.playing || speed > 0.0F) {
                                rate = speed;
                            } else {
                                rate = LevelMath.tempoOffset(channelType, values) + 1.0;
                            }
                        } else {
                            rate = LevelMath.tempoOffset(channelType, values) + 1.0;
                        }
                        TypeFace numeric = TypeFaces.numeric;
                        // No BPM label is drawn when bpm is null. Example: bpm 128 at rate 1.05 is
                        // formatted with one decimal as 134.4 BPM.
                        if (bpm == null) {
                            composer.startReplaceGroup(-526807201);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-526807200);
                            Labels.text(String.format("%.1f BPM",
                                    Arrays.copyOf(new Object[]{Double.valueOf(bpm.floatValue() * rate)}, 1)), null,
                                    color, TextSizes.sp(13), null, numeric, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 24576, 0, 261994);
                            composer.endReplaceGroup();
                        }
                        // The key shift comes from parameter index 9. The int cast truncates
                        // toward zero, so 2.7 gives 2 and -1.5 gives -1; an absent entry gives 0.
                        Float keyShiftValue = (Float) values.get(LevelMath.key(channelType, 9));
                        int keyShift = (int) (keyShiftValue != null ? keyShiftValue.floatValue() : 0.0F);
                        // menuOpen is remembered across recompositions and starts as false, so the
                        // key menu's open state survives each redraw of this content.
                        Object menuSlot = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (menuSlot == empty) {
                            menuSlot = ExactValue.mutable(Boolean.FALSE);
                            composer.updateRememberedValue(menuSlot);
                        }
                        MutableValue menuOpen = (MutableValue) menuSlot;
                        FloatRange loopRange;
                        // The key label appears when there is a key name, a non-zero shift or a
                        // listener. The middle-dot separator comes before it only if the BPM label
                        // was drawn.
                        if (keyName.length() > 0 || keyShift != 0 || trackListener != null) {
                            composer.startReplaceGroup(-526456187);
                            if (bpm != null) {
                                composer.startReplaceGroup(-1402454781);
                                Labels.text(" \u00b7 ", null, color, TextSizes.sp(13), null, numeric, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 24582, 0, 261994);
                            } else {
                                composer.startReplaceGroup(-526349330);
                            }
                            composer.endReplaceGroup();
                            String keyText = DeckComponents.formatKey(keyName, keyShift);
                            long keySize = TextSizes.sp(13);
                            Chainable keyModifier;
                            // Only with a listener is the key label clipped to a rounded shape of
                            // 4 and made clickable. Its click action is a FlagAction of mode 0
                            // holding menuOpen; it captures nothing that changes, so it is built
                            // once and remembered.
                            if (trackListener != null) {
                                composer.startReplaceGroup(-1402442287);
                                Chainable clipped = UiMath.clip(modifier, Shapes.rounded(4.0F));
                                Object openSlot = composer.rememberedValue();
                                if (openSlot == empty) {
                                    FlagAction openMenu = new FlagAction((byte) 0);
                                    openSlot = openMenu;
                                    openMenu.flag = menuOpen;
                                    // The store-store fence orders the field write before the
                                    // store that puts the object into the remembered slot. Each
                                    // callback object built below repeats this pattern.
                                    VarHandle.storeStoreFence();
                                    composer.updateRememberedValue(openSlot);
                                }
                                keyModifier = ClickModifiers.clickable(clipped, false, null, (Function0) openSlot, 15);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1402441188);
                                composer.endReplaceGroup();
                                keyModifier = modifier;
                            }
                            loopRange = null;
                            Labels.text(keyText, keyModifier, color, keySize, null, numeric, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 24576, 0, 261992);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-525955506);
                            composer.endReplaceGroup();
                            loopRange = null;
                        }
                        // The key menu is composed only while menuOpen holds true and a listener
                        // exists. If the listener goes away, the menu disappears even though
                        // menuOpen may still be true.
                        if ((Boolean) menuOpen.getValue() && trackListener != null) {
                            composer.startReplaceGroup(-525902124);
                            String currentKey = settings.key;
                            // The selection callback is rebuilt whenever the listener or the
                            // channel ordinal changes, so a chosen key is reported to the current
                            // listener for the current channel.
                            boolean selectionChanged = composer.changed(trackListener)
                                    | composer.changed(channelType.ordinal());
                            Object selectSlot = composer.rememberedValue();
                            if (selectionChanged || selectSlot == empty) {
                                KeySelection selection = new KeySelection((byte) 0);
                                selectSlot = selection;
                                selection.listener = trackListener;
                                selection.channel = channelType;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(selectSlot);
                            }
                            Function1 onSelect = (Function1) selectSlot;
                            Object dismissSlot = composer.rememberedValue();
                            // The dismiss action is a FlagAction of mode 1 on the same menuOpen,
                            // and like the click action it is built only once.
                            if (dismissSlot == empty) {
                                FlagAction closeMenu = new FlagAction((byte) 1);
                                dismissSlot = closeMenu;
                                closeMenu.flag = menuOpen;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(dismissSlot);
                            }
                            DeckComponents.keyMenu(currentKey, keyShift, color, onSelect, (Function0) dismissSlot, composer,
                                    24576);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-525723378);
                            composer.endReplaceGroup();
                        }
                        // Closes the artist row.
                        composer.endNode();
                        // The status line sits between the artist row and the waveform only when a
                        // status is given; otherwise an empty group takes its place.
                        if (status != null) {
                            composer.startReplaceGroup(-1093861595);
                            Labels.text(status, null, Palette.muted, TextSizes.sp(12), null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 24576, 0, 262122);
                        } else {
                            composer.startReplaceGroup(450080819);
                        }
                        composer.endReplaceGroup();
                        Spacers.height(8, 6, composer);
                        Function2 onSeek;
                        // Without a listener the gestures get no seek callback. Otherwise a
                        // SeekCallback capturing the listener and channel is remembered and
                        // rebuilt when either one changes.
                        if (trackListener == null) {
                            composer.startReplaceGroup(450133208);
                            composer.endReplaceGroup();
                            onSeek = null;
                        } else {
                            composer.startReplaceGroup(450133209);
                            boolean seekChanged = composer.changed(trackListener)
                                    | composer.changed(channelType.ordinal());
                            Object seekSlot = composer.rememberedValue();
                            if (seekChanged || seekSlot == empty) {
                                SeekCallback seek = new SeekCallback((byte) 0);
                                seekSlot = seek;
                                seek.listener = trackListener;
                                seek.channel = channelType;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(seekSlot);
                            }
                            onSeek = (Function2) seekSlot;
                            composer.endReplaceGroup();
                        }
                        // A channel with no stored zoom level counts as 0, and the level is
                        // clamped to the range 0 to 3. Any level above 0 counts as zoomed.
                        Integer zoomValue = (Integer) DeckZoom.zoomByChannel.get(channelType);
                        int zoom = MathUtils.clampInt(zoomValue != null ? zoomValue.intValue() : 0, 0, 3);
                        boolean zoomed;
                        if (zoom > 0) {
                            zoomed = true;
                        } else {
                            zoomed = false;
                        }
                        // rangeHolder is one remembered object, and its range is overwritten with
                        // the current span on every pass. The RangeAction handed to the gestures
                        // holds the same reference and is recreated only if composer.changed
                        // reports a different holder.
                        Object rangeSlot = composer.rememberedValue();
                        if (rangeSlot == empty) {
                            rangeSlot = new RangeHolder();
                            composer.updateRememberedValue(rangeSlot);
                        }
                        RangeHolder rangeHolder = (RangeHolder) rangeSlot;
                        int trackId = settings.serial;
                        DeckPlayhead currentPlayhead = deckView.playhead;
                        int trackDuration = settings.durationMs;
                        boolean holderChanged = composer.changed(rangeHolder);
                        Object rangeActionSlot = composer.rememberedValue();
                        if (holderChanged || rangeActionSlot == empty) {
                            RangeAction rangeAction = new RangeAction((byte) 0);
                            rangeActionSlot = rangeAction;
                            rangeAction.holder = rangeHolder;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(rangeActionSlot);
                        }
                        // The returned holder is used as follows: first is a drag fraction or
                        // null, second is a modifier for the waveform, and third is a span or
                        // null.
                        TransformHolder gesture = DeckComponents.waveformGestures(trackId, currentPlayhead,
                                trackDuration, onSeek, (Function0) rangeActionSlot, composer, 0, 16);
                        Float dragFraction = (Float) gesture.first;
                        // While a drag fraction exists, it sets both the waveform's seek fraction
                        // and the shown position; for example, 0.25 on a 240000 ms track gives
                        // 60000. Otherwise the fraction is position divided by duration, and it
                        // stays 0 when the duration is 0 or less.
                        if (dragFraction != null) {
                            seekFraction = dragFraction;
                        } else if (duration > 0) {
                            seekFraction = (float) (position / duration);
                        }
                        if (dragFraction != null) {
                            position = (double) dragFraction.floatValue() * duration;
                        }
                        FractionSpan span = (FractionSpan) gesture.third;
                        // A span from the gestures takes priority. Without one, the whole track is
                        // shown unless zoomed.
                        if (span == null) {
                            span = FractionSpan.whole;
                            if (zoomed) {
                                // Center a window of the zoom level's width around the playhead
                                double factor = DeckComponents.zoomFactors[zoom - 1];
                                // Example with a factor of 8000 and a tempo offset of 0:
                                // halfWindow is 8000 and window is 16000. On a 200000 ms track at
                                // position 100000, the start is 92000, giving the span 0.46 to
                                // 0.54; at position 5000 the start clamps to 0, giving 0 to 0.08.
                                // The 0.05 floor keeps the window from shrinking to nothing at
                                // large negative offsets. A track no longer than the window keeps
                                // the whole span.
                                double halfWindow = Math.max(0.05, LevelMath.tempoOffset(channelType, values) + 1.0)
                                        * factor;
                                double window = 2.0 * halfWindow;
                                double total = duration;
                                if (!(total <= window)) {
                                    double windowStart = MathUtils.clamp(
                                            !Double.isNaN(position) ? position - halfWindow : fallbackPosition, 0.0,
                                            total - window);
                                    span = new FractionSpan((float) (windowStart / total),
                                            (float) ((window + windowStart) / total));
                                }
                            }
                        }
                        rangeHolder.range = span;
                        BeatGrid beatGrid;
                        // A beat grid needs a bpm and a positive duration. It is cleared again
                        // before drawing unless zoomed, so grid lines appear only on the zoomed
                        // waveform.
                        if (bpm != null) {
                            Number beatBpm;
                            if (duration > 0) {
                                beatBpm = bpm;
                            } else {
                                beatBpm = null;
                            }
                            if (beatBpm != null) {
                                float bpmValue = beatBpm.floatValue();
                                beatGrid = new BeatGrid(bpmValue, settings.firstBeatMs, duration);
                            } else {
                                beatGrid = null;
                            }
                        } else {
                            beatGrid = null;
                        }
                        // pair is dropped when its trackId differs from the track's serial, when
                        // it has no peaks, or when the duration is not positive.
                        if (pair == null || (pair.trackId != settings.serial || pair.peaks.length == 0 || duration <= 0)) {
                            pair = null;
                        }
                        // When not zoomed, pair must also cover at least 95 percent of the
                        // duration; a coverage of 0.9, for example, falls back to the track's
                        // stored wave. When zoomed, partial coverage is kept and passed to the
                        // waveform.
                        if (!zoomed && (pair == null || duration <= 0 || !(pair.coverage(duration) >= 0.95F))) {
                            pair = null;
                        }
                        byte[] peaks;
                        // Peaks come from pair when it is present. Otherwise zoomed views get an
                        // empty array and unzoomed views get the track's wave bytes.
                        if (pair == null || (peaks = pair.peaks) == null) {
                            peaks = zoomed ? new byte[0] : settings.wave;
                        }
                        // The waveform box fills the width at a height of 44. Inside it, the
                        // gesture modifier is chained after fillSize, so the waveform's gestures
                        // cover the whole box.
                        Chainable boxModifier = SizeModifiers.height(SizeModifiers.fillWidth(modifier, 1.0F), 44.0F);
                        BoxPolicy boxMeasure = Boxes.policy(CacheKeys.TOP_START, false);
                        int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Chainable boxMaterialized = NodeChain.materialize(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        MathUtils.set(setMeasure, composer, boxMeasure);
                        MathUtils.set(setLocals, composer, boxLocals);
                        NodeUpdates.setKeyHash(boxHash, composer, setKeyHash, composer);
                        MathUtils.set(setModifier, composer, boxMaterialized);
                        Chainable fillSize = SizeModifiers.fillSize;
                        Chainable waveformModifier = fillSize.then((Chainable) gesture.second);
                        if (!zoomed) {
                            beatGrid = null;
                        }
                        // The detail level is 16 for zoom levels 0 to 2 and 1 at the top level, 3.
                        int detailLevel = zoom < 3 ? 16 : 1;
                        float coverage;
                        if (pair != null) {
                            coverage = pair.coverage(duration);
                        } else {
                            // With no pair, a coverage of 1.0 is passed.
                            coverage = 1.0F;
                        }
                        double durationValue = duration;
                        // Example: a 200000 ms track at 150000 leaves 50000. That remainder drives
                        // the end warning and the remaining-time label, which is prefixed with a
                        // minus sign.
                        double remaining = durationValue - position;
                        float endWarning = DeckComponents.endWarning(remaining);
                        byte[] detail;
                        if (pair != null) {
                            detail = pair.detail;
                        } else {
                            detail = null;
                        }
                        // The loop is given as fractions of the track. A loop starting at 30000 ms
                        // with a second value of 8000 on a 240000 ms track gives 0.125 to about
                        // 0.1583. loopRange stays null when there is no loop or no positive
                        // duration.
                        if (duration > 0) {
                            Pair loop = UiMath.loopRegion(loopStart, loopLength, bpm, duration);
                            if (loop != null) {
                                double loopStartMs = ((Number) loop.getFirst()).doubleValue();
                                loopRange = MathUtils.floatRange((float) (loopStartMs / durationValue),
                                        (float) ((loopStartMs + ((Number) loop.getSecond()).doubleValue()) / durationValue));
                            }
                        }
                        DeckComponents.waveform(peaks, seekFraction, color, waveformModifier, beatGrid, span,
                                detailLevel, coverage, endWarning, loopRange, detail, null, composer, 0, 2048);
                        // Markers for this channel are drawn over the same span as the waveform,
                        // so they line up with the visible section.
                        Overlays.draw(Overlays.markers(channelType, values, duration), span, fillSize, 12.0F, composer,
                                3456, 0);
                        composer.endNode();
                        Spacers.height(4, 6, composer);
                        // The time row shows elapsed time on the left, then the zoom-out button, a
                        // gap of 6 and the zoom-in button, then the remaining time on the right.
                        Style timeRow = Rows.policy(arrangement, centerVertically, composer, 48);
                        int timeHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap timeLocals = composer.getCurrentCompositionLocalMap();
                        Chainable timeModifier = NodeChain.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        MathUtils.set(setMeasure, composer, timeRow);
                        MathUtils.set(setLocals, composer, timeLocals);
                        NodeUpdates.setKeyHash(timeHash, composer, setKeyHash, composer);
                        MathUtils.set(setModifier, composer, timeModifier);
                        String elapsedText = DeckComponents.formatTime(position);
                        long elapsedSize = TextSizes.sp(12);
                        Labels.text(elapsedText, RowWeights.of(1.0F), secondary, elapsedSize, null, numeric, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 24576, 0, 261992);
                        // Each zoom action captures the channel and the current level, and is
                        // rebuilt when either changes, so a press acts on the level on screen.
                        // Zoom out is enabled only when zoomed, and zoom in only below level 3.
                        boolean zoomOutChanged = composer.changed(channelType.ordinal()) | composer.changed(zoom);
                        Object zoomOutSlot = composer.rememberedValue();
                        if (zoomOutChanged || zoomOutSlot == empty) {
                            ZoomAction zoomOut = new ZoomAction((byte) 0);
                            zoomOutSlot = zoomOut;
                            zoomOut.channel = channelType;
                            zoomOut.level = zoom;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(zoomOutSlot);
                        }
                        DeckComponents.zoomButton("\u2212", "Zoom out", zoomed, (Function0) zoomOutSlot, composer, 54);
                        BoxLayout.spacer(SizeModifiers.width(modifier, 6.0F), composer, 6);
                        boolean canZoomIn = zoom < 3;
                        boolean zoomInChanged = composer.changed(channelType.ordinal()) | composer.changed(zoom);
                        Object zoomInSlot = composer.rememberedValue();
                        if (zoomInChanged || zoomInSlot == empty) {
                            ZoomAction zoomIn = new ZoomAction((byte) 1);
                            zoomInSlot = zoomIn;
                            zoomIn.channel = channelType;
                            zoomIn.level = zoom;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(zoomInSlot);
                        }
                        DeckComponents.zoomButton("+", "Zoom in", canZoomIn, (Function0) zoomInSlot, composer, 54);
                        String remainingText = "-".concat(DeckComponents.formatTime(remaining));
                        long remainingSize = TextSizes.sp(12);
                        Labels.text(remainingText, RowWeights.of(1.0F), secondary, remainingSize, null, numeric, 0L,
                                TextAligns.of(6), 0L, 0, false, 0, 0, null, composer, 24576, 0, 260968);
                        composer.endNode();
                        break trackInfo;
                    }
                }
                // Placeholder path: a given status replaces the text No track loaded, and the
                // channel indicators still sit at the end of the row.
                composer.startReplaceGroup(446861562);
                Style emptyRow = Rows.policy(arrangement, centerVertically, composer, 48);
                int emptyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap emptyLocals = composer.getCurrentCompositionLocalMap();
                Chainable emptyModifier = NodeChain.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                MathUtils.set(setMeasure, composer, emptyRow);
                MathUtils.set(setLocals, composer, emptyLocals);
                NodeUpdates.setKeyHash(emptyHash, composer, setKeyHash, composer);
                MathUtils.set(setModifier, composer, emptyModifier);
                String emptyTitle = status == null ? "No track loaded" : status;
                long muted = Palette.muted;
                long emptyTitleSize = TextSizes.sp(15);
                Labels.text(emptyTitle, new WeightModifier(1.0F, true), muted, emptyTitleSize, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 24576, 0, 262120);
                DeckComponents.channelIndicators(channelType, values, composer, 0);
                composer.endNode();
                // When a status is given, the hint line becomes a single space instead of the
                // Playlist prompt.
                String hint = status != null ? " " : "Load one from Playlist.";
                Labels.text(hint, null, muted, TextSizes.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122);
                Spacers.height(8, 6, composer);
                // An empty waveform of the same height of 44 stands in for the track's waveform,
                // with no span, grid or loop.
                DeckComponents.waveform(new byte[0], 0.0F, color,
                        SizeModifiers.height(SizeModifiers.fillWidth(modifier, 1.0F), 44.0F), null, null, 0, 0.0F,
                        0.0F, null, null, null, composer, 3120, 4080);
                composer.endReplaceGroup();
            }
            // Closes the outer replace group and then the column node opened above.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
