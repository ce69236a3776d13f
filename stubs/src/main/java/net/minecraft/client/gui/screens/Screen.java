// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.events.GuiEventListener;

/**
 * The game's Screen.init also takes the Minecraft instance; this one reads only the size.
 */
public class Screen {
    public int width;
    public int height;
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;

    public List<GuiEventListener> children() { return children; }

    public GuiEventListener getFocused() { return focused; }

    public void setFocused(GuiEventListener focused) { this.focused = focused; }

    // Opening or resizing lays the screen out afresh.
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        focused = null;
        init();
    }

    protected void init() {}
}
