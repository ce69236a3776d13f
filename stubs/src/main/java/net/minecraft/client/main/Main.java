// Stand-in for the game client and its loader: plays input lines on the language screen.
package net.minecraft.client.main;

import fr.selneria.neooriginslocalization.client.LanguageSearchEvents;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeMap;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.options.LanguageSelectScreen;
import net.minecraft.client.resources.language.LanguageInfo;
import net.minecraft.client.resources.language.LanguageManager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

public final class Main {
    private Main() {}

    /** Loads the mod and the game's languages. */
    public static IEventBus start(String... modIds) {
        // The bus logs through log4j, which has no backend here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Set<String> loaded = ModList.get().loaded;
        loaded.addAll(List.of(modIds));
        // Unlike the loader, which parses this TOML file, a regex over the raw text picks each
        // modId.
        new Scanner(Main.class.getResourceAsStream("/META-INF/neoforge.mods.toml"), "UTF-8")
                .findAll("modId=\"(.+)\"").forEach(modId -> loaded.add(modId.group(1)));
        IEventBus bus = BusBuilder.builder().build();
        EventBusSubscriber subscriber = LanguageSearchEvents.class.getAnnotation(EventBusSubscriber.class);
        if (loaded.contains(subscriber.modid()) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
            bus.register(LanguageSearchEvents.class);
        }
        // Unlike the game, which gathers languages from its resources, six are fixed here, sorted
        // by code, with en_us selected.
        new Minecraft(new LanguageManager("en_us", new TreeMap<>(Map.of(
                "en_us", new LanguageInfo("United States", "English"), "fr_fr", new LanguageInfo("France", "Français"),
                "en_gb", new LanguageInfo("United Kingdom", "English"), "fr_ca", new LanguageInfo("Canada", "Français"),
                "de_de", new LanguageInfo("Deutschland", "Deutsch"), "ja_jp", new LanguageInfo("日本", "日本語")))));
        return bus;
    }

    public static void main(String[] args) {
        IEventBus bus = start(args);
        LanguageSelectScreen screen = new LanguageSelectScreen();
        Scanner in = new Scanner(System.in, "UTF-8");
        // Opening the screen lays it out as a resize does.
        for (String line = ":resize 320 240"; line != null; line = in.hasNextLine() ? in.nextLine() : null) {
            String[] words = line.split(" ");
            if (words[0].equals(":resize")) {
                screen.init(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                // The loader posts Init.Post itself when a screen initialises; here each :resize
                // posts it by hand.
                bus.post(new ScreenEvent.Init.Post(screen));
            } else if (line.equals(":close")) {
                bus.post(new ScreenEvent.Closing(screen));
            } else if (line.equals(":render")) {
                bus.post(new ScreenEvent.Render.Pre(screen));
            } else {
                for (Object child : screen.children()) {
                    if (line.equals(":clear") && child instanceof Button clear) clear.onPress();
                    if (!line.equals(":clear") && child instanceof EditBox search) search.setValue(line);
                }
            }
            Object focus = screen.getFocused();
            System.out.println("\nfocus: " + (focus == null ? "none" : focus instanceof EditBox ? "search field" : "×"));
            for (Object child : screen.children()) {
                if (child instanceof EditBox search) System.out.println("search field: \"" + search.getValue() + "\"");
                if (child instanceof ObjectSelectionList<?> list) {
                    System.out.printf("list: y %d, height %d%n", list.getY(), list.getHeight());
                    for (Object row : list.children()) System.out.println((row == list.getSelected() ? " * " : "   ") + row);
                }
            }
        }
    }
}
