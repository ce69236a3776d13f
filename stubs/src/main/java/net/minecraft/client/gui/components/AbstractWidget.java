// Stand-in for the game's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractWidget implements GuiEventListener {
    public boolean visible = true;
    protected int x;
    protected int y;
    protected int height;

    /**
     * Takes no width or message, unlike the game's AbstractWidget constructor.
     */
    protected AbstractWidget(int x, int y, int height) {
        this.x = x;
        this.y = y;
        this.height = height;
    }

    public void setX(int x) { this.x = x; }

    public void setY(int y) { this.y = y; }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getHeight() { return height; }
}
