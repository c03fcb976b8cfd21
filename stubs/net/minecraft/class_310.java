// Stand-in for Minecraft's client (class_310).
package net.minecraft;

import java.io.File;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /**
     * A fixed scaled size; Minecraft takes it from the window and GUI scale.
     */
    private static final int WIDTH = 427;
    private static final int HEIGHT = 240;
    public final File field_1697 = new File(System.getProperty("user.dir"));
    public class_437 screen;
    public boolean running = true;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        screen.init(WIDTH, HEIGHT);
        ScreenEvents.AFTER_INIT.fire(this, screen, WIDTH, HEIGHT);
    }

    public void method_1592() {
        running = false;
    }
}
