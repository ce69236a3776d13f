// Stand-in for the game's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = value -> {};

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, height);
    }

    /**
     * Keeps no hint, while the game's field shows it when empty.
     */
    public void setHint(Component hint) {}

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public String getValue() { return value; }

    public void setValue(String value) {
        this.value = value.substring(0, Math.min(value.length(), maxLength));
        responder.accept(this.value);
    }
}
