// Stand-in for the game's LanguageManager.
package net.minecraft.client.resources.language;

import java.util.SortedMap;

public record LanguageManager(String getSelected, SortedMap<String, LanguageInfo> getLanguages) {}
