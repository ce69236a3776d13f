// Stand-in for the loader's ScreenEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public interface Init {
        final class Post extends ScreenEvent {
            public Post(Screen screen) { super(screen); }

            public void addListener(GuiEventListener listener) { getScreen().children().add(listener); }
        }
    }

    public static final class Closing extends ScreenEvent {
        public Closing(Screen screen) { super(screen); }
    }

    public interface Render {
        final class Pre extends ScreenEvent {
            /**
             * Carries only the screen; the loader's event also carries graphics, mouse position
             * and partial tick.
             */
            public Pre(Screen screen) { super(screen); }
        }
    }
}
