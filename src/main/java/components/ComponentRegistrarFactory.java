/*
 * One ComponentFactory class serves seven Firebase components. The index fixed at construction
 * chooses which registrar or constructor runs when the component container asks for an instance.
 * Indexes 0 to 5 each map to one case, and any other value, including 6 or a negative number,
 * falls to the Remote Config registrar.
 */
package components;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

// Creates the component selected by index from the container.
public final class ComponentRegistrarFactory implements ComponentFactory {
    /**
     * Set once per instance, so each registered component needs its own factory object with the
     * matching index.
     */
    public final int index;

    public ComponentRegistrarFactory(int index) {
        this.index = index;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (index) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return TransportRegistrar.a(componentContainer);
            case 2:
                // Builds the heartbeat controller from four container lookups: the Context, the
                // FirebaseApp persistence key, the set of all HeartBeatConsumer components and a
                // provider for UserAgentPublisher.
                return new DefaultHeartBeatController((Context) componentContainer.get(Context.class), ((FirebaseApp) componentContainer.get(FirebaseApp.class)).getPersistenceKey(), componentContainer.setOf(HeartBeatConsumer.class), componentContainer.getProvider(UserAgentPublisher.class));
            case 3:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 4:
                return FirebaseMessagingRegistrar.a(componentContainer);
            case 5:
                return DefaultUserAgentPublisher.a(componentContainer);
            // The default covers every index not listed above, so an unexpected value such as 7
            // yields the Remote Config component without any error.
            default:
                return RemoteConfigRegistrar.a(componentContainer);
        }
    }
}
