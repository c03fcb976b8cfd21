// Stand-in for Fabric API's ScreenEvents.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final AfterInitEvent AFTER_INIT = new AfterInitEvent();

    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    public static final class AfterInitEvent {
        private final List<AfterInit> listeners = new ArrayList<>();

        public void register(AfterInit listener) {
            listeners.add(listener);
        }

        /**
         * Fabric API calls listeners through invoker(); this stub's fire loops over them in
         * registration order.
         */
        public void fire(class_310 client, class_437 screen, int scaledWidth, int scaledHeight) {
            for (AfterInit listener : listeners)
                listener.afterInit(client, screen, scaledWidth, scaledHeight);
        }
    }
}
