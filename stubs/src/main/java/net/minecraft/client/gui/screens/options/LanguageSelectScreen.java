// Stand-in for the game's language screen.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.LanguageInfo;
import net.minecraft.client.resources.language.LanguageManager;

public class LanguageSelectScreen extends Screen {
    @Override
    protected void init() {
        LanguageManager manager = Minecraft.getInstance().getLanguageManager();
        ObjectSelectionList<Entry> list = new ObjectSelectionList<>(width, height - 85, 32);
        manager.getLanguages().forEach((code, info) -> {
            Entry row = new Entry(code, info);
            list.children().add(row);
            if (code.equals(manager.getSelected())) list.setSelected(row);
        });
        // Only the list is added; the game's screen also adds its buttons.
        children().add(list);
    }

    public record Entry(String code, LanguageInfo language) {
        @Override
        public String toString() { return code + " " + language.toComponent().getString(); }
    }
}
