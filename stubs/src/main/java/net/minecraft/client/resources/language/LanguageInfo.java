// Stand-in for the game's LanguageInfo.
package net.minecraft.client.resources.language;

import net.minecraft.network.chat.Component;

/**
 * Has no bidirectional flag, unlike the game's LanguageInfo.
 */
public record LanguageInfo(String region, String name) {
    public Component toComponent() { return Component.literal(name + " (" + region + ")"); }
}
