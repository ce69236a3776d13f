/*
 * Checks what the bus handlers do to the stub language screen, seen only through its children,
 * list rows, focus and positions. Each test instance gets a bus from Main.start and a
 * LanguageSelectScreen laid out at 320 by 240, and typed enters a query and reads back the codes
 * of the rows left.
 */
package fr.selneria.neooriginslocalization.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.LanguageSelectScreen;
import net.minecraft.client.main.Main;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ScreenEvent;
import org.junit.jupiter.api.Test;

class LanguageSearchTest {
    /**
     * Main.start also creates the Minecraft whose language manager init reads, so it must run
     * before layOut.
     */
    private final IEventBus bus = Main.start();
    private final LanguageSelectScreen screen = new LanguageSelectScreen();

    LanguageSearchTest() {
        // ModList is one static set that Main.start only adds to, so this removal undoes the
        // steel_and_more conflict an earlier test may leave.
        ModList.get().loaded.remove("steel_and_more");
        layOut(240);
    }

    private void layOut(int height) {
        screen.init(320, height);
        bus.post(new ScreenEvent.Init.Post(screen));
    }

    private <T> T child(Class<T> type) {
        return screen.children().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private ObjectSelectionList<?> list() { return child(ObjectSelectionList.class); }

    private List<String> typed(String value) {
        child(EditBox.class).setValue(value);
        return list().children().stream().map(row -> ((LanguageSelectScreen.Entry) row).code()).toList();
    }

    @Test
    void installPlacesTheControlsAndMovesTheListOnEachInit() {
        EditBox field = child(EditBox.class);
        Button clear = child(Button.class);
        // The stub alone gives y 32 and height 240 - 85 = 155; the expected 59 and 128 move the
        // top down 27 and take the same 27 off the height.
        assertEquals(List.of(30, 34, 265, 34, 59, 128),
                List.of(field.getX(), field.getY(), clear.getX(), clear.getY(), list().getY(), list().getHeight()));
        layOut(100);
        bus.post(new ScreenEvent.Render.Pre(screen));
        assertEquals(List.of(list(), child(EditBox.class), child(Button.class)), screen.children());
        // The stub gives 100 - 85 = 15 here, so 35 means the height was set again on this init.
        assertEquals(35, list().getHeight());
    }

    @Test
    void installAddsNothingElsewhereOrOnAConflict() {
        Screen other = new Screen();
        other.children().add(list());
        bus.post(new ScreenEvent.Init.Post(other));
        assertEquals(List.of(list()), other.children());
        // The conflicts are an extra EditBox, a list missing its first row (de_de, the smallest
        // code) and steel_and_more loaded; init runs first each time because it clears the
        // children and rebuilds the list.
        for (Runnable conflict : List.<Runnable>of(() -> screen.children().add(new EditBox(null, 0, 0, 0, 0, null)),
                () -> list().children().remove(0), () -> ModList.get().loaded.add("steel_and_more"))) {
            screen.init(320, 240);
            conflict.run();
            bus.post(new ScreenEvent.Init.Post(screen));
            // Arrays.asList because List.of rejects null; y 32 is where the stub itself puts the
            // list.
            assertEquals(Arrays.asList(null, 32), Arrays.asList(child(Button.class), list().getY()));
        }
    }

    @Test
    void typingFiltersOnCodesNamesAndDisplayNames() {
        list().setScrollAmount(40);
        assertEquals(List.of("en_gb", "en_us"), typed("english"));
        // The scroll drops from 40 to 0, and en_us, the manager's selected language and row 1
        // here, stays selected.
        assertEquals(List.of(0.0, list().children().get(1)), List.of(list().getScrollAmount(), list().getSelected()));
        for (String query : List.of("fr_ca", "fr-ca", "CANADA")) assertEquals(List.of("fr_ca"), typed(query));
        for (String query : List.of("allemand", "german", "Deutsch")) assertEquals(List.of("de_de"), typed(query));
        for (String query : List.of("FRANÇAIS", "francais")) assertEquals(List.of("fr_ca", "fr_fr"), typed(query));
        assertEquals(null, list().getSelected());
        assertEquals(6, typed("").size());
    }

    @Test
    void clearEmptiesTheFieldAndFocusesIt() {
        typed("fr");
        child(Button.class).onPress();
        EditBox field = child(EditBox.class);
        assertEquals(List.of("", 6, field), List.of(field.getValue(), list().children().size(), screen.getFocused()));
    }

    @Test
    void closeParksTheControlsAndRenderBringsThemBack() {
        EditBox field = child(EditBox.class);
        Button clear = child(Button.class);
        screen.setFocused(field);
        bus.post(new ScreenEvent.Closing(screen));
        assertEquals(Arrays.asList(List.of(list()), null, false),
                Arrays.asList(screen.children(), screen.getFocused(), field.visible));
        screen.width = 400;
        screen.height = 100;
        bus.post(new ScreenEvent.Render.Pre(screen));
        screen.width = 320;
        bus.post(new ScreenEvent.Render.Pre(screen));
        assertEquals(List.of(list(), field, clear), screen.children());
        // At width 320 init put these at 30 and 265; the expected values are 40 more, half the 80
        // extra pixels of the 400-wide render.
        assertEquals(List.of(true, 70, 305, 35), List.of(field.visible, field.getX(), clear.getX(), list().getHeight()));
    }
}
