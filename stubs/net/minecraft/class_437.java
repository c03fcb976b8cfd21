// Stand-in for Minecraft's screen (class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public final List<class_4185> buttons = new ArrayList<>();
    protected int field_22789;
    protected int field_22790;
    protected final class_327 field_22793 = new class_327();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected class_4185 method_37063(class_4185 button) {
        buttons.add(button);
        return button;
    }

    public void method_25393() {
    }

    /**
     * Minecraft draws the widgets; this stub only records each button's text form as a line.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons)
            context.lines.add(button.toString());
    }
}
