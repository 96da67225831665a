package com.brariria.app;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.ConnectionState;
import unnamed.ConnectionStatus;
import unnamed.SlotWatcher;

public class LinkServiceTest {

    static ConnectionStatus status(ConnectionState state) {
        ConnectionStatus s = new ConnectionStatus();
        s.state = state;
        return s;
    }

    /** The guest's notification text follows its connection's status. */
    @Test
    public void guestTextFollowsTheConnection() {
        MutableStateFlow slot = StateFlowKt.MutableStateFlow(status(ConnectionState.CONNECTING));
        SlotWatcher watcher = new SlotWatcher((byte) 1);
        watcher.slot = slot;
        List<Object> texts = new ArrayList<>();
        FlowCollector collector = (value, c) -> {
            texts.add(value);
            return Unit.INSTANCE;
        };
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, c) -> watcher.collect(collector, (Continuation) c));
        slot.setValue(status(ConnectionState.CONNECTED));
        slot.setValue(status(ConnectionState.LOST));
        job.cancel(null);
        assertEquals(List.of("Looking for the host", "Connected", "Lost the host"), texts);
    }
}
