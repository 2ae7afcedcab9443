/*
 * Stores three untyped objects and reuses them for two unrelated callbacks, each of which casts
 * the fields to the types it expects. As a SynchronizationGuard critical section, first is a
 * DefaultScheduler, second a TransportContext and third an EventInternal. As a Task continuation,
 * first is a FirebaseRemoteConfig, second the fetched ConfigContainer task and third the activated
 * one, and the incoming task argument is ignored. An instance built with field types that do not
 * match the interface in use fails with ClassCastException.
 */
package config;

import com.applovin.impl.sdk.ad.f_2;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class CapturingCallback implements SynchronizationGuard.CriticalSection, Continuation {
    public final Object first;
    public final Object second;
    public final Object third;

    public CapturingCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Persists the event and schedules its upload.
    @Override
    public Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        scheduler.eventStore.persist(transportContext, eventInternal);
        // The event is persisted before scheduling, so the scheduled work finds it in the store;
        // the 1 is the attempt number passed to the work scheduler.
        scheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    // Stores the fetched config as active unless it matches the currently active one.
    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.first;
        Task<ConfigContainer> fetchedContainerTask = (Task<ConfigContainer>) this.second;
        Task<ConfigContainer> activatedContainerTask = (Task<ConfigContainer>) this.third;
        // A failed fetch, or one with a null result, yields a Task of false and nothing is
        // written.
        if (!fetchedContainerTask.isSuccessful() || fetchedContainerTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetchedContainer = fetchedContainerTask.getResult();
        // If reading the active config failed, the comparison is skipped and the fetched config is
        // stored anyway.
        if (activatedContainerTask.isSuccessful()) {
            ConfigContainer activatedContainer = activatedContainerTask.getResult();
            // The containers are compared by their c field; equal values mean nothing changed, so
            // no write happens and the result is false.
            if (activatedContainer == null || !fetchedContainer.c.equals(activatedContainer.c)) {
                // Fetched has changed, needs activation
            } else {
                return Tasks.forResult(false);
            }
        }
        ConfigCacheClient cache = remoteConfig.e;
        cache.getClass();
        // The write runs on the cache executor cache.a, and onSuccessTask chains the f_2 step only
        // if that write succeeds; a failure passes through to the continueWith below.
        Task putContainerTask = Tasks.call(cache.a, new com.google.common.util.concurrent.a_2(2,
                        cache, fetchedContainer))
                .onSuccessTask(cache.a, new f_2(cache, fetchedContainer));
        // The last step runs on the remoteConfig.c executor and turns the stored-container task
        // into the result returned to the caller.
        return putContainerTask.continueWith(remoteConfig.c,
                new com.google.firebase.remoteconfig.a_2(remoteConfig));
    }
}
