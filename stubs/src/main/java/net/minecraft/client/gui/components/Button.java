// Stand-in for the game's Button, which is its own builder here.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Consumer<Button> onPress;

    private Button(Consumer<Button> onPress) {
        super(0, 0, 0);
        this.onPress = onPress;
    }

    /**
     * The message is dropped; the game's Button shows it as its label.
     */
    public static Button builder(Component message, Consumer<Button> onPress) { return new Button(onPress); }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.height = height;
        return this;
    }

    public Button build() { return this; }

    public void onPress() { onPress.accept(this); }
}
