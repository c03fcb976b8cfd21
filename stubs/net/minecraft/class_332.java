// Stand-in for Minecraft's draw context (class_332): it records the text drawn, as lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /**
     * Only records the text, where Minecraft draws it at the given position.
     */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        lines.add(text.toString());
    }
}
