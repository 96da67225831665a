/*
 * Composes the screen for a set of decks with Compose runtime calls. It shows sign-in prompts,
 * then the signed-in library, with set chips, set rows, download summaries, track rows and an
 * automix area that lists cue options for the decks. showSetContent chooses content from the auth
 * state and passes a SignedIn value to showLoadedSet, which calls showSelectableRow, showNextUp,
 * showDeckPanel (which calls showCueOption for each option) and showTrackRow. Each method starts a
 * restart group, builds a dirty mask by comparing its parameters, skips its body when nothing
 * differs, and registers a rerun lambda when it ends. Values kept across passes live in the
 * composer's remembered slots, which are read and written by position. Group and node starts and
 * ends must therefore stay balanced and in the same order, early returns included.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds only static members: the composable show* methods and two shared constants. Every show*
 * method takes the Composer and a changed bitmask as its last arguments, and showSelectableRow
 * also takes a defaults mask after them.
 */
public abstract class DeckScreens {

    // Row labels of the level grid drawn in each cue option.
    public static final List deckCodes = CollectionsKt.listOf(new String[]{"D", "B", "M", "V"});
    /**
     * Built on the first getValue() by the n61 factory set in the static block; kotlin.LazyKt.lazy
     * with one argument runs that factory at most once, even across threads, and it is first read
     * by a showSelectableRow call whose icon is non-null.
     */
    public static final kotlin.Lazy labelStyle;

    static {
        Function0 iconFactory = new n61((byte) 2);
        labelStyle = kotlin.LazyKt.lazy(iconFactory);
    }

    /**
     * Emits a full-width row whose weighted column holds setName and an optional status line built
     * from deckState, then two remembered viewModel controls when a title is waiting and mixing
     * has not begun. deckState.wanted is read before the restart group starts, so a null deckState
     * throws before any composer state is touched.
     */
    public static final void showNextUp(AutomixUpdate deckState, String setName, SetViewState viewModel, Composer composer, int changed) {
        String nextTitle = deckState.wanted;
        composer.startRestartGroup(1188971937);
        int dirty;
        // Each parameter owns a three-bit slot: deckState has bits 1-3, setName bits 4-6 and
        // viewModel bits 7-9, and bit 0 forces execution. A slot whose two low bits are 0 is
        // undecided, so it is compared here and set to 4 if the value differs or 2 if it is the
        // same; bit 8 switches the deckState test from changed to changedInstance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(deckState) : composer.changedInstance(deckState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When setName's slot is undecided, setName is compared and marked 32 if it differs or 16
        // if it is the same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(setName) ? 32 : 16;
        }
        // Bit 0x200 plays the same role for viewModel that bit 8 plays for deckState, so a caller
        // that sets it gets an instance comparison.
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low state bit of each slot, and 146 is 2 | 16 | 128, meaning
        // all three are the same. With changed = 0 and nothing different, dirty is 146, the test
        // is false, and the body runs only if bit 0 forces it.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            VerticalAlignment centerVertically = CacheKeys.CENTER_VERTICALLY;
            Chainable rowModifier = SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F);
            Style rowPolicy = Rows.policy(Arrangements.START, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Chainable rowMaterialized = NodeChain.materialize(composer, rowModifier);
            NodeChecks.INSTANCE.getClass();
            // On the first pass the node is created with Node.CONSTRUCTOR and afterwards reused.
            // The ww1.o calls that follow apply the CacheKeys setters for policy, locals, key hash
            // and modifier to it, and the last endNode in this branch closes it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = CacheKeys.SET_POLICY;
            ww1.o(setPolicy, composer, rowPolicy);
            Function2 setLocals = CacheKeys.SET_LOCALS;
            ww1.o(setLocals, composer, rowLocals);
            Integer rowHashValue = rowHash;
            Function2 setHash = CacheKeys.SET_KEY_HASH;
            ww1.o(setHash, composer, rowHashValue);
            MathUtils.attach(composer);
            Function2 setModifier = CacheKeys.SET_MODIFIER;
            ww1.o(setModifier, composer, rowMaterialized);
            // The column gets a WeightModifier of 1 with the fill flag set, which shares the row
            // with the lu.d controls added after it.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = Columns.policy(Arrangements.TOP, CacheKeys.START, composer, 0);
            int columnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Chainable columnMaterialized = NodeChain.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, columnPolicy);
            ww1.o(setLocals, composer, columnLocals);
            Strings.updateKeyHash(columnHash, composer, setHash, composer);
            ww1.o(setModifier, composer, columnMaterialized);
            // dirty >> 3 & 0xe moves setName's slot from bits 4-6 into the first slot of cs2.b's
            // changed argument, matching setName's position there, and 0x6000 is ORed in.
            cs2.b(setName, null, Palette.accent, tu1.f(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                    dirty >> 3 & 0xe | 0x6000, 24960, 241642);
            Integer barsUntil = deckState.quarters;
            boolean mixing = deckState.ended;
            // Worked cases for title "X": ended gives "Mixing in X". A quarters value of 1, 0 or a
            // negative number gives "Next: X · this bar", and 4 gives "Next: X · in 4 bars". A
            // null quarters value gives "Next: X", and a null title gives no status at all.
            String status;
            if (nextTitle == null) {
                status = null;
            } else if (mixing) {
                status = "Mixing in ".concat(nextTitle);
            } else if (barsUntil != null) {
                status = "Next: " + nextTitle + " \u00b7 "
                        + (barsUntil.intValue() <= 1 ? "this bar" : "in " + barsUntil + " bars");
            } else {
                status = "Next: ".concat(nextTitle);
            }
            // The branches use different replace-group keys, so the composer can tell whether the
            // status text existed on the previous pass and insert or remove it.
            if (status == null) {
                composer.startReplaceGroup(1321603453);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1321603454);
                cs2.b(status, null, Palette.textSecondary, tu1.f(13), null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 24576, 24960, 241642);
                composer.endReplaceGroup();
            }
            // Closes only the weighted column; the row stays open so the controls below sit beside
            // it.
            composer.endNode();
            // The controls appear only while a title is waiting and mixing has not started. Each
            // lu.d call gets its own remembered s91 lambda holding viewModel, variant 3 paired
            // with pf1.l and variant 4 with pf1.m.
            if (!mixing && nextTitle != null) {
                composer.startReplaceGroup(1583486978);
                int viewModelBits = dirty & 0x380;
                // The lambda is rebuilt when the viewModel slot holds 256, or when bit 0x200 is
                // set and composer.changedInstance(viewModel) is true. Otherwise the stored lambda is reused.
                int invalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (invalid != 0 || remembered == empty) {
                    s91 lambda = new s91((byte) 3);
                    remembered = lambda;
                    lambda.T = viewModel;
                    // storeStoreFence keeps the field write from being reordered after the store
                    // that passes the lambda to composer.updateRememberedValue.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                lu.d((Function0) remembered, null, false, null, null, null, pf1.l, composer, 805306368);
                // The same test is repeated because remembered slots are consumed in order: the
                // second lambda occupies the slot after the first and needs its own check.
                int invalid2 = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
                Object remembered2 = composer.rememberedValue();
                if (invalid2 != 0 || remembered2 == empty) {
                    s91 lambda = new s91((byte) 4);
                    remembered2 = lambda;
                    lambda.T = viewModel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered2);
                }
                lu.d((Function0) remembered2, null, false, null, null, null, pf1.m, composer, 805306368);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1583728189);
                composer.endReplaceGroup();
            }
            // Closes the outer row opened at the start of the executed branch.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart; otherwise the lambda
        // reruns this method with the same arguments and bit 0 set in changed, passed through
        // ExactValue.of, so the rerun executes rather than skips.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                showNextUp(deckState, setName, viewModel, c, ExactValue.of(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Emits a clickable row with an optional icon and a label. Palette.accent or Palette.surface
     * goes to cl2.o depending on selected, and the icon and label get Palette.onAccent when
     * selected and Palette.textSecondary otherwise. Bit 4 of defaults means the caller omitted
     * iconDescription, which is then treated as null.
     */
    public static final void showSelectableRow(String label, boolean selected, String iconDescription, Function0 onClick, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-141220586);
        // label is compared only when its slot is undecided, but selected is compared on every
        // call. showLoadedSet passes 3078 (0xc06) for the "All tracks" row: that sets both bits of
        // the label slot and of the onClick slot, so those two are not compared and only selected
        // and the icon slot are checked.
        int dirty = ((changed & 6) == 0 ? (composer.changed(label) ? 4 : 2) | changed : changed)
                | (composer.changed(selected) ? 32 : 16);
        int noIcon = defaults & 4;
        int dirty2;
        String icon;
        // With the default flag set, the icon slot is filled with 0x180 without a comparison,
        // because the value is replaced by null before use.
        if (noIcon != 0) {
            dirty2 = dirty | 0x180;
            icon = iconDescription;
        } else {
            icon = iconDescription;
            dirty2 = dirty | (composer.changed(iconDescription) ? 256 : 128);
        }
        // onClick is compared by instance only when its slot bits 0xc00 are clear; 2048 marks it
        // different and 1024 the same.
        int dirty3 = (changed & 0xc00) == 0 ? dirty2 | (composer.changedInstance(onClick) ? 2048 : 1024) : dirty2;
        // 1170 is 2 | 16 | 128 | 1024, so the body is skipped only when label, selected, icon and
        // onClick all report the same and bit 0 is clear.
        if (composer.shouldExecute((dirty3 & 0x493) != 1170, dirty3 & 1)) {
            // The null default is applied only inside the executed branch. The restart lambda
            // passes defaults on, so each rerun applies it again.
            if (noIcon != 0) {
                icon = null;
            }
            long contentColor = selected ? Palette.onAccent : Palette.textSecondary;
            VerticalAlignment centerVertically = CacheKeys.CENTER_VERTICALLY;
            ShapeHolder shape = b62.a(8.0F);
            Chainable base = EmptyChainable.INSTANCE;
            // The chain starts from EmptyChainable, passes the 8.0F shape to j21.n, the chosen
            // color to cl2.o, onClick to lu.w, and finally 12.0F and 7.0F to yl1.L.
            Chainable rowModifier = yl1.L(lu.w(cl2.o(j21.n(base, shape), selected ? Palette.accent : Palette.surface, pf1.q),
                    false, null, onClick, 15), 12.0F, 7.0F);
            Style rowPolicy = Rows.policy(Arrangements.START, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Chainable rowMaterialized = NodeChain.materialize(composer, rowModifier);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ww1.o(CacheKeys.SET_POLICY, composer, rowPolicy);
            ww1.o(CacheKeys.SET_LOCALS, composer, rowLocals);
            Integer rowHashValue = rowHash;
            ww1.o(CacheKeys.SET_KEY_HASH, composer, rowHashValue);
            MathUtils.attach(composer);
            ww1.o(CacheKeys.SET_MODIFIER, composer, rowMaterialized);
            // Only a non-null icon reaches gw0.a with labelStyle. dirty3 >> 3 & 0x70 moves the
            // icon slot (bits 7-9) into the second slot of gw0.a's changed argument, matching
            // icon's position there.
            if (icon != null) {
                composer.startReplaceGroup(1690988499);
                gw0.a((sx0) labelStyle.getValue(), icon, uf2.e(base, 14.0F), contentColor, composer,
                        dirty3 >> 3 & 0x70 | 0x180);
                yx1.b(composer, uf2.h(base, 6.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1691139376);
                composer.endReplaceGroup();
            }
            // dirty3 & 0xe passes on only label's slot, since label is cs2.b's first argument.
            cs2.b(label, null, contentColor, tu1.f(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                    dirty3 & 0xe | 0x6000, 24960, 241642);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The current icon is captured for the rerun; when defaults has bit 4, the rerun nulls
            // it again anyway.
            String restartIcon = icon;
            scope.updateScope((c, f) -> {
                showSelectableRow(label, selected, restartIcon, onClick, c, ExactValue.of(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Chooses the set screen's content. Without a playlist it shows a waiting text. Otherwise it
     * branches on the auth state: signed out gives a sign-in prompt with an error line, signing in
     * gives host or guest instructions with controls, and SignedIn is handed to showLoadedSet. It
     * also keeps a remembered bm object tied to the pending browser value.
     */
    public static final void showSetContent(SetViewState viewModel, Map decks, Function0 deckViews, Composer composer, int changed) {
        // getClass() on each argument throws NullPointerException for a null argument before any
        // group is opened.
        viewModel.getClass();
        decks.getClass();
        deckViews.getClass();
        composer.startRestartGroup(634214183);
        // All three parameters are compared on every call and ORed with changed: 4/2, 32/16 and
        // 256/128 mark viewModel, decks and deckViews as different or the same.
        int dirty = changed | (composer.changed(viewModel) ? 4 : 2) | (composer.changed(decks) ? 32 : 16)
                | (composer.changedInstance(deckViews) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // collectAsState subscribes to each viewModel flow for as long as this call stays in
            // the composition and recomposes it on each new value. The trailing 0, 1 arguments
            // leave the context at its default.
            State loadState = SnapshotStateKt.collectAsState(viewModel.authState(), null, composer, 0, 1);
            State signInUrl = SnapshotStateKt.collectAsState(viewModel.selectedId(), null, composer, 0, 1);
            State browserUrl = SnapshotStateKt.collectAsState(viewModel.pendingBrowserUrl(), null, composer, 0, 1);
            State errorMessage = SnapshotStateKt.collectAsState(viewModel.errorMessage(), null, composer, 0, 1);
            State hasPlaylist = SnapshotStateKt.collectAsState(viewModel.hasPlaylist(), null, composer, 0, 1);
            Context context = (Context) composer.consume(Locals.CONTEXT);
            String browserUrlValue = (String) browserUrl.getValue();
            boolean urlChanged = composer.changed(browserUrl);
            int viewModelBits = dirty & 0xe;
            // The bm object is rebuilt when browserUrl's state object changes, when the viewModel
            // slot is 4 (different) or when the context instance changes. It is then passed to
            // n5.h together with the current value, which is read before the check.
            boolean invalid = urlChanged | viewModelBits == 4 | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || remembered == empty) {
                remembered = new bm(viewModel, browserUrl, context, null);
                composer.updateRememberedValue(remembered);
            }
            n5.h((Function2) remembered, composer, browserUrlValue);
            ColumnPolicy columnPolicy = Columns.policy(Arrangements.TOP, CacheKeys.START, composer, 0);
            int columnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Chainable base = EmptyChainable.INSTANCE;
            Chainable columnMaterialized = NodeChain.materialize(composer, base);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = CacheKeys.SET_POLICY;
            ww1.o(setPolicy, composer, columnPolicy);
            Function2 setLocals = CacheKeys.SET_LOCALS;
            ww1.o(setLocals, composer, columnLocals);
            Integer columnHashValue = columnHash;
            Function2 setHash = CacheKeys.SET_KEY_HASH;
            ww1.o(setHash, composer, columnHashValue);
            MathUtils.attach(composer);
            Function2 setModifier = CacheKeys.SET_MODIFIER;
            ww1.o(setModifier, composer, columnMaterialized);
            uz.c(8, 6, composer);
            // Until hasPlaylist turns true, only the "Getting the playlist…" text goes to cs2.b,
            // and the auth branches are not reached.
            if (!(Boolean) hasPlaylist.getValue()) {
                composer.startReplaceGroup(-2125198127);
                cs2.b("Getting the playlist from the host\u2026", null, Palette.textMuted, tu1.f(14), null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1456475356);
                Object state = loadState.getValue();
                // Signed out: a heading, an explanation, a control backed by a remembered r91(0)
                // holding viewModel and context, and then the error text when errorMessage has a
                // value.
                if (k2.y(state, SignedOut.INSTANCE)) {
                    composer.startReplaceGroup(-1456456849);
                    cs2.b("Your library", null, Palette.textPrimary, tu1.f(18), qm0.Y, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 1597446, 0, 262058);
                    uz.c(4, 6, composer);
                    cs2.b("Sign in with your Quillon console account to play the tracks you uploaded there.", null,
                            Palette.textSecondary, tu1.f(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            24582, 0, 262122);
                    uz.c(12, 6, composer);
                    boolean viewModelChanged = viewModelBits == 4;
                    // r91(0) is rebuilt when the context instance changes or when the viewModel
                    // slot reports different.
                    boolean invalid2 = composer.changedInstance(context) | viewModelChanged;
                    Object remembered2 = composer.rememberedValue();
                    if (invalid2 || remembered2 == empty) {
                        r91 lambda = new r91((byte) 0);
                        remembered2 = lambda;
                        lambda.T = viewModel;
                        lambda.U = context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 onSignIn = (Function0) remembered2;
                    ShapeHolder buttonShape = Dimens.rounded(20.0F);
                    long containerColor = Palette.accent;
                    long contentColor = Palette.onAccent;
                    long transparent = ColorValue.TRANSPARENT;
                    rk defaults = new rk(Palette.accent, Palette.onAccent, ColorValue.TRANSPARENT, Palette.textMuted);
                    // A color equal to 16L is replaced by the matching field of the defaults from
                    // rk. The disabled colors take the transparent one unless it equals 16L.
                    long resolvedContainer = containerColor == 16L ? defaults.a : containerColor;
                    long resolvedContent = contentColor == 16L ? defaults.b : contentColor;
                    long disabledContainer = transparent != 16L ? transparent : defaults.c;
                    long disabledContent = transparent == 16L ? defaults.d : transparent;
                    lu.b(onSignIn, null, false, null,
                            new rk(resolvedContainer, resolvedContent, disabledContainer, disabledContent), null, null,
                            pf1.d, composer, 805306368, 494);
                    String error = (String) errorMessage.getValue();
                    // Each branch opens a group under its own key, and the single endReplaceGroup
                    // after the if closes whichever one was opened; the null branch leaves its
                    // group empty.
                    if (error == null) {
                        composer.startReplaceGroup(-1455896060);
                    } else {
                        composer.startReplaceGroup(-1455896059);
                        uz.c(8, 6, composer);
                        cs2.b(error, null, Palette.error, tu1.f(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24576, 0, 262122);
                    }
                    composer.endReplaceGroup();
                    // Closes the SignedOut group opened before the heading.
                    composer.endReplaceGroup();
                } else if (k2.y(state, SigningIn.INSTANCE)) {
                    composer.startReplaceGroup(-1455748902);
                    String url = (String) signInUrl.getValue();
                    // Only a host with a non-null value from selectedId() gets the text, the j21.g
                    // block built from that value with a 260.0F, full-width modifier, and the
                    // s91(0) control paired with pf1.e.
                    if (viewModel.isHost() && url != null) {
                        composer.startReplaceGroup(-1455672146);
                        cs2.b("Scan this with your phone to sign in, or press Sign in on any phone in the set.", null,
                                Palette.textSecondary, tu1.f(14), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24582, 0, 262122);
                        uz.c(12, 6, composer);
                        j21.g(url, SizeModifiers.fillMaxWidth(uf2.i(base, 260.0F), 1.0F), composer, 48);
                        uz.c(8, 6, composer);
                        int invalid3 = viewModelBits != 4 ? 0 : 1;
                        Object remembered3 = composer.rememberedValue();
                        if (invalid3 != 0 || remembered3 == empty) {
                            s91 lambda = new s91((byte) 0);
                            remembered3 = lambda;
                            lambda.T = viewModel;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(remembered3);
                        }
                        lu.d((Function0) remembered3, null, false, null, null, null, pf1.e, composer, 805306368);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1455166009);
                        // A guest with a null value reads "Starting sign-in on the host…". Every
                        // other case in this branch, including a host whose value is still null,
                        // reads the browser message.
                        cs2.b(!viewModel.isHost() && url == null ? "Starting sign-in on the host\u2026"
                                : "Finish signing in in the browser, then come back here.", null, Palette.textSecondary,
                                tu1.f(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        uz.c(8, 6, composer);
                        Style rowPolicy = Rows.policy(Arrangements.START, CacheKeys.TOP, composer, 0);
                        int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Chainable rowMaterialized = NodeChain.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ww1.o(setPolicy, composer, rowPolicy);
                        ww1.o(setLocals, composer, rowLocals);
                        Strings.updateKeyHash(rowHash, composer, setHash, composer);
                        ww1.o(setModifier, composer, rowMaterialized);
                        boolean viewModelChanged = viewModelBits == 4;
                        // Two controls follow in one row: r91(1) holding viewModel and context,
                        // rebuilt when either changes, and s91(1) holding viewModel, rebuilt only
                        // when the viewModel slot is 4.
                        boolean invalid3 = composer.changedInstance(context) | viewModelChanged;
                        Object remembered3 = composer.rememberedValue();
                        if (invalid3 || remembered3 == empty) {
                            r91 lambda = new r91((byte) 1);
                            remembered3 = lambda;
                            lambda.T = viewModel;
                            lambda.U = context;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(remembered3);
                        }
                        lu.d((Function0) remembered3, null, false, null, null, null, pf1.f, composer, 805306368);
                        int invalid4 = viewModelBits != 4 ? 0 : 1;
                        Object remembered4 = composer.rememberedValue();
                        if (invalid4 != 0 || remembered4 == empty) {
                            s91 lambda = new s91((byte) 1);
                            remembered4 = lambda;
                            lambda.T = viewModel;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(remembered4);
                        }
                        lu.d((Function0) remembered4, null, false, null, null, null, pf1.g, composer, 805306368);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    if (!(state instanceof SignedIn)) {
                        composer.startReplaceGroup(-2125193058);
                        composer.endReplaceGroup();
                        lb.o();
                        return;
                    }
                    // dirty & 0x3fe keeps the three parameter slots and drops bit 0, and 0x1000
                    // sets a bit in the fourth slot, the one showLoadedSet uses for the SignedIn
                    // value; the current error string is passed as the fifth argument.
                    composer.startReplaceGroup(-2125132246);
                    showLoadedSet(viewModel, decks, deckViews, (SignedIn) state, (String) errorMessage.getValue(),
                            composer, dirty & 0x3fe | 0x1000);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            uz.c(24, 6, composer);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                showSetContent(viewModel, decks, deckViews, c, ExactValue.of(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Emits a clickable box for one deck. uf2.f gets 34.0F when compact or 44.0F otherwise, plus
     * 36.0F, and the box shows deck.shortLabel. The box color is Palette.deckColor(deck) when
     * enabled and Palette.deckOff when not.
     */
    public static final void showDeckLabel(ChannelType deck, boolean enabled, boolean compact, Function0 onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(-640848284);
        // deck is compared by its ordinal, an int, so two calls with the same enum constant count
        // as the same. All four parameters are compared on every call.
        int dirty = changed | (composer.changed(deck.ordinal()) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16)
                | (composer.changed(compact) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long deckColor = Palette.deckColor(deck);
            float width = compact ? 34.0F : 44.0F;
            Chainable boxModifier = lu.w(cl2.o(j21.n(uf2.f(EmptyChainable.INSTANCE, width, 36.0F), b62.a(6.0F)),
                    !enabled ? Palette.deckOff : deckColor, pf1.q), enabled, null, onClick, 14);
            BoxPolicy boxPolicy = Boxes.policy(CacheKeys.TOP_START, false);
            int boxHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Chainable boxMaterialized = NodeChain.materialize(composer, boxModifier);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ww1.o(CacheKeys.SET_POLICY, composer, boxPolicy);
            ww1.o(CacheKeys.SET_LOCALS, composer, boxLocals);
            Integer boxHashValue = boxHash;
            ww1.o(CacheKeys.SET_KEY_HASH, composer, boxHashValue);
            MathUtils.attach(composer);
            ww1.o(CacheKeys.SET_MODIFIER, composer, boxMaterialized);
            cs2.b(deck.shortLabel, null, enabled ? Palette.onAccent : Palette.textMuted, 0L, qm0.Z, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                showDeckLabel(deck, enabled, compact, onClick, c, ExactValue.of(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The signed-in library. It reads eleven flows as state and keeps two local MutableStates. It
     * then emits, in order: a header row, an optional confirm row, audio and error notices, failed
     * deck loads, a chip row, the automix block, set rows, a download summary, an empty notice and
     * track rows. A selected set whose tracks are not loaded yet, or failed to load, ends the
     * method after its message.
     */
    public static final void showLoadedSet(SetViewState viewModel, Map decks, Function0 deckViews, SignedIn loaded,
            String errorMessage, Composer composer, int changed) {
        VerticalArrangement arrangementStart = Arrangements.START;
        Function2 setModifier = CacheKeys.SET_MODIFIER;
        Function2 setHash = CacheKeys.SET_KEY_HASH;
        Function2 setLocals = CacheKeys.SET_LOCALS;
        Function2 setPolicy = CacheKeys.SET_POLICY;
        Account contents = loaded.account;
        VerticalAlignment centerVertically = CacheKeys.CENTER_VERTICALLY;
        composer.startRestartGroup(-696780577);
        // All five parameters are compared on every call: 4, 32, 256, 2048 and 16384 mark
        // viewModel, decks, deckViews, loaded and errorMessage as different.
        int dirty = changed | (composer.changed(viewModel) ? 4 : 2) | (composer.changed(decks) ? 32 : 16)
                | (composer.changedInstance(deckViews) ? 256 : 128) | (composer.changedInstance(loaded) ? 2048 : 1024)
                | (composer.changed(errorMessage) ? 16384 : 8192);
        // 9362 is 2 | 16 | 128 | 1024 | 8192, meaning all five report the same; only then, with
        // bit 0 clear, is the body skipped.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            State allTracks = SnapshotStateKt.collectAsState(viewModel.tracks(), null, composer, 0, 1);
            State sets = SnapshotStateKt.collectAsState(viewModel.playlists(), null, composer, 0, 1);
            State downloads = SnapshotStateKt.collectAsState(viewModel.downloads(), null, composer, 0, 1);
            State refreshing = SnapshotStateKt.collectAsState(viewModel.isRefreshing(), null, composer, 0, 1);
            State deckStatuses = SnapshotStateKt.collectAsState(viewModel.loadRequests(), null, composer, 0, 1);
            State audioStarted = SnapshotStateKt.collectAsState(viewModel.audioStarted(), null, composer, 0, 1);
            State refreshKey = SnapshotStateKt.collectAsState(viewModel.status(), null, composer, 0, 1);
            State deckState = SnapshotStateKt.collectAsState(viewModel.selectedTrack(), null, composer, 0, 1);
            State autoMixSupported = SnapshotStateKt.collectAsState(viewModel.autoMixSupported(), null, composer, 0, 1);
            // These two come from static LogSink flows rather than viewModel, so every caller
            // reading them sees the same values.
            State selectedSetId = SnapshotStateKt.collectAsState(LogSink.SEARCH_TEXT, null, composer, 0, 1);
            State playingTrackId = SnapshotStateKt.collectAsState(LogSink.SELECTED_ID, null, composer, 0, 1);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // These two are built only while the stored slot is empty, with no other key.
            // setTracks starts as null and confirmVisible as false.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState setTracks = (MutableState) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered1);
            }
            MutableState confirmVisible = (MutableState) remembered1;
            String selectedSet = (String) selectedSetId.getValue();
            List trackList = (List) allTracks.getValue();
            // The status value is unboxed and boxed again, so n5.j receives an Integer.
            Integer refreshKeyValue = ((Number) refreshKey.getValue()).intValue();
            boolean selectionChanged = composer.changed(selectedSetId);
            int viewModelBits = dirty & 0xe;
            // x91 is rebuilt when selectedSetId's state object changes or the viewModel slot is 4.
            // It receives setTracks, which is read back below as the selected set's k42 result.
            boolean invalid = selectionChanged | viewModelBits == 4;
            Object remembered2 = composer.rememberedValue();
            if (invalid || remembered2 == empty) {
                remembered2 = new x91(viewModel, setTracks, selectedSetId, null);
                composer.updateRememberedValue(remembered2);
            }
            n5.j(selectedSet, trackList, refreshKeyValue, (Function2) remembered2, composer);
            Style headerPolicy = Rows.policy(arrangementStart, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Chainable base = EmptyChainable.INSTANCE;
            Chainable headerMaterialized = NodeChain.materialize(composer, base);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            State tracksResult = setTracks;
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, headerPolicy);
            ww1.o(setLocals, composer, headerLocals);
            // Header row: a weighted column with the account name and email, then the optional
            // f02.a call and one or two controls.
            Strings.updateKeyHash(headerHash, composer, setHash, composer);
            ww1.o(setModifier, composer, headerMaterialized);
            Chainable titleModifier = h62.a(1.0F);
            ColumnPolicy titlePolicy = Columns.policy(Arrangements.TOP, CacheKeys.START, composer, 0);
            int titleHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Chainable titleMaterialized = NodeChain.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, titlePolicy);
            ww1.o(setLocals, composer, titleLocals);
            Strings.updateKeyHash(titleHash, composer, setHash, composer);
            ww1.o(setModifier, composer, titleMaterialized);
            String title = contents.name;
            // An empty account name shows "Your library"; a null name throws on length().
            cs2.b(title.length() == 0 ? "Your library" : title, null, Palette.textPrimary, tu1.f(16), qm0.Y, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            cs2.b(contents.email, null, Palette.textMuted, tu1.f(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122);
            composer.endNode();
            // Each branch opens a group under its own key, and the shared endReplaceGroup closes
            // it. f02.a receives 18.0F, Palette.accent and 2.0F only while isRefreshing() is true.
            if ((Boolean) refreshing.getValue()) {
                composer.startReplaceGroup(1963073984);
                f02.a(uf2.e(base, 18.0F), Palette.accent, 2.0F, 0L, 0, 0.0F, composer, 390);
            } else {
                composer.startReplaceGroup(725840735);
            }
            composer.endReplaceGroup();
            // s91(2), paired with pf1.h, is rebuilt only when the viewModel slot reports
            // different.
            int invalid3 = viewModelBits != 4 ? 0 : 1;
            Object remembered3 = composer.rememberedValue();
            if (invalid3 != 0 || remembered3 == empty) {
                s91 lambda = new s91((byte) 2);
                remembered3 = lambda;
                lambda.T = viewModel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered3);
            }
            lu.d((Function0) remembered3, null, false, null, null, null, pf1.h, composer, 805306368);
            State confirmState;
            // Only the host gets the c70(15) control with pf1.i. It is remembered with no key and
            // holds confirmVisible, which is itself remembered for as long as this call stays in
            // the composition.
            if (viewModel.isHost()) {
                composer.startReplaceGroup(1963084859);
                Object remembered4 = composer.rememberedValue();
                if (remembered4 == empty) {
                    c70 lambda = new c70((byte) 15);
                    remembered4 = lambda;
                    lambda.T = confirmVisible;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered4);
                }
                Function0 onShowConfirm = (Function0) remembered4;
                Function2 confirmContent = pf1.i;
                // confirmState is assigned in both branches and refers to the same confirmVisible
                // state either way.
                confirmState = confirmVisible;
                lu.d(onShowConfirm, null, false, null, null, null, confirmContent, composer, 805306374);
            } else {
                confirmState = confirmVisible;
                composer.startReplaceGroup(726203807);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The confirm row appears while confirmVisible is true. Its control is a remembered
            // e51(2) holding viewModel and confirmState, rebuilt only when the viewModel slot
            // reports different.
            if ((Boolean) confirmState.getValue()) {
                composer.startReplaceGroup(-210952065);
                Style confirmPolicy = Rows.policy(arrangementStart, centerVertically, composer, 48);
                int confirmHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap confirmLocals = composer.getCurrentCompositionLocalMap();
                Chainable confirmMaterialized = NodeChain.materialize(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ww1.o(setPolicy, composer, confirmPolicy);
                ww1.o(setLocals, composer, confirmLocals);
                Strings.updateKeyHash(confirmHash, composer, setHash, composer);
                ww1.o(setModifier, composer, confirmMaterialized);
                long textColor = Palette.textSecondary;
                long textSize = tu1.f(13);
                cs2.b("Downloaded tracks are kept.", h62.a(1.0F), textColor, textSize, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24582, 0, 262120);
                int invalid4 = viewModelBits != 4 ? 0 : 1;
                Object remembered4 = composer.rememberedValue();
                if (invalid4 != 0 || remembered4 == empty) {
                    e51 lambda = new e51((byte) 2);
                    remembered4 = lambda;
                    lambda.T = viewModel;
                    lambda.U = confirmState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered4);
                }
                lu.d((Function0) remembered4, null, false, null, null, null, pf1.j, composer, 805306368);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-210640701);
                composer.endReplaceGroup();
            }
            if (!(Boolean) audioStarted.getValue()) {
                composer.startReplaceGroup(-210611778);
                // Host and guest get different wording, and both end with ", or restart the set.".
                cs2.b((viewModel.isHost() ? "The phone's audio output didn't start. Plug in or unplug headphones"
                        : "The host phone's audio output didn't start. Plug in or unplug headphones there")
                        .concat(", or restart the set."), null, Palette.error, tu1.f(13), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24576, 0, 262122);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-210330205);
                composer.endReplaceGroup();
            }
            // Same pattern as the header: one group under either key, closed by the shared
            // endReplaceGroup.
            if (errorMessage == null) {
                composer.startReplaceGroup(-210314582);
            } else {
                composer.startReplaceGroup(-210314581);
                cs2.b(errorMessage, null, Palette.error, tu1.f(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(408859907);
            ChannelType.Companion.getClass();
            // Every deck from Deck.trackDecks() opens a group under the same key. A deck with no
            // status, a null message or a status that is not failed leaves an empty group. A
            // failed deck with message "timeout" passes deck.label, ": " and "timeout" to ir0.i.
            for (Deck deck : (List<Deck>) Deck.trackDecks()) {
                composer.startReplaceGroup(-210220744);
                LoadStatus status = (LoadStatus) ((Map) deckStatuses.getValue()).get(deck);
                if (status == null) {
                    composer.endReplaceGroup();
                    continue;
                }
                boolean failed = status.failed;
                String message = status.message;
                if (message != null && failed) {
                    cs2.b(ir0.i(deck.label, ": ", message), null, failed ? Palette.error : Palette.deckColor(deck),
                            tu1.f(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.endReplaceGroup();
                    continue;
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            uz.c(8, 6, composer);
            VerticalArrangement spaced = Arrangements.spacedBy(6.0F);
            Chainable chipsModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            Style chipsPolicy = Rows.policy(spaced, centerVertically, composer, 54);
            int chipsHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
            Chainable chipsMaterialized = NodeChain.materialize(composer, chipsModifier);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, chipsPolicy);
            ww1.o(setLocals, composer, chipsLocals);
            Strings.updateKeyHash(chipsHash, composer, setHash, composer);
            ww1.o(setModifier, composer, chipsMaterialized);
            // The "All tracks" chip is selected when no set id is chosen; its n61(3) handler is
            // remembered with no key, so the first instance is kept.
            boolean allSelected = (String) selectedSetId.getValue() == null;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = new n61((byte) 3);
                composer.updateRememberedValue(remembered4);
            }
            showSelectableRow("All tracks", allSelected, null, (Function0) remembered4, composer, 3078, 4);
            yx1.b(composer, new WeightModifier(1.0F, true));
            // With automix supported, md.a gets whether selectedTrack() holds a value. It also
            // gets a u91 holding deckViews and deckState, rebuilt when the deckViews slot is 256
            // or deckState's state object changes, and an af holding viewModel, deckState and
            // selectedSetId.
            if ((Boolean) autoMixSupported.getValue()) {
                composer.startReplaceGroup(-1222258762);
                boolean hasDeckState = (AutomixUpdate) deckState.getValue() != null;
                boolean invalid5 = (dirty & 0x380) == 256 | composer.changed(deckState);
                Object remembered5 = composer.rememberedValue();
                if (invalid5 || remembered5 == empty) {
                    u91 lambda = new u91((byte) 0);
                    remembered5 = lambda;
                    lambda.T = deckViews;
                    lambda.U = deckState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered5);
                }
                Function1 onCheckedChange = (Function1) remembered5;
                boolean invalid6 = viewModelBits == 4 | composer.changed(deckState) | composer.changed(selectedSetId);
                Object remembered6 = composer.rememberedValue();
                if (invalid6 || remembered6 == empty) {
                    af lambda = new af((byte) 8);
                    remembered6 = lambda;
                    lambda.T = viewModel;
                    lambda.U = deckState;
                    lambda.V = selectedSetId;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered6);
                }
                md.a(hasDeckState, onCheckedChange, (Function0) remembered6, composer, 0);
            } else {
                composer.startReplaceGroup(764803208);
            }
            composer.endReplaceGroup();
            composer.endNode();
            AutomixUpdate current = (AutomixUpdate) deckState.getValue();
            if (current == null) {
                composer.startReplaceGroup(-209371066);
                composer.endReplaceGroup();
            } else {
                // Worked set-name cases: a null set id gives "All tracks". An id that matches a
                // summary gives that summary's name. An id with no match, or a match with a null
                // name, gives an empty string.
                String setId = current.set;
                composer.startReplaceGroup(-209371065);
                uz.c(6, 6, composer);
                String setName;
                if (setId != null) {
                    Iterator iterator = ((List) sets.getValue()).iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!k2.y(((SetSummary) match).id, setId));
                    SetSummary summary = (SetSummary) match;
                    if (summary != null) {
                        setName = summary.name;
                    } else {
                        setName = null;
                    }
                    if (setName == null) {
                        setName = "";
                    }
                } else {
                    setName = "All tracks";
                }
                // dirty << 6 & 0x380 moves the viewModel slot into showNextUp's third slot, and 8
                // sets the bit that makes it compare deckState by instance.
                showNextUp(current, setName, viewModel, composer, 8 | dirty << 6 & 0x380);
                List options = current.entries;
                // Null options are replaced with an empty list. The panel is drawn only when there is a
                // next title and at least one option.
                if (options == null) {
                    options = java.util.Collections.emptyList();
                }
                if (current.wanted != null && !options.isEmpty()) {
                    composer.startReplaceGroup(-1436563481);
                    uz.c(4, 6, composer);
                    // deckViews is invoked again on each executed pass to get the current map.
                    // dirty << 9 & 0x1c00 moves the viewModel slot into showDeckPanel's fourth
                    // slot, and 8 again asks for an instance check on deckState.
                    showDeckPanel(current, options, (Map) deckViews.invoke(), viewModel, composer, 8 | dirty << 9 & 0x1c00);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1436483718);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Set rows appear only when playlists() is non-empty, each followed by uz.c(4, 6).
            if (!((List) sets.getValue()).isEmpty()) {
                composer.startReplaceGroup(-208904112);
                uz.c(6, 6, composer);
                for (SetSummary summary : (List<SetSummary>) sets.getValue()) {
                    // For a summary named "Warmup" with 12 tracks the label is "Warmup · 12
                    // tracks".
                    String label = summary.name + " \u00b7 " + summary.trackCount + " tracks";
                    boolean selected = k2.y((String) selectedSetId.getValue(), summary.id);
                    // The source flags are checked in order apple, youtube, spotify, so the first
                    // true one picks the label; none true gives a null icon.
                    String source = summary.apple ? "Synced from Apple Music"
                            : summary.youtube ? "Synced from YouTube Music"
                            : summary.spotify ? "Synced from Spotify" : null;
                    // x2(20) holds the summary and is rebuilt when the summary instance changes;
                    // the row then gets changed 0 and defaults 0, so every parameter is compared
                    // and the icon is used as given.
                    boolean summaryChanged = composer.changedInstance(summary);
                    Object remembered5 = composer.rememberedValue();
                    if (summaryChanged || remembered5 == empty) {
                        x2 lambda = new x2((byte) 20);
                        remembered5 = lambda;
                        lambda.T = summary;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered5);
                    }
                    showSelectableRow(label, selected, source, (Function0) remembered5, composer, 0, 0);
                    uz.c(4, 6, composer);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-208516829);
                composer.endReplaceGroup();
            }
            uz.c(8, 6, composer);
            List tracks;
            // With no set selected the full track list is used directly. Otherwise the k42 result
            // from setTracks decides, and a null result means the set is still loading.
            if ((String) selectedSetId.getValue() == null) {
                composer.startReplaceGroup(408917154);
                composer.endReplaceGroup();
                tracks = (List) allTracks.getValue();
            } else {
                composer.startReplaceGroup(-208446459);
                k42 result = (k42) tracksResult.getValue();
                if (result == null) {
                    composer.startReplaceGroup(-208446460);
                    composer.endReplaceGroup();
                    tracks = null;
                } else {
                    composer.startReplaceGroup(-208446459);
                    // result.S holds the loaded value. A non-null return from k42.b is treated as
                    // the load failure, and its message, or the default text, is shown instead.
                    Object outcome = result.S;
                    Throwable failure = k42.b(outcome);
                    // A failed load draws only its message, or a default text, and returns early.
                    // The download summary, the empty notice and the track rows are skipped, and
                    // the same arguments are passed to scope.updateScope first.
                    if (failure != null) {
                        String message = failure.getMessage();
                        cs2.b(message == null ? "Couldn't load this set." : message, null, Palette.error, tu1.f(13),
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        ScopeUpdateScope scope = composer.endRestartGroup();
                        if (scope != null) {
                            scope.updateScope(new SetRestart(viewModel, decks, deckViews, loaded, errorMessage, changed));
                            return;
                        }
                        return;
                    }
                    // Without a failure, the outcome is cast to the track list.
                    tracks = (List) outcome;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // tracks is null only while a set is selected and setTracks has no result. After
            // "Loading the set…" this group and the restart group are closed, and the same
            // SetRestart is registered before returning, so the rows below are not reached.
            if (tracks == null) {
                composer.startReplaceGroup(-208298589);
                cs2.b("Loading the set\u2026", null, Palette.textMuted, tu1.f(13), null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 24582, 0, 262122);
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new SetRestart(viewModel, decks, deckViews, loaded, errorMessage, changed));
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-208206333);
            composer.endReplaceGroup();
            // The download summary appears only for a selected, non-empty set. missing collects
            // each track whose DownloadStates entry is not DownloadCompleted.
            if ((String) selectedSetId.getValue() != null && !tracks.isEmpty()) {
                composer.startReplaceGroup(-208140830);
                ArrayList missing = new ArrayList<>();
                Iterator iterator = tracks.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    PageRequest track = (PageRequest) next;
                    if (!k2.y(((DownloadStates) downloads.getValue()).stateOf(track.id), DownloadCompleted.INSTANCE)) {
                        missing.add(next);
                    }
                }
                Style downloadPolicy = Rows.policy(arrangementStart, centerVertically, composer, 48);
                int downloadHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap downloadLocals = composer.getCurrentCompositionLocalMap();
                Chainable downloadMaterialized = NodeChain.materialize(composer, base);
                NodeChecks.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ww1.o(setPolicy, composer, downloadPolicy);
                ww1.o(setLocals, composer, downloadLocals);
                Strings.updateKeyHash(downloadHash, composer, setHash, composer);
                ww1.o(setModifier, composer, downloadMaterialized);
                // With 10 tracks and 3 missing, the text is "7 of 10 tracks downloaded."; with
                // none missing, ir0.f gets the count with "All " and " tracks are downloaded.".
                String summaryText = missing.isEmpty() ? ir0.f(tracks.size(), "All ", " tracks are downloaded.")
                        : tracks.size() - missing.size() + " of " + tracks.size() + " tracks downloaded.";
                long textColor = Palette.textSecondary;
                long textSize = tu1.f(13);
                cs2.b(summaryText, new WeightModifier(1.0F, true), textColor, textSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 262120);
                // The control appears only while some tracks are missing. missing is a new list on
                // every pass, so changedInstance sees a new reference and the af holding
                // viewModel, missing and selectedSetId is rebuilt each time this branch runs.
                if (!missing.isEmpty()) {
                    composer.startReplaceGroup(-704861653);
                    boolean viewModelChanged = viewModelBits == 4;
                    boolean invalid5 = composer.changed(selectedSetId) | viewModelChanged | composer.changedInstance(missing);
                    Object remembered5 = composer.rememberedValue();
                    if (invalid5 || remembered5 == empty) {
                        remembered5 = new af(viewModel, missing, selectedSetId);
                        composer.updateRememberedValue(remembered5);
                    }
                    lu.d((Function0) remembered5, null, false, null, null, null, pf1.k, composer, 805306368);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-704708854);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                uz.c(4, 6, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-207524829);
                composer.endReplaceGroup();
            }
            // The empty notice differs by scope: "No tracks yet…" for all tracks and "This set is
            // empty." for a selected set.
            if (tracks.isEmpty()) {
                composer.startReplaceGroup(-207494201);
                cs2.b((String) selectedSetId.getValue() == null ? "No tracks yet. Upload some in the web console."
                        : "This set is empty.", null, Palette.textMuted, tu1.f(13), null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 24576, 0, 262122);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-207344285);
                composer.endReplaceGroup();
            }
            // Each track is compared with playingTrackId. Remembered slots here are taken in loop
            // order with no per-track key, so a slot belongs to a position in the list rather than
            // to a track.
            for (PageRequest track : (List<PageRequest>) tracks) {
                boolean playing = k2.y(track.id, (String) playingTrackId.getValue());
                Object remembered5 = composer.rememberedValue();
                // The ij is created once per slot, with its a field set to a new jl1 over a
                // 16-element jj array.
                if (remembered5 == empty) {
                    ij requester = new ij();
                    remembered5 = requester;
                    requester.a = new jl1(new jj[16]);
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered5);
                }
                ij requester = (ij) remembered5;
                // Only the playing row gets an f2 holding the requester, rebuilt when the
                // requester instance changes; it is passed to n5.h together with the playing id.
                if (playing) {
                    composer.startReplaceGroup(408957807);
                    String playingId = (String) playingTrackId.getValue();
                    boolean requesterChanged = composer.changedInstance(requester);
                    Object remembered6 = composer.rememberedValue();
                    if (requesterChanged || remembered6 == empty) {
                        remembered6 = new f2(requester, null, (byte) 14);
                        composer.updateRememberedValue(remembered6);
                    }
                    n5.h((Function2) remembered6, composer, playingId);
                } else {
                    composer.startReplaceGroup(-207163741);
                }
                composer.endReplaceGroup();
                // info is the track's download state, looked up again for the row.
                Object info = ((DownloadStates) downloads.getValue()).stateOf(track.id);
                // A fresh gj holding the requester is built on each pass and handed to
                // showTrackRow as its modifier.
                gj requesterModifier = new gj();
                requesterModifier.a = requester;
                VarHandle.storeStoreFence();
                base.then(requesterModifier);
                // g, holding viewModel and the track, is rebuilt when the viewModel slot reports
                // different or the track instance changes.
                boolean invalid5 = viewModelBits == 4 | composer.changedInstance(track);
                Object remembered6 = composer.rememberedValue();
                if (invalid5 || remembered6 == empty) {
                    remembered6 = new g(viewModel, track);
                    composer.updateRememberedValue(remembered6);
                }
                // dirty << 3 & 0x380 moves the decks slot (bits 4-6) into showTrackRow's decks
                // slot (bits 7-9); all other parameters are compared there.
                showTrackRow(track, info, decks, playing, requesterModifier, (Function1) remembered6, composer,
                        dirty << 3 & 0x380);
                uz.c(6, 6, composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The normal exit registers the same SetRestart as the early exits, with the original
            // changed value.
            scope.updateScope(new SetRestart(viewModel, decks, deckViews, loaded, errorMessage, changed));
        }
    }

    /**
     * Emits one cue-option card. It shows the title and a length label in a header row, a four-row
     * grid built from the option's hash, and a start label at the bottom. Its semantics
     * description combines title, length, start and picked state. The card's fill and outline
     * color depend on option.sameArtist, and the card is clickable only when enabled.
     */
    public static final void showCueOption(AutomixEntry option, boolean autoPick, boolean enabled, long primaryColor,
            long secondaryColor, Function0 onClick, Composer composer, int changed) {
        VerticalArrangement arrangementStart = Arrangements.START;
        Function2 setModifier = CacheKeys.SET_MODIFIER;
        Function2 setHash = CacheKeys.SET_KEY_HASH;
        Function2 setLocals = CacheKeys.SET_LOCALS;
        Function2 setPolicy = CacheKeys.SET_POLICY;
        ShapeHolder rectangle = pf1.q;
        composer.startRestartGroup(-2128731969);
        // All six parameters are compared on every call, with colors compared as longs; 74898
        // (0x12492) in the check below means all six report the same.
        int dirty = changed | (composer.changed(option) ? 4 : 2) | (composer.changed(autoPick) ? 32 : 16)
                | (composer.changed(enabled) ? 256 : 128) | (composer.changed(primaryColor) ? 2048 : 1024)
                | (composer.changed(secondaryColor) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        if (composer.shouldExecute((dirty & 0x12493) != 74898, dirty & 1)) {
            ShapeHolder shape = b62.a(12.0F);
            float lengthBeats = option.bpm;
            int startsIn = option.quarters;
            String waveform = option.hash;
            boolean picked = option.sameArtist;
            String oneBar = "1 bar";
            String lengthLabel;
            // Worked cases: option.bpm 6 gives round(1.5) = 2, "2 bars"; 5.9 gives round(1.475) =
            // 1, "1 bar". Below 4, 2.6 rounds to "3 beats" and 0.3 rounds to 0, raised to 1 as "1
            // beat".
            if (lengthBeats >= 4.0F) {
                int bars = Math.round(lengthBeats / 4.0F);
                if (bars == 1) {
                    lengthLabel = "1 bar";
                } else {
                    lengthLabel = bars + " bars";
                }
            } else {
                int beats = Math.round(lengthBeats);
                if (beats < 1) {
                    beats = 1;
                }
                if (beats == 1) {
                    lengthLabel = "1 beat";
                } else {
                    lengthLabel = beats + " beats";
                }
            }
            // The levels array is remembered and parsed again only when the hash string changes;
            // getClass() throws NullPointerException for a null hash.
            boolean waveformChanged = composer.changed(waveform);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (waveformChanged || remembered == empty) {
                waveform.getClass();
                // 128 byte levels encoded as 256 hex digits; anything else gives all zeros.
                int[] levels = new int[128];
                int length = waveform.length();
                parse: {
                    // Any length other than 256 skips the loop, so the zero-filled array is kept.
                    if (length == 256) {
                        for (int index = 0; index < 128; index++) {
                            int offset = index * 2;
                            int high = Character.digit(waveform.charAt(offset), 16);
                            int low = Character.digit(waveform.charAt(offset + 1), 16);
                            // Character.digit returns -1 for a non-hex character. One bad pair
                            // drops the partly filled array and stores a fresh zero array instead.
                            if (high < 0 || low < 0) {
                                remembered = new int[128];
                                break parse;
                            }
                            levels[index] = high * 16 + low;
                        }
                    }
                    remembered = levels;
                }
                composer.updateRememberedValue(remembered);
            }
            int[] levels = (int[]) remembered;
            String title = option.title;
            String startLabel = "starts now";
            String startsLabel;
            // quarters 0 or below gives "starts now", 1 gives "starts in 1 bar" and 3 gives
            // "starts in 3 bars".
            if (startsIn <= 0) {
                startsLabel = "starts now";
            } else {
                startsLabel = "starts in ".concat(startsIn == 1 ? "1 bar" : startsIn + " bars");
            }
            String pickedLabel = picked ? "picked" : "not picked";
            // For a title "T" that is 2 bars long, starting in 3 bars and picked, the text built
            // here is "T, 2 bars, starts in 3 bars", and it is passed to MathUtils.concat with ",
            // " and "picked".
            String description = MathUtils.concat(new StringBuilder().append(title).append(", ").append(lengthLabel).append(", ")
                    .append(startsLabel).toString(), ", ", pickedLabel);
            Chainable base = EmptyChainable.INSTANCE;
            Chainable cardModifier = j21.n(uf2.h(base, 236.0F).then(new tf2(0.0F, 132.0F, 0.0F, Float.NaN, 5)), shape);
            long background;
            // A picked option gets ny.c(0.12F, Palette.accent) as fill and Palette.accent as
            // outline color; otherwise Palette.surface and Palette.textMuted, with 1.5F passed to
            // pf1.r.
            if (picked) {
                background = ny.c(0.12F, Palette.accent);
            } else {
                background = Palette.surface;
            }
            Chainable clickableModifier = lu.w(pf1.r(cl2.o(cardModifier, background, rectangle), 1.5F,
                    picked ? Palette.accent : Palette.textMuted, shape), enabled, null, onClick, 14);
            // g(18) holds the description and the option; it is rebuilt when the option slot
            // reports different or the description string changes.
            boolean invalid = (dirty & 0xe) == 4 | composer.changed(description);
            Object remembered1 = composer.rememberedValue();
            if (invalid || remembered1 == empty) {
                g lambda = new g((byte) 18);
                remembered1 = lambda;
                lambda.T = description;
                lambda.U = option;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered1);
            }
            Function1 semanticsBlock = (Function1) remembered1;
            AtomicInteger semanticsIds = ModifierUtils.counter;
            sx semantics = new sx();
            semantics.a = semanticsBlock;
            VarHandle.storeStoreFence();
            // The sx semantics wrapper is built on every pass around the remembered block and
            // chained after the click modifier, then yl1.K gets 12.0F.
            Chainable cardPadded = yl1.K(clickableModifier.then(semantics), 12.0F);
            VerticalArrangement spaced = pf1.g0(10.0F);
            HorizontalAlignment start = CacheKeys.START;
            ColumnPolicy cardPolicy = Columns.policy(spaced, start, composer, 6);
            int cardHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Chainable cardMaterialized = NodeChain.materialize(composer, cardPadded);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, cardPolicy);
            ww1.o(setLocals, composer, cardLocals);
            Strings.updateKeyHash(cardHash, composer, setHash, composer);
            ww1.o(setModifier, composer, cardMaterialized);
            Chainable headerModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            Style headerPolicy = Rows.policy(arrangementStart, CacheKeys.TOP, composer, 0);
            int headerHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Chainable headerMaterialized = NodeChain.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, headerPolicy);
            ww1.o(setLocals, composer, headerLocals);
            Strings.updateKeyHash(headerHash, composer, setHash, composer);
            ww1.o(setModifier, composer, headerMaterialized);
            String titleText = option.title;
            long titleColor = Palette.textPrimary;
            long titleSize = tu1.f(14);
            FontWeights titleWeight = qm0.Y;
            Chainable titleWeightModifier = h62.a(1.0F);
            // The title and length texts each get an l53 wrapping f3.a as their modifier.
            kotlin.jvm.functions.Function1 clearSemantics = f3.a;
            l53 titleSemantics = new l53();
            titleSemantics.a = clearSemantics;
            VarHandle.storeStoreFence();
            cs2.b(titleText, titleWeightModifier.then(titleSemantics), titleColor, titleSize, titleWeight, null, 0L, null,
                    0L, 2, false, 2, 2, null, composer, 1597440, 221568, 208808);
            yx1.b(composer, uf2.h(base, 6.0F));
            long lengthColor = Palette.textSecondary;
            long lengthSize = tu1.f(11);
            l53 lengthSemantics = new l53();
            lengthSemantics.a = clearSemantics;
            VarHandle.storeStoreFence();
            cs2.b(lengthLabel, lengthSemantics, lengthColor, lengthSize, null, pl0.U, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24576, 0, 261992);
            composer.endNode();
            ColumnPolicy gridPolicy = Columns.policy(pf1.g0(3.0F), start, composer, 6);
            int gridHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap gridLocals = composer.getCurrentCompositionLocalMap();
            Chainable gridMaterialized = NodeChain.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, gridPolicy);
            ww1.o(setLocals, composer, gridLocals);
            Strings.updateKeyHash(gridHash, composer, setHash, composer);
            ww1.o(setModifier, composer, gridMaterialized);
            composer.startReplaceGroup(842336748);
            // One row per deckCodes entry, four in all (D, B, M, V). Each row's index goes to its
            // GridPainter as offset, together with the shared levels array.
            Iterator iterator = DeckScreens.deckCodes.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index becomes negative only after int overflow; then ve1.P() is called and the
                // throw follows.
                if (index < 0) {
                    ve1.P();
                    throw null;
                }
                String code = (String) next;
                Style rowPolicy = Rows.policy(arrangementStart, CacheKeys.CENTER_VERTICALLY, composer, 48);
                int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Chainable rowMaterialized = NodeChain.materialize(composer, base);
                NodeChecks.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ww1.o(setPolicy, composer, rowPolicy);
                ww1.o(setLocals, composer, rowLocals);
                Strings.updateKeyHash(rowHash, composer, setHash, composer);
                ww1.o(setModifier, composer, rowMaterialized);
                long codeColor = Palette.textSecondary;
                long codeSize = tu1.f(10);
                long codeLineHeight = tu1.f(12);
                cs2.b(code, uf2.h(base, 12.0F), codeColor, codeSize, null, null, 0L, null, codeLineHeight, 0, false, 0,
                        0, null, composer, 24624, 48, 260072);
                yx1.b(composer, uf2.h(base, 6.0F));
                Chainable barModifier = cl2.o(j21.n(uf2.c(new WeightModifier(1.0F, true), 6.0F), b62.a(3.0F)), Palette.surface,
                        rectangle);
                // The painter is rebuilt when the secondaryColor slot (0xe000) or the primaryColor
                // slot (0x1c00) reports different, when the levels array instance changes, or when
                // the index changes.
                boolean invalid2 = (dirty & 0xe000) == 16384 | (dirty & 0x1c00) == 2048 | composer.changedInstance(levels)
                        | composer.changed(index);
                Object remembered2 = composer.rememberedValue();
                if (invalid2 || remembered2 == empty) {
                    GridPainter drawLevels = new GridPainter();
                    remembered2 = drawLevels;
                    drawLevels.rowBits = primaryColor;
                    drawLevels.colBits = secondaryColor;
                    drawLevels.pixelData = levels;
                    drawLevels.offset = index;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered2);
                }
                pf1.e(0, (Function1) remembered2, composer, barModifier);
                composer.endNode();
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The bottom label repeats the start wording. For example, autoPick with 2 bars gives
            // "Auto pick · starts in 2 bars", while an option without autoPick starting now reads
            // "Starts now", with only its first character upper-cased using Locale.ROOT.
            if (startsIn > 0) {
                startLabel = "starts in ".concat(startsIn != 1 ? startsIn + " bars" : oneBar);
            }
            if (autoPick) {
                startLabel = "Auto pick \u00b7 ".concat(startLabel);
            } else if (startLabel.length() > 0) {
                String first = String.valueOf(startLabel.charAt(0));
                first.getClass();
                String upper = first.toUpperCase(Locale.ROOT);
                upper.getClass();
                startLabel = upper + startLabel.substring(1);
            }
            cs2.b(startLabel, null, Palette.textSecondary, tu1.f(12), null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 24576, 24960, 241642);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                showCueOption(option, autoPick, enabled, primaryColor, secondaryColor, onClick, c, ExactValue.of(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Emits the cue options in a row, then a two-item legend. It first decides which deck receives
     * the waiting title, then colors each option card with the other deck's color first and the
     * receiving deck's color second. The legend lists the other deck before the receiving deck,
     * each with its current track title.
     */
    public static final void showDeckPanel(AutomixUpdate deckState, List options, Map deckViews, SetViewState viewModel,
            Composer composer, int changed) {
        Function2 setModifier = CacheKeys.SET_MODIFIER;
        Function2 setHash = CacheKeys.SET_KEY_HASH;
        Function2 setLocals = CacheKeys.SET_LOCALS;
        Function2 setPolicy = CacheKeys.SET_POLICY;
        ChannelType deckB = ChannelType.DECK_B;
        VerticalAlignment centerVertically = CacheKeys.CENTER_VERTICALLY;
        composer.startRestartGroup(2016411081);
        int dirty;
        // Each slot has its own instance-check bit: 8 for deckState, 0x40 for options, 0x200 for
        // deckViews and 0x1000 for viewModel. A set bit switches that slot's test from changed to
        // changedInstance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(deckState) : composer.changedInstance(deckState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(deckViews) : composer.changedInstance(deckViews)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 2048 : 1024;
        }
        // 1170 is 2 | 16 | 128 | 1024, meaning all four parameters report the same.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            String nextTitle = deckState.wanted;
            // Maps each deck key to its current track title; a DeckView whose track is null throws
            // here.
            LinkedHashMap titles = new LinkedHashMap<>(mf1.m0(deckViews.size()));
            for (Map.Entry entry : (Set<Map.Entry>) deckViews.entrySet()) {
                titles.put(entry.getKey(), ((DeckView) entry.getValue()).track.title);
            }
            ChannelType incoming;
            // DECK_A is chosen only when its title equals the waiting title and DECK_B's does not.
            // If both decks hold "Song" and "Song" is waiting, DECK_B is chosen, and a null title
            // also gives DECK_B.
            if (nextTitle != null) {
                incoming = ChannelType.DECK_A;
                if (!k2.y(titles.get(incoming), nextTitle) || k2.y(titles.get(ChannelType.DECK_B), nextTitle)) {
                    incoming = ChannelType.DECK_B;
                }
            } else {
                incoming = ChannelType.DECK_B;
            }
            // other is the opposite of incoming, so the two colors always come from different
            // decks.
            ChannelType other = ChannelType.DECK_A;
            if (incoming == other) {
                other = deckB;
            }
            long otherColor = Palette.deckColor(other);
            long incomingColor = Palette.deckColor(incoming);
            Chainable base = EmptyChainable.INSTANCE;
            Chainable rowModifier = yl1.M(n5.M(SizeModifiers.fillMaxWidth(base, 1.0F), n5.J(composer), false), 0.0F, 4.0F, 1);
            Style rowPolicy = Rows.policy(pf1.g0(10.0F), CacheKeys.TOP, composer, 6);
            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Chainable rowMaterialized = NodeChain.materialize(composer, rowModifier);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, rowPolicy);
            ww1.o(setLocals, composer, rowLocals);
            ww1.o(setHash, composer, rowHash);
            MathUtils.attach(composer);
            ww1.o(setModifier, composer, rowMaterialized);
            composer.startReplaceGroup(820654470);
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    ve1.P();
                    throw null;
                }
                AutomixEntry option = (AutomixEntry) next;
                // Only the first option is marked as the automatic pick, and every card is
                // disabled once deckState.ended is true.
                boolean autoPick = index == 0;
                boolean enabled = !deckState.ended;
                // The lambda is rebuilt when the viewModel slot holds 2048, or when bit 0x1000 is
                // set and composer.changedInstance(viewModel) is true, or when the index or the option changes.
                boolean invalid = ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.changedInstance(viewModel))
                        | composer.changed(index) | composer.changedInstance(option);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    sg0 lambda = new sg0((byte) 3);
                    remembered = lambda;
                    lambda.U = viewModel;
                    lambda.T = index;
                    lambda.V = option;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                // The card gets changed 0, so showCueOption compares all of its parameters itself;
                // the primary color is the other deck's and the secondary color the receiving
                // deck's.
                showCueOption(option, autoPick, enabled, otherColor, incomingColor, (Function0) remembered, composer, 0);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
            uz.c(2, 6, composer);
            Style legendPolicy = Rows.policy(pf1.g0(12.0F), centerVertically, composer, 54);
            int legendHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap legendLocals = composer.getCurrentCompositionLocalMap();
            Chainable legendMaterialized = NodeChain.materialize(composer, base);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ww1.o(setPolicy, composer, legendPolicy);
            ww1.o(setLocals, composer, legendLocals);
            ww1.o(setHash, composer, legendHash);
            MathUtils.attach(composer);
            ww1.o(setModifier, composer, legendMaterialized);
            composer.startReplaceGroup(1056398935);
            // The legend pairs are fixed in order: the other deck first, the receiving deck
            // second, each with its color wrapped through ny.a and unwrapped again from its a
            // field.
            Pair[] pairs = new Pair[2];
            ny otherColorValue = ny.a(otherColor);
            pairs[0] = new Pair(other, otherColorValue);
            ny incomingColorValue = ny.a(incomingColor);
            pairs[1] = new Pair(incoming, incomingColorValue);
            for (Pair pair : (List<Pair>) CollectionsKt.listOf(pairs)) {
                ChannelType deck = (ChannelType) pair.getFirst();
                long color = ((ny) pair.getSecond()).a;
                WeightModifier weight = new WeightModifier(1.0F, false);
                Style itemPolicy = Rows.policy(Arrangements.START, centerVertically, composer, 48);
                int itemHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Chainable itemMaterialized = NodeChain.materialize(composer, weight);
                NodeChecks.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ww1.o(setPolicy, composer, itemPolicy);
                ww1.o(setLocals, composer, itemLocals);
                ww1.o(setHash, composer, itemHash);
                MathUtils.attach(composer);
                ww1.o(setModifier, composer, itemMaterialized);
                Boxes.box(cl2.o(j21.n(uf2.f(base, 10.0F, 6.0F), b62.a(3.0F)), color, pf1.q), composer, 0);
                yx1.b(composer, uf2.h(base, 5.0F));
                // A missing view, a null track, or a null or empty title falls back to deck.label;
                // for example, a track titled "" shows the deck's label.
                DeckView view = (DeckView) deckViews.get(deck);
                String deckTitle;
                if (view != null) {
                    DeckTrack track = view.track;
                    if (track != null) {
                        deckTitle = track.title;
                        if (deckTitle != null) {
                            if (deckTitle.length() == 0) {
                                deckTitle = null;
                            }
                            if (deckTitle == null) {
                                deckTitle = deck.label;
                            }
                        } else {
                            deckTitle = deck.label;
                        }
                    } else {
                        deckTitle = deck.label;
                    }
                } else {
                    deckTitle = deck.label;
                }
                cs2.b(deckTitle, null, Palette.textSecondary, tu1.f(11), null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 24576, 24960, 241642);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                showDeckPanel(deckState, options, deckViews, viewModel, c, ExactValue.of(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Emits one track row. The given modifier is wrapped with pf1.r and Palette.accent while
     * playing, and the row content is built from a ys0 that holds the track, its download info,
     * the decks map and onClick.
     */
    public static final void showTrackRow(PageRequest track, Object info, Map decks, boolean playing, Chainable modifier,
            Function1 onClick, Composer composer, int changed) {
        composer.startRestartGroup(535343672);
        int dirty;
        // track is compared by instance whenever its slot is undecided. info and decks use changed
        // unless their 0x40 or 0x200 bit asks for an instance check.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(info) : composer.changedInstance(info)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(decks) : composer.changedInstance(decks)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(playing) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // The playing row passes modifier to pf1.r with 2.0F, Palette.accent and an 8.0F b62
            // shape; other rows use modifier unchanged.
            Chainable rowModifier = playing ? pf1.r(modifier, 2.0F, Palette.accent, b62.a(8.0F)) : modifier;
            // The ys0 is built fresh on each executed pass, not remembered, and is passed with the
            // key 363780890 to lu.g0.
            ys0 content = new ys0((byte) 3);
            content.T = track;
            content.U = info;
            content.W = decks;
            content.V = onClick;
            VarHandle.storeStoreFence();
            uz.b(rowModifier, lu.g0(363780890, content, composer), composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                showTrackRow(track, info, decks, playing, modifier, onClick, c, ExactValue.of(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
