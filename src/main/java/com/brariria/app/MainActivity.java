/*
 * Hosts the app's Compose content and routes incoming intents: USB accessory attachments, sign-in
 * redirects and other view links. The constructor wires up the lifecycle, saved-state registry,
 * result registry, listener lists and lazily built helpers. It ends by registering state
 * providers, which must happen while the lifecycle is still INITIALIZED or CREATED. onCreate (for
 * a fresh launch) and onNewIntent both pass intents to handleIntent. handleIntent writes into
 * shared AppState and LibraryCache state rather than navigating itself. onResume settles a sign-in
 * left pending, refreshes update state and opens USB accessories that were already attached.
 */
package com.brariria.app;
import kotlin.Pair;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityLazyInit;
import unnamed.ActivityLifecycle;
import unnamed.ActivityObserver;
import unnamed.AppContent;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.AttachCallback;
import unnamed.AuthRoute;
import unnamed.SignedOut;
import unnamed.SigningIn;
import unnamed.BaseActivity;
import kotlinx.coroutines.Job;
import unnamed.ComposeHostView;
import unnamed.ContentHolder;
import unnamed.ContextHelper;
import unnamed.ContextListener;
import unnamed.Decoder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.DrawExecutor;
import unnamed.ExactValue;
import unnamed.HandlesProvider;
import unnamed.LayoutDefaults;
import unnamed.LazyValue;
import unnamed.LibraryCache;
import unnamed.LifecycleState;
import unnamed.LockObject;
import unnamed.Objects2;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.ObserverWrapper;
import unnamed.SecureTokenCodec;
import unnamed.ProviderList;
import unnamed.ResultRegistry;
import unnamed.ResultStateProvider;
import unnamed.SavedStateController;
import unnamed.SignInCoroutine;
import unnamed.StateRegistry;
import unnamed.StateRegistryFacade;
import unnamed.ThreadGuard;
import unnamed.UpdateManager;
import unnamed.UsbBridge;
import unnamed.Encoders;

public final class MainActivity extends BaseActivity {

    public MainActivity() {
        // The lifecycle is created first because every observer added below, and the state check
        // near the end, use it.
        ActivityLifecycle lifecycle = new ActivityLifecycle(this, true);
        lifecycleRegistry = lifecycle;
        ContextHelper contextHelper = new ContextHelper();
        // Listeners in this set are told when a context becomes available; the context listener
        // built near the end is added to it.
        CopyOnWriteArraySet contextListeners = contextHelper.listeners = new CopyOnWriteArraySet<>();
        VarHandle.storeStoreFence();
        contextAwareHelper = contextHelper;
        ProviderList providerList = new ProviderList((byte) 15);
        providerList.providers = new CopyOnWriteArrayList<>();
        new HashMap<>();
        VarHandle.storeStoreFence();
        menuHost = providerList;
        AttachCallback attachCallback = new AttachCallback((byte) 3);
        attachCallback.owner = this;
        VarHandle.storeStoreFence();
        // The saved-state registry starts with no providers and restoring allowed; the controller
        // and the facade both wrap this one instance, and providers are registered through the
        // facade.
        StateRegistry registry = new StateRegistry();
        registry.owner = this;
        registry.onAttach = attachCallback;
        registry.lock = new LockObject((byte) 25);
        registry.providers = new LinkedHashMap<>();
        registry.restoreAllowed = true;
        VarHandle.storeStoreFence();
        SavedStateController controller = new SavedStateController((byte) 21, false);
        controller.impl = registry;
        StateRegistryFacade savedState = new StateRegistryFacade((byte) 20);
        savedState.impl = registry;
        VarHandle.storeStoreFence();
        controller.registry = savedState;
        VarHandle.storeStoreFence();
        savedStateController = controller;
        DrawExecutor executor = new DrawExecutor();
        executor.activity = this;
        // endWatchTime is ten seconds of uptime after construction; for example, built at uptime
        // 5,000 ms it holds 15,000 ms.
        executor.endWatchTime = SystemClock.uptimeMillis() + 10000L;
        VarHandle.storeStoreFence();
        drawExecutor = executor;
        ActivityLazyInit factoryInit = new ActivityLazyInit((byte) 0);
        factoryInit.activity = this;
        VarHandle.storeStoreFence();
        // The view-model factory, back dispatcher and fully-drawn reporter are built by their
        // ActivityLazyInit only on first use, not here.
        viewModelFactory = new LazyValue(factoryInit);
        new AtomicInteger();
        // The result registry keeps request codes and keys mapped in both directions, plus
        // callbacks, launched keys and pending results in a Bundle.
        ResultRegistry results = new ResultRegistry();
        results.activity = this;
        results.codeToKey = new LinkedHashMap<>();
        results.keyToCode = new LinkedHashMap<>();
        results.containers = new LinkedHashMap<>();
        results.launchedKeys = new ArrayList<>();
        results.keyToCallback = new LinkedHashMap<>();
        results.parsedPending = new LinkedHashMap<>();
        results.pendingResults = new Bundle();
        VarHandle.storeStoreFence();
        resultRegistry = results;
        configurationListeners = new CopyOnWriteArrayList<>();
        trimMemoryListeners = new CopyOnWriteArrayList<>();
        newIntentListeners = new CopyOnWriteArrayList<>();
        multiWindowListeners = new CopyOnWriteArrayList<>();
        pictureInPictureListeners = new CopyOnWriteArrayList<>();
        userLeaveHintListeners = new CopyOnWriteArrayList<>();
        fullyDrawnListeners = new CopyOnWriteArrayList<>();
        ActivityLazyInit backInit = new ActivityLazyInit((byte) 2);
        backInit.activity = this;
        VarHandle.storeStoreFence();
        backDispatcher = new LazyValue(backInit);
        ActivityObserver activityObserver = new ActivityObserver((byte) 0);
        activityObserver.activity = this;
        VarHandle.storeStoreFence();
        // All three observers are on the lifecycle before the registry is attached and before any
        // provider is registered.
        lifecycle.addObserver(activityObserver);
        ActivityObserver cleanupObserver = new ActivityObserver((byte) 1);
        cleanupObserver.activity = this;
        VarHandle.storeStoreFence();
        lifecycle.addObserver(cleanupObserver);
        ObserverWrapper stateObserver = new ObserverWrapper((byte) 1);
        stateObserver.target = this;
        VarHandle.storeStoreFence();
        lifecycle.addObserver(stateObserver);
        // Attaches the registry to this owner before any provider is registered through the facade
        // below.
        registry.performAttach();
        LifecycleState state = lifecycle.state;
        // Saved-state handles may only be enabled while the lifecycle is INITIALIZED or CREATED;
        // any later state throws IllegalArgumentException with the message built here.
        if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
            String message = ("Failed to enable `SavedStateHandle` for `" + this
                    + "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `" + state
                    + "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`.")
                    .toString();
            throw new IllegalArgumentException(message);
        }
        // The handles provider and its observer are added only when nothing is registered under
        // that key yet, so the key is never registered twice from here.
        if (savedState.getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            HandlesProvider handles = new HandlesProvider();
            handles.registry = savedState;
            ActivityLazyInit viewModelInit = new ActivityLazyInit((byte) 5);
            viewModelInit.activity = this;
            VarHandle.storeStoreFence();
            handles.viewModel = new LazyValue(viewModelInit);
            VarHandle.storeStoreFence();
            savedState.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handles);
            ObserverWrapper handlesObserver = new ObserverWrapper((byte) 3);
            handlesObserver.target = handles;
            VarHandle.storeStoreFence();
            lifecycle.addObserver(handlesObserver);
        }
        ResultStateProvider resultState = new ResultStateProvider((byte) 0);
        resultState.activity = this;
        VarHandle.storeStoreFence();
        // Unlike the handles provider, the activity-result provider is registered unconditionally.
        savedState.registerProvider("android:support:activity-result", resultState);
        ContextListener contextListener = new ContextListener();
        contextListener.activity = this;
        VarHandle.storeStoreFence();
        BaseActivity context = contextHelper.context;
        // If a context is already available the listener runs at once; adding it to the set covers
        // a context that arrives later.
        if (context != null) {
            contextListener.onContextAvailable(context);
        }
        contextListeners.add(contextListener);
        ActivityLazyInit reporterInit = new ActivityLazyInit((byte) 4);
        reporterInit.activity = this;
        VarHandle.storeStoreFence();
        fullyDrawnReporter = new LazyValue(reporterInit);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen awake while the app is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only a fresh launch handles the launch intent; after recreation with saved state,
        // getIntent returns the same intent, and handling it again would repeat its work.
        if (savedInstanceState == null) handleIntent(getIntent());
        AppContent content = ContentHolder.content;
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.MATCH_PARENT;
        ViewGroup viewGroup = getWindow().getDecorView().findViewById(android.R.id.content);
        ComposeHostView composeHostView = null;
        // If the content frame already holds a Compose host at index 0, it is reused and only its
        // content is replaced.
        if (viewGroup.getChildAt(0) instanceof ComposeHostView) {
            composeHostView = (ComposeHostView) viewGroup.getChildAt(0);
        }
        if (composeHostView != null) {
            composeHostView.setParentCompositionContext(null);
            composeHostView.setContent(content);
        } else {
            ComposeHostView child = new ComposeHostView(this);
            child.contentState = ExactValue.of(null);
            VarHandle.storeStoreFence();
            child.setParentCompositionContext(null);
            child.setContent(content);
            View decor = getWindow().getDecorView();
            // Each view-tree owner tag is set only if the decor view does not already resolve one,
            // making this activity the lifecycle, view-model store and saved-state owner for the
            // new view.
            if (ThreadGuard.findLifecycleOwner(decor) == null) {
                decor.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ThreadGuard.findViewModelStoreOwner(decor) == null) {
                decor.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (AppUtils.findSavedStateOwner(decor) == null) {
                decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(child, LayoutDefaults.MATCH_PARENT);
        }
    }

    /**
     * Accepts a null intent; every branch that does not match simply returns, so unknown input is
     * ignored rather than rejected.
     */
    public final void handleIntent(Intent intent) {
        // A USB accessory was attached.
        if (Objects2.safeEquals(intent != null ? intent.getAction() : null, "android.hardware.usb.action.USB_ACCESSORY_ATTACHED")) {
            UsbBridge.INSTANCE.openAccessory(this, intent.getParcelableExtra("accessory", UsbAccessory.class));
            return;
        }
        if (intent != null) {
            Uri data = intent.getData();
            // Only VIEW intents carrying data go further, and not ones replayed from recents:
            // 1048576 is Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, so reopening from history
            // does not act on a link again.
            if (data == null || !Objects2.safeEquals(intent.getAction(), "android.intent.action.VIEW") || (intent.getFlags() & 1048576) != 0) {
                return;
            }
            if (Objects2.safeEquals(data.getScheme(), "tessera") && Objects2.safeEquals(data.getHost(), "signin")) {
                AppState app2 = AppState.INSTANCE;
                LibraryCache library = AppState.library();
                MutableStateFlow userState = library.authState;
                SecureTokenCodec store = library.preferenceStore;
                String expected = data.getQueryParameter("state");
                // The state parameter must equal the pending_state stored in preferences; a
                // missing or different value drops the redirect without touching auth state.
                if (expected == null || !expected.equals(((SharedPreferences) store.payload).getString("pending_state", null))) {
                    return;
                }
                // A null verifier is treated as an expired sign-in; otherwise its first element
                // goes to the sign-in coroutine.
                Pair verifier = store.consumePendingVerifier();
                SignedOut failure = SignedOut.INSTANCE;
                String code = data.getQueryParameter("code");
                if (verifier == null) {
                    userState.setValue(failure);
                    library.errorMessageState.setValue("That sign-in took too long. Try again.");
                } else if (code == null) {
                    userState.setValue(failure);
                } else {
                    // The code exchange runs in the library's scope rather than one tied to this
                    // activity.
                    BuildersKt.launch(library.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInCoroutine(library, code, (String) verifier.getFirst(), null, (byte) 0));
                }
            } else {
                Base64.Encoder encoder = Encoders.BASE64;
                // Any other link is parsed; a link that fails to parse is ignored.
                Encoders value = Decoder.parse(data.toString());
                if (value == null) return;
                // A parsed payload is queued only when the app is neither hosting nor has a
                // session host; the pending route is then set to AuthRoute alongside it.
                if (AppState.hosting.getValue() == null && AppState.INSTANCE.sessionHost() == null) {
                    AppState.pendingPayload.setValue(value);
                    AppState.pendingRoute.setValue(AuthRoute.INSTANCE);
                }
            }
        }
    }

    /** Permission answers go to the composition's requesters (the sync card's microphone). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        unnamed.PermissionRequester.deliver(requestCode, grantResults);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A sign-in still marked pending with nothing running for it is reported as failed.
        AppState app = AppState.INSTANCE;
        LibraryCache library = AppState.library();
        MutableStateFlow state = library.authState;
        Job job = library.refreshJob;
        // The sign-in is reset only when all three hold: no active refresh job, the state is still
        // SigningIn, and pending_state is still stored.
        if ((job == null || !job.isActive())
                && Objects2.safeEquals(state.getValue(), SigningIn.INSTANCE)
                && ((SharedPreferences) library.preferenceStore.payload).getString("pending_state", null) != null) {
            state.setValue(SignedOut.INSTANCE);
        }
        UpdateManager.refreshState(this);
        // Accessories that were already attached send no intent, so look them up directly.
        UsbBridge bridge = UsbBridge.INSTANCE;
        UsbManager usb = getSystemService(UsbManager.class);
        if (usb != null) {
            UsbAccessory[] accessoryList = usb.getAccessoryList();
            if (accessoryList != null) {
                // Each listed accessory is passed to the bridge on each resume, whether or not it
                // was opened before.
                for (UsbAccessory usbAccessory : accessoryList) {
                    UsbBridge bridge2 = UsbBridge.INSTANCE;
                    bridge2.openAccessory(this, usbAccessory);
                }
            }
        }
    }
}
