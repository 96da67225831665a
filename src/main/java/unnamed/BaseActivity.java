/*
 * Routes the platform activity callbacks into a lifecycle registry, a saved-state controller and
 * listener lists that the subclass supplies. Create, start and resume events are raised after the
 * platform's own callback; pause, stop and destroy events are raised before it. The registry
 * therefore enters a state only once the platform has, and leaves it before the platform does.
 * Resume and pause also copy the registry state into SystemExtensions.lifecycleState for code
 * outside the activity. Configuration, trim-memory and new-intent callbacks fan out to Consumer
 * lists.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The base of the app's activities. Its fields are set by the subclass constructor; the lifecycle
 * follows the activity's own callbacks, and saved state is restored in onCreate and written in
 * onSaveInstanceState.
 */
public abstract class BaseActivity extends Activity implements RegistryOwner {
    public ActivityLifecycle lifecycleRegistry;
    public ContextHelper contextAwareHelper;
    public ProviderList menuHost;
    public SavedStateController savedStateController;
    public DrawExecutor drawExecutor;
    public LazyValue viewModelFactory;
    public ResultRegistry resultRegistry;
    public CopyOnWriteArrayList configurationListeners;
    public CopyOnWriteArrayList trimMemoryListeners;
    public CopyOnWriteArrayList newIntentListeners;
    public CopyOnWriteArrayList multiWindowListeners;
    public CopyOnWriteArrayList pictureInPictureListeners;
    public CopyOnWriteArrayList userLeaveHintListeners;
    public CopyOnWriteArrayList fullyDrawnListeners;
    public LazyValue backDispatcher;
    public LazyValue fullyDrawnReporter;

    @Override
    public final ActivityLifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public final StateRegistryFacade getSavedStateRegistry() {
        return savedStateController.registry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is restored first, so context-available callbacks and super.onCreate already
        // see the restored registry. ON_CREATE is raised last.
        savedStateController.performRestore(savedInstanceState);
        contextAwareHelper.dispatchContextAvailable(this);
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
        // Copied after the event, so observers outside the activity read the state the event moved
        // to.
        SystemExtensions.lifecycleState.setValue(lifecycleRegistry.state);
    }

    @Override
    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        SystemExtensions.lifecycleState.setValue(lifecycleRegistry.state);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * The lifecycle drops to CREATED before the state is written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state only moves down. A state after CREATED in the enum order is lowered, and an
        // earlier one is left as it is; then the platform and the controller write the bundle.
        if (lifecycleRegistry.state.compareTo(LifecycleState.CREATED) > 0) {
            lifecycleRegistry.moveTo(LifecycleState.CREATED);
        }
        super.onSaveInstanceState(outState);
        savedStateController.performSave(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // CopyOnWriteArrayList iteration walks a snapshot. A listener that adds or removes
        // listeners during dispatch neither throws nor changes the current round.
        for (Object listener : newIntentListeners) {
            ((Consumer) listener).accept(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Object listener : configurationListeners) {
            ((Consumer) listener).accept(newConfig);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The int level is boxed to an Integer for each Consumer.
        for (Object listener : trimMemoryListeners) {
            ((Consumer) listener).accept(level);
        }
    }
}
