// Stand-in for the game's ObjectSelectionList.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

public class ObjectSelectionList<E> extends AbstractWidget {
    private final List<E> children = new ArrayList<>();
    private E selected;
    private double scrollAmount;

    public ObjectSelectionList(int width, int height, int y) { super(0, y, height); }

    public List<E> children() { return children; }

    public E getSelected() { return selected; }

    public void setSelected(E selected) { this.selected = selected; }

    public double getScrollAmount() { return scrollAmount; }

    /**
     * Stores any value, while the game's list clamps it to its scroll range.
     */
    public void setScrollAmount(double scrollAmount) { this.scrollAmount = scrollAmount; }

    public void updateSizeAndPosition(int width, int height, int y) {
        this.height = height;
        this.y = y;
    }
}
