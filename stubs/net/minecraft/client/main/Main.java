// Stand-in launcher of the Minecraft client with Fabric Loader, as the README says.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;

public final class Main {
    /**
     * Fabric Loader parses fabric.mod.json as JSON; here the first "id" match anywhere is taken,
     * and client entrypoints are read only as plain strings.
     */
    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern CLIENT = Pattern.compile("\"client\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern STRING = Pattern.compile("\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        loadMods(Main.class.getClassLoader());
        class_310 client = class_310.method_1551();
        client.method_1507(new class_442());
        System.out.println(screenText());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; client.running && (line = in.readLine()) != null;) {
            step(line);
            System.out.println(screenText());
        }
    }

    public static void loadMods(ClassLoader loader) throws Exception {
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            String json;
            try (InputStream in = url.openStream()) {
                json = new String(in.readAllBytes());
            }
            Matcher id = ID.matcher(json);
            if (id.find())
                FabricLoader.getInstance().loadedMods.add(id.group(1));
            Matcher client = CLIENT.matcher(json);
            // Fabric runs entrypoints once, after all mods are loaded; here each file's
            // initializers run as it is read, and again on every call.
            for (Matcher name = STRING.matcher(client.find() ? client.group(1) : ""); name.find();)
                ((ClientModInitializer) Class.forName(name.group(1), true, loader).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void step(String line) {
        class_437 screen = class_310.method_1551().screen;
        if (line.isEmpty())
            screen.method_25393();
        else
            screen.buttons.stream().filter(b -> b.message.toString().equals(line)).findFirst().ifPresent(class_4185::press);
    }

    public static String screenText() {
        class_437 screen = class_310.method_1551().screen;
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        return "== " + screen.title + " ==\n" + String.join("\n", context.lines);
    }
}
