/*
 * Drives the mod through the stub launcher: Main.loadMods runs its client initializer, and setting
 * a screen on the shared client fires the after-init listeners. Main.step presses a button by its
 * label, or calls method_25393 for an empty line, and Main.screenText renders the screen as text.
 * The client, the loader's mod set and MenuChanger's warningShown flag are static, so each test
 * resets them first. Screens are compared as exact text, so labels, positions, sizes and inactive
 * marks are all asserted.
 */
package lib.explosive.net;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.client.main.Main;

class ExplolibTest {
    /**
     * The right column's x of 322 equals 427 - 100 - 5: the stub client's width, less the button
     * width and the same 5-pixel margin as the left column.
     */
    private static final String TITLE_SCREEN = "== Title Screen ==\n[Homepage] 5,100 100x20\n[Mods Folder] 5,125 100x20\n"
            + "[sample_owner] 5,150 100x20\n[Reddit] 322,100 100x20\n[YouTube] 322,125 100x20\n[Authors] 322,150 100x20";
    private static final String WARNING = "== Explosive Utils not Installed ==\n";
    private static final Path OPENED = Path.of("opened.log");
    private final class_310 client = class_310.method_1551();

    @BeforeAll
    static void loadMods() throws Exception {
        Main.loadMods(ExplolibTest.class.getClassLoader());
    }

    @BeforeEach
    void newGame() throws Exception {
        // The field is static, hence set(null), and setAccessible opens it. The warning shows only
        // on the first title screen, so without this reset the warning tests would depend on test
        // order.
        Field warningShown = MenuChanger.class.getDeclaredField("warningShown");
        warningShown.setAccessible(true);
        warningShown.set(null, false);
        // By default Explosive Utils is absent; tests that need it add the id before setting the
        // screen.
        FabricLoader.getInstance().loadedMods.remove("explosive_utils");
        // The download test stops the client, so the flag is restored for later tests.
        client.running = true;
    }

    // a launcher step, then a bounded wait for the line that the program it starts appends to opened.log
    private static void assertOpens(String step, String line) throws Exception {
        // Deleting first keeps an earlier step's line from passing the check.
        Files.deleteIfExists(OPENED);
        Main.step(step);
        // Waits at most 100 x 50 ms = 5 s, stopping once the file ends in a newline, so a
        // half-written line is not read.
        for (int i = 0; i < 100 && !(Files.exists(OPENED) && Files.readString(OPENED).endsWith("\n")); i++)
            Thread.sleep(50);
        assertEquals(line + "\n", Files.readString(OPENED));
    }

    private void titleScreenWithExplosiveUtils() {
        // The id must be added before method_1507, because the after-init listeners run inside
        // that call.
        FabricLoader.getInstance().loadedMods.add("explosive_utils");
        client.method_1507(new class_442());
    }

    @Test
    void modLoadedTwiceAddsSixButtonsAndNoWarningWithExplosiveUtils() throws Exception {
        // A second load runs the client initializer again, and the exact comparison then checks
        // that no button was added twice.
        Main.loadMods(getClass().getClassLoader());
        assertTrue(FabricLoader.getInstance().isModLoaded("explolib"));
        titleScreenWithExplosiveUtils();
        assertEquals(TITLE_SCREEN, Main.screenText());
    }

    @Test
    void linkButtonsOpenTheirOwnPages() throws Exception {
        titleScreenWithExplosiveUtils();
        assertOpens("Homepage", "/c start  https://www.curseforge.com/minecraft/mc-mods/sample-library");
        assertOpens("sample_owner", "/c start  https://www.curseforge.com/members/sample_owner/projects");
        assertOpens("Reddit", "/c start  https://www.reddit.com/r/SampleCommunity/");
        assertOpens("YouTube", "/c start  https://www.youtube.com/@SampleOwner");
    }

    @Test
    void modsFolderIsCreatedWhenMissingAndOpened() throws Exception {
        File mods = new File(client.field_1697, "mods");
        // delete removes only a file or an empty directory, so a non-empty mods folder stays and
        // only the existing-folder case is covered.
        mods.delete();
        titleScreenWithExplosiveUtils();
        assertOpens("Mods Folder", mods.getAbsolutePath());
        assertTrue(mods.isDirectory());
        assertOpens("Mods Folder", mods.getAbsolutePath());
    }

    @Test
    void authorsScreenHasNoTitleButtonsAndBackSetsATitleScreen() {
        titleScreenWithExplosiveUtils();
        Main.step("Authors");
        assertEquals("== Authors ==\nOwner: sample_owner - Authors: Author One, Author Two\n[Back] 163,150 100x20",
                Main.screenText());
        Main.step("Back");
        assertEquals(TITLE_SCREEN, Main.screenText());
    }

    @Test
    void warningReplacesTheFirstTitleScreenOnlyAndIgnoreSetsATitleScreen() {
        client.method_1507(new class_442());
        assertEquals(WARNING + "Explosive Utils not Installed\nWould you like to download it?\n"
                + "[Download] 108,145 100x20\n[Ignore] 218,145 100x20", Main.screenText());
        Main.step("Ignore");
        assertEquals(TITLE_SCREEN, Main.screenText());
    }

    @Test
    void downloadDisablesButtonsCountsDownThenOpensThePageAndStopsTheGame() throws Exception {
        client.method_1507(new class_442());
        // Download disables both buttons, so the Ignore press that follows changes nothing.
        Main.step("Download");
        Main.step("Ignore");
        assertEquals(WARNING + "Game will be closed...\nOpening download page in 3\n"
                + "[Download] 108,145 100x20 inactive\n[Ignore] 218,145 100x20 inactive", Main.screenText());
        // Each empty step is expected to lower the count by one; the third, inside assertOpens,
        // opens the page and stops the client.
        Main.step("");
        assertTrue(Main.screenText().contains("in 2"));
        Main.step("");
        assertTrue(Main.screenText().contains("in 1") && client.running);
        assertOpens("", "/c start  https://www.curseforge.com/minecraft/mc-mods/sample-library/files/all?page=1&pageSize=20&showAlphaFiles=show");
        assertFalse(client.running);
    }

    @Test
    void failedDownloadKeepsTheGameOnATitleScreen() {
        // The path is relative to the working directory; making this command non-executable for
        // all users makes the launch in the third step fail.
        File cmd = new File("../stubs/bin/cmd");
        client.method_1507(new class_442());
        Main.step("Download");
        cmd.setExecutable(false, false);
        for (int i = 0; i < 3; i++)
            Main.step("");
        cmd.setExecutable(true, false);
        assertTrue(client.running);
        assertEquals(TITLE_SCREEN, Main.screenText());
    }
}
