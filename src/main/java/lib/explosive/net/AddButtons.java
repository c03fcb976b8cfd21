/*
 * Adds six buttons to each class_442 screen after its initialisation, three stacked at the left
 * edge and three at the right, and supplies a small credits screen. One AFTER_INIT listener,
 * guarded by a static flag, does all the work. Each button either launches an external process
 * through Runtime.exec or switches the client to AuthorsScreen.
 */
package lib.explosive.net;

import java.io.File;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;

public class AddButtons {
    private static final String HOMEPAGE = "https://www.curseforge.com/minecraft/mc-mods/sample-library";
    private static final String OWNER = "https://www.curseforge.com/members/sample_owner/projects";
    private static final String REDDIT = "https://www.reddit.com/r/SampleCommunity/";
    private static final String YOUTUBE = "https://www.youtube.com/@SampleOwner";
    /**
     * Set by the first register call so a repeated call cannot attach a second listener, which
     * would add every button twice.
     */
    private static boolean registered = false;

    public static void register() {
        if (registered)
            return;
        registered = true;

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof class_442))
                return;

            // Both columns are anchored 20 pixels above the middle; for a scaled height of 240 the
            // rows sit at y 100, 125 and 150, leaving a 5-pixel gap between the 20-high buttons.
            int y = scaledHeight / 2 - 20;

            Screens.getButtons(screen).add(
                    class_4185.method_46430(class_2561.method_43470("Homepage"), button -> openURL(HOMEPAGE))
                            .method_46434(5, y, 100, 20)
                            .method_46431());

            Screens.getButtons(screen).add(
                    class_4185.method_46430(class_2561.method_43470("Mods Folder"), button -> openModsFolder())
                            .method_46434(5, y + 25, 100, 20)
                            .method_46431());

            Screens.getButtons(screen).add(
                    class_4185.method_46430(class_2561.method_43470("sample_owner"), button -> openURL(OWNER))
                            .method_46434(5, y + 50, 100, 20)
                            .method_46431());

            // Starting at scaledWidth - 105 ends the 100-wide button 5 pixels from the right edge,
            // mirroring the left x of 5; for a width of 427 it starts at 322.
            Screens.getButtons(screen).add(
                    class_4185.method_46430(class_2561.method_43470("Reddit"), button -> openURL(REDDIT))
                            .method_46434(scaledWidth - 105, y, 100, 20)
                            .method_46431());

            Screens.getButtons(screen).add(
                    class_4185.method_46430(class_2561.method_43470("YouTube"), button -> openURL(YOUTUBE))
                            .method_46434(scaledWidth - 105, y + 25, 100, 20)
                            .method_46431());

            // This button stays in-game, replacing the current screen through the client passed to
            // the listener.
            Screens.getButtons(screen).add(
                    class_4185.method_46430(class_2561.method_43470("Authors"), button -> client.method_1507(new AuthorsScreen()))
                            .method_46434(scaledWidth - 105, y + 50, 100, 20)
                            .method_46431());
        });
    }

    /**
     * Only a failure to launch the process is caught and printed; exec's return value is ignored,
     * so whether the page opened is never checked.
     */
    private static void openURL(String url) {
        try {
            Runtime.getRuntime().exec(new String[] { "cmd", "/c", "start", "", url });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the mods directory under field_1697 if absent, then opens it with explorer.exe;
     * exceptions are printed rather than thrown out of the click handler.
     */
    private static void openModsFolder() {
        try {
            File modsFolder = new File(class_310.method_1551().field_1697, "mods");
            if (!modsFolder.exists())
                modsFolder.mkdirs();
            Runtime.getRuntime().exec(new String[] { "explorer.exe", modsFolder.getAbsolutePath() });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class AuthorsScreen extends class_437 {
        protected AuthorsScreen() {
            super(class_2561.method_43470("Authors"));
        }

        @Override
        protected void method_25426() {
            super.method_25426();
            // Back builds a new class_442 instead of returning to a saved parent, so the
            // AFTER_INIT listener decorates it again.
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Back"),
                    button -> class_310.method_1551().method_1507(new class_442()))
                    .method_46434(this.field_22789 / 2 - 50, this.field_22790 / 2 + 30, 100, 20)
                    .method_46431());
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // The fill and the text are drawn before super renders the widgets, so the Back button
            // appears on top.
            context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF101010);
            context.method_27534(this.field_22793, class_2561.method_43470("Owner: sample_owner - Authors: Author One, Author Two"),
                    this.field_22789 / 2, this.field_22790 / 2 - 10, 0xFFFFFFFF);
            super.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
