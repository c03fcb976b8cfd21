/*
 * Client-side entry point that registers the AddButtons and MenuChanger screen listeners, in that
 * order.
 */
package lib.explosive.net;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ExplolibModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        AddButtons.register();
        MenuChanger.register();
    }
}
