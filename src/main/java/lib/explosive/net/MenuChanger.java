/*
 * Replaces the first class_442 screen with a warning when no mod with id explosive_utils is
 * loaded. The warning offers Download or Ignore. Download starts a three-tick countdown that
 * disables both buttons, then launches the download page through cmd and calls method_1592. If the
 * launch fails, or the user picks Ignore, a new class_442 is shown.
 */
package lib.explosive.net;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;

public class MenuChanger {
    private static final String EXPLOSIVE_UTILS_ID = "explosive_utils";
    private static final String DOWNLOAD_URL = "https://www.curseforge.com/minecraft/mc-mods/sample-library/files/all?page=1&pageSize=20&showAlphaFiles=show";
    private static boolean registered = false;
    /**
     * Set before the screen switch because the class_442 made by closeWarning fires this listener
     * again and would otherwise reopen the warning in a loop.
     */
    private static boolean warningShown = false;

    public static void register() {
        if (registered)
            return;
        registered = true;

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof class_442))
                return;
            if (FabricLoader.getInstance().isModLoaded(EXPLOSIVE_UTILS_ID))
                return;
            if (warningShown)
                return;

            warningShown = true;
            client.method_1507(new ExplosiveUtilsWarningScreen());
        });
    }

    private static class ExplosiveUtilsWarningScreen extends class_437 {
        private class_4185 downloadButton;
        private class_4185 ignoreButton;
        // -1 while idle; otherwise ticks left before the download page opens
        private int countdown = -1;

        protected ExplosiveUtilsWarningScreen() {
            super(class_2561.method_43470("Explosive Utils not Installed"));
        }

        @Override
        protected void method_25426() {
            super.method_25426();
            int centerX = this.field_22789 / 2;
            int centerY = this.field_22790 / 2;

            downloadButton = this.method_37063(
                    class_4185.method_46430(class_2561.method_43470("Download"), button -> startCountdown())
                            .method_46434(centerX - 105, centerY + 25, 100, 20)
                            .method_46431());

            ignoreButton = this.method_37063(
                    class_4185.method_46430(class_2561.method_43470("Ignore"), button -> closeWarning())
                            .method_46434(centerX + 5, centerY + 25, 100, 20)
                            .method_46431());
        }

        private void closeWarning() {
            class_310.method_1551().method_1507(new class_442());
        }

        private void startCountdown() {
            // Ignores clicks once the countdown has begun, so it is never restarted from 3.
            if (countdown != -1)
                return;
            countdown = 3;
            // Nothing sets field_22763 back, since the screen is left when the countdown ends.
            downloadButton.field_22763 = false;
            ignoreButton.field_22763 = false;
        }

        @Override
        public void method_25393() {
            super.method_25393();
            // Counts 3 to 0 over three ticks; at 0 the action runs once and later ticks do
            // nothing, as they do at the idle -1.
            if (countdown > 0) {
                countdown--;
                if (countdown == 0) {
                    // On failure, takes the same path as Ignore.
                    if (openDownloadPage())
                        class_310.method_1551().method_1592();
                    else
                        closeWarning();
                }
            }
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF101010);

            // Only positive counts show the countdown, so 3, 2 and 1 appear; -1 and the final 0
            // show the prompt.
            if (countdown > 0) {
                context.method_27534(this.field_22793, class_2561.method_43470("Game will be closed..."), this.field_22789 / 2, this.field_22790 / 2 - 15, 0xFFFFFFFF);
                context.method_27534(this.field_22793, class_2561.method_43470("Opening download page in " + countdown), this.field_22789 / 2, this.field_22790 / 2 + 5, 0xFFFFFFFF);
            } else {
                context.method_27534(this.field_22793, class_2561.method_43470("Explosive Utils not Installed"), this.field_22789 / 2, this.field_22790 / 2 - 35, 0xFFFFFFFF);
                context.method_27534(this.field_22793, class_2561.method_43470("Would you like to download it?"), this.field_22789 / 2, this.field_22790 / 2 - 10, 0xFFFFFFFF);
            }

            super.method_25394(context, mouseX, mouseY, delta);
        }

        /**
         * True means only that exec did not throw; the launched process is neither awaited nor
         * inspected.
         */
        private boolean openDownloadPage() {
            try {
                Runtime.getRuntime().exec(
                        new String[] { "cmd", "/c", "start", "", DOWNLOAD_URL });
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

}
