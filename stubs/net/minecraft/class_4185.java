// Stand-in for Minecraft's button (class_4185), which is also its own builder here.
package net.minecraft;

public class class_4185 {
    public final class_2561 message;
    public boolean field_22763 = true;
    private final PressAction onPress;
    private int x, y, width, height;

    private class_4185(class_2561 message, PressAction onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, PressAction onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Returns the same object; Minecraft's builder constructs a new button here.
     */
    public class_4185 method_46431() {
        return this;
    }

    // a click: an inactive button does nothing
    public void press() {
        if (field_22763)
            onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "[" + message + "] " + x + "," + y + " " + width + "x" + height + (field_22763 ? "" : " inactive");
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }
}
