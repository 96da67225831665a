package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.os.Bundle;
import android.os.Handler;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * MIDI controllers: definitions from files/controllers, devices opened by RunnableTask2 kind 14,
 * starting state and LED feedback. Robolectric has no MIDI service, so the shadows below stand in
 * for it: the manager lists and opens devices, the input port records what is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MidiControllersTest.Manager.class, MidiControllersTest.Device.class, MidiControllersTest.Port.class, MidiControllersTest.OutputPort.class})
public class MidiControllersTest {
    static final List<String> opened = Collections.synchronizedList(new ArrayList<>());
    static final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    static MidiDeviceInfo[] devices;
    static final List<MidiReceiver> receivers = Collections.synchronizedList(new ArrayList<>());

    @Implements(MidiManager.class)
    public static class Manager {
        @Implementation
        protected MidiDeviceInfo[] getDevices() {
            return devices;
        }

        @Implementation
        protected void openDevice(MidiDeviceInfo info, MidiManager.OnDeviceOpenedListener listener, Handler handler) {
            opened.add(info.getProperties().getString("name"));
            MidiDevice device = Shadow.newInstanceOf(MidiDevice.class);
            handler.post(() -> listener.onDeviceOpened(device));
        }
    }

    @Implements(MidiDevice.class)
    public static class Device {
        @Implementation
        protected MidiInputPort openInputPort(int port) {
            return ReflectionHelpers.callConstructor(MidiInputPort.class,
                    ClassParameter.from(FileDescriptor.class, new FileDescriptor()), ClassParameter.from(int.class, port));
        }

        @Implementation
        protected MidiOutputPort openOutputPort(int port) {
            return Shadow.newInstanceOf(MidiOutputPort.class);
        }
    }

    /** The port a controller sends from: keeps the receivers the program connects to it. */
    @Implements(MidiOutputPort.class)
    public static class OutputPort {
        @Implementation
        protected void onConnect(MidiReceiver receiver) {
            receivers.add(receiver);
        }

        @Implementation
        protected void onDisconnect(MidiReceiver receiver) {
            receivers.remove(receiver);
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(MidiInputPort.class)
    public static class Port {
        @Implementation
        protected void onSend(byte[] msg, int offset, int count, long timestamp) {
            StringBuilder hex = new StringBuilder();
            for (int i = offset; i < offset + count; i++) {
                hex.append(String.format("%02x", msg[i] & 0xff));
            }
            sent.add(hex.toString());
        }
    }

    static MidiDeviceInfo device(int id, String name) {
        Bundle properties = new Bundle();
        properties.putString("product", "Pioneer");
        properties.putString("name", name);
        return new MidiDeviceInfo(1, id, 1, 0, new String[]{"in"}, new String[0], properties, false, -1);
    }

    static void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 200 && sent.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    /** The DDJ definition (and a bad one) in files/controllers. */
    static void writeDefinitions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "controllers");
        dir.mkdirs();
        Files.writeString(new File(dir, "ddj.json").toPath(), "{\"name\":\"DDJ\",\"aliases\":[\"ddj-400\"],\"init\":[\"f0 7e f7\"],"
                + "\"reset\":[\"90 0c\"],\"inputs\":[{\"midi\":\"90 0b\",\"do\":\"press\",\"to\":\"A.play\"},"
                + "{\"midi\":\"90 0d\",\"do\":\"load\",\"deck\":\"A\"},{\"midi\":\"b0 40\",\"do\":\"browse\"}],"
                + "\"outputs\":[{\"midi\":\"90 0b\",\"when\":\"on\",\"to\":\"A.playing\"}]}");
        Files.writeString(new File(dir, "bad.json").toPath(), "{\"name\":\"Bad\",\"aliases\":[\"ddj\"],\"inputs\":[{\"midi\":\"90 01\",\"do\":\"spin\"}]}");
    }

    /** A target that keeps the values set on it as "control=value". */
    static ControllerState target(StateFlow levels, List<String> set) {
        return new ControllerState() {
            public StateFlow getSnapshotSlot() {
                return levels;
            }

            public StateFlow getDeckMap() {
                return null;
            }

            public LibraryCache getTrackSet() {
                return null;
            }

            public void setParameter(int control, float value, boolean immediate, Long time) {
                set.add(control + "=" + value);
            }
        };
    }

    @Test
    public void matchingControllerIsOpenedAndGetsStartingStateAndFeedback() throws Exception {
        writeDefinitions();
        int playing = LevelMath.key(Deck.DECK_A, 64);
        MutableStateFlow levels = StateFlowKt.MutableStateFlow(Collections.singletonMap(playing, 0.0f));
        MidiControllers.controllerState = target(levels, new ArrayList<>());
        devices = new MidiDeviceInfo[]{device(1, "Keyboard"), device(2, "DDJ-400")};
        RunnableTask2 task = new RunnableTask2((byte) 14);
        task.midiManager = Shadow.newInstanceOf(MidiManager.class);
        // Robolectric resets its clock between tests: the first open here posts ControllerTask anew.
        MidiControllers.initialized = false;
        MidiControllers.handler.post(task);

        waitFor(3);
        // Only the device named by a definition is opened; the bad definition is skipped.
        assertEquals(Arrays.asList("DDJ-400"), opened);
        assertEquals(Arrays.asList("f07ef7", "900b00", "900c00"), sent);
        assertEquals(Arrays.asList("DDJ"), MidiControllers.deviceNames.getValue());

        levels.setValue(Collections.singletonMap(playing, 1.0f));
        // ControllerTask looks again 20 ms later on Robolectric's clock.
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        waitFor(4);
        assertEquals("900b7f", sent.get(3));
    }

    @Test
    public void theSetThisPhoneHostsIsWhatAControllerDrives() throws Exception {
        // A value a controller sets reaches the set this phone hosts and comes back in its levels.
        SetHandoverController controller = com.brariria.app.MainActivityTest.hostedSet();
        // DispatchTask3 kind 2 hands the controllers on, on their own thread.
        GuestSessionTest.await(() -> MidiControllers.controllerState == controller);
        int crossfader = LevelMath.key(Deck.MIXER, 1);
        MidiControllers.controllerState.setParameter(crossfader, 0.25f, true, null);
        GuestSessionTest.await(() -> Float.valueOf(0.25f).equals(((Map) MidiControllers.controllerState.getSnapshotSlot().getValue()).get(crossfader)));
        com.brariria.app.MainActivityTest.closeApp();
        GuestSessionTest.await(() -> MidiControllers.controllerState == null);
    }

    @Test
    public void aNewSetGetsTheControllersAndTheOldOneTheirPendingValues() throws Exception {
        // The controllers drive one target; an opened DDJ lights "playing" and holds it pressed.
        writeDefinitions();
        int playing = LevelMath.key(Deck.DECK_A, 64);
        List<String> oldValues = Collections.synchronizedList(new ArrayList<>());
        MidiControllers.controllerState = target(StateFlowKt.MutableStateFlow(Collections.singletonMap(playing, 1.0f)), oldValues);
        sent.clear();
        MidiDeviceInfo info = device(5, "DDJ-400");
        devices = new MidiDeviceInfo[]{info};
        RunnableTask2 task = new RunnableTask2((byte) 14);
        task.midiManager = Shadow.newInstanceOf(MidiManager.class);
        // Robolectric resets its clock between tests: the first open here posts ControllerTask anew.
        MidiControllers.initialized = false;
        MidiControllers.handler.post(task);
        // The whole starting state, its reset last, so none of it comes after the clear below.
        GuestSessionTest.await(() -> sent.containsAll(Arrays.asList("900b7f", "900c00")));
        MidiPortState port = (MidiPortState) MidiControllers.connectedDevices.get(5);
        CueLoopState before = port.connection;
        CueLoopState.setCue(true, before, 1, new ArrayList(), 0L, playing);

        // Hosting a set hands the controllers on: the held value is released on the old target,
        // the DDJ's lights are reset and it gets the new set's starting state.
        sent.clear();
        SetHandoverController controller = com.brariria.app.MainActivityTest.hostedSet();
        GuestSessionTest.await(() -> !oldValues.isEmpty());
        assertEquals(controller, MidiControllers.controllerState);
        assertEquals(Arrays.asList(playing + "=0.0"), oldValues);
        GuestSessionTest.await(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            return sent.contains("f07ef7");
        });
        assertTrue(port.opened && port.connection != before);
        assertEquals(Arrays.asList("900b00", "900c00"), sent.subList(0, 2));

        com.brariria.app.MainActivityTest.closeApp();
        MidiControllers.handler.post(() -> new MidiDeviceCallback(task.midiManager).onDeviceRemoved(info));
        GuestSessionTest.await(() -> !MidiControllers.connectedDevices.containsKey(5));
        opened.clear();
        sent.clear();
    }

    @Test
    public void aPressOnTheControllerReachesTheDeckItsMappingNames() throws Exception {
        // The DDJ's definition maps its note 90 0b to A.play; the controller has a port it sends from.
        writeDefinitions();
        List<String> set = Collections.synchronizedList(new ArrayList<>());
        MidiControllers.controllerState = target(StateFlowKt.MutableStateFlow(Collections.emptyMap()), set);
        Bundle properties = device(9, "DDJ-400").getProperties();
        MidiDeviceInfo info = new MidiDeviceInfo(1, 9, 1, 1, new String[]{"in"}, new String[]{"out"}, properties, false, -1);
        devices = new MidiDeviceInfo[]{info};
        RunnableTask2 task = new RunnableTask2((byte) 14);
        task.midiManager = Shadow.newInstanceOf(MidiManager.class);
        MidiControllers.initialized = false;
        MidiControllers.handler.post(task);
        GuestSessionTest.await(() -> !receivers.isEmpty());

        receivers.get(0).send(new byte[]{(byte) 0x90, 0x0b, 0x7f}, 0, 3);
        GuestSessionTest.await(() -> !set.isEmpty());
        assertEquals(Arrays.asList(LevelMath.key(Deck.DECK_A, 1) + "=1.0"), set);

        MidiControllers.handler.post(() -> new MidiDeviceCallback(task.midiManager).onDeviceRemoved(info));
        GuestSessionTest.await(() -> !MidiControllers.connectedDevices.containsKey(9));
        opened.clear();
        sent.clear();
    }

    /** The set MainActivity hosts, listing the given ids as all its tracks (no set or track chosen), with the DDJ opened on it. */
    static SetHandoverController hostListing(String... ids) throws Exception {
        writeDefinitions();
        SetHandoverController controller = com.brariria.app.MainActivityTest.hostedSet();
        GuestSessionTest.await(() -> MidiControllers.controllerState == controller);
        List<PageRequest> tracks = new ArrayList<>();
        for (String id : ids) {
            PageRequest track = new PageRequest();
            track.id = id;
            tracks.add(track);
        }
        controller.getProfileStore().trackState.setValue(tracks);
        LogSink.SEARCH_TEXT.setValue(null);
        LogSink.SELECTED_ID.setValue(null);
        devices = new MidiDeviceInfo[]{new MidiDeviceInfo(1, 11, 1, 1, new String[]{"in"}, new String[]{"out"}, device(11, "DDJ-400").getProperties(), false, -1)};
        RunnableTask2 task = new RunnableTask2((byte) 14);
        task.midiManager = Shadow.newInstanceOf(MidiManager.class);
        MidiControllers.initialized = false;
        MidiControllers.handler.post(task);
        GuestSessionTest.await(() -> !receivers.isEmpty());
        return controller;
    }

    /** Ends the set and takes the DDJ away again. */
    static void closeListing() throws Exception {
        com.brariria.app.MainActivityTest.closeApp();
        MidiControllers.handler.post(() -> new MidiDeviceCallback(Shadow.newInstanceOf(MidiManager.class)).onDeviceRemoved(devices[0]));
        GuestSessionTest.await(() -> !MidiControllers.connectedDevices.containsKey(11));
        opened.clear();
        sent.clear();
    }

    @Test
    public void theBrowseKnobMovesTheChosenTrackRoundTheList() throws Exception {
        hostListing("a", "b");
        try {
            // One step back from none is the last track; two on from there go round past none to the first.
            receivers.get(0).send(new byte[]{(byte) 0xb0, 0x40, 0x3f}, 0, 3);
            GuestSessionTest.await(() -> "b".equals(LogSink.SELECTED_ID.getValue()));
            receivers.get(0).send(new byte[]{(byte) 0xb0, 0x40, 0x42}, 0, 3);
            GuestSessionTest.await(() -> "a".equals(LogSink.SELECTED_ID.getValue()));
        } finally {
            closeListing();
        }
    }

    @Test
    public void theLoadButtonLoadsTheChosenTrackIntoItsDeck() throws Exception {
        SetHandoverController controller = hostListing("a", "b");
        try {
            LogSink.SELECTED_ID.setValue("b");
            receivers.get(0).send(new byte[]{(byte) 0x90, 0x0d, 0x7f}, 0, 3);
            // The host's deck A starts loading "b", as its playlist row's load button starts it.
            GuestSessionTest.await(() -> controller.audioEngine.loadStatus.getValue().containsKey(Deck.DECK_A));
            assertEquals("b", controller.audioEngine.loadStatus.getValue().get(Deck.DECK_A).trackId);
        } finally {
            closeListing();
        }
    }
}
