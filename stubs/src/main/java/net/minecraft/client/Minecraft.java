// Stand-in for the game client's instance.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.resources.language.LanguageManager;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    private final LanguageManager languageManager;

    /**
     * Takes a language manager, unlike the game's client, which is built from its launch
     * configuration.
     */
    public Minecraft(LanguageManager languageManager) {
        this.languageManager = languageManager;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public LanguageManager getLanguageManager() { return languageManager; }
}
