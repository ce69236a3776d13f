/*
 * Adds a search field and a clear button above the list in the vanilla language selection screen,
 * and narrows that list to the rows whose languages match the typed text. install pairs each entry
 * of the language manager's map with the list row at the same index and builds an accent-free,
 * lowercase lookup string for it. The field's responder then rewrites the list's children from
 * that full row set. Two identity maps keyed by screen hold the controls: close detaches them and
 * moves them to SUSPENDED, and resume reattaches them and moves them back to ACTIVE.
 */
package fr.selneria.neooriginslocalization.client;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.LanguageSelectScreen;
import net.minecraft.client.resources.language.LanguageInfo;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModList;

/** Recipe-book style language search for the vanilla language selector. */
public final class LanguageSearch1211 {
    private static final int SEARCH_Y = 34;
    private static final int LIST_Y = 59;
    private static final int FOOTER_HEIGHT = 53;

    private static final Map<Screen, SearchControls> ACTIVE = new IdentityHashMap<>();
    private static final Map<Screen, SearchControls> SUSPENDED = new IdentityHashMap<>();

    private LanguageSearch1211() {}

    /**
     * Adds nothing and returns false unless the screen is the language selector, the mod with that
     * id is not loaded, and the screen has no EditBox yet. The list must already be among the
     * screen's children, so this runs after the screen has built it.
     */
    public static boolean install(Screen screen, Consumer<AbstractWidget> addWidget) {
        if (!(screen instanceof LanguageSelectScreen)) return false;
        if (ModList.get().isLoaded("steel_and_more")) return false;
        for (GuiEventListener child : screen.children()) {
            if (child instanceof EditBox) return false;
        }
        close(screen);
        SUSPENDED.remove(screen);
        // When no screen has live controls, every suspended entry is dropped, so controls of
        // screens that are gone are not kept.
        if (ACTIVE.isEmpty()) SUSPENDED.clear();
        ObjectSelectionList<?> languageList = null;
        for (GuiEventListener child : screen.children()) {
            if (child instanceof ObjectSelectionList<?> candidate) { languageList = candidate; break; }
        }
        if (languageList == null) return false;
        Minecraft minecraft = Minecraft.getInstance();
        LanguageManager manager = minecraft.getLanguageManager();
        List<?> original = List.copyOf(languageList.children());
        List<Map.Entry<String, LanguageInfo>> languages = new ArrayList<>(manager.getLanguages().entrySet());
        // Rows are matched to languages by position, so a count mismatch means the pairing cannot
        // hold and nothing is installed.
        if (original.size() != languages.size()) return false;

        List<SearchableLanguage> rows = new ArrayList<>(languages.size());
        Object configuredLanguageRow = null;
        for (int i = 0; i < languages.size(); i++) {
            Map.Entry<String, LanguageInfo> item = languages.get(i);
            LanguageInfo info = item.getValue();
            String code = item.getKey();
            Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
            // The lookup joins the code in both separator styles, the info's names and the
            // locale's French, English and native display names. Typing "francais" therefore finds
            // the row whose name is "Français".
            String lookup = normalize(code + " " + code.replace('_', '-') + " " + info.name() + " "
                    + info.region() + " " + info.toComponent().getString() + " "
                    + locale.getDisplayName(Locale.FRENCH) + " " + locale.getDisplayName(Locale.ENGLISH) + " "
                    + locale.getDisplayName(locale));
            Object row = original.get(i);
            rows.add(new SearchableLanguage(row, lookup));
            if (manager.getSelected().equals(code)) configuredLanguageRow = row;
        }
        Object originalLanguage = configuredLanguageRow;

        ObjectSelectionList<?> activeList = languageList;
        EditBox search = new EditBox(minecraft.font, screen.width / 2 - 130, SEARCH_Y, 230, 20,
                Component.translatable("gui.recipebook.search_hint"));
        search.setHint(Component.translatable("gui.recipebook.search_hint"));
        search.setMaxLength(96);
        // Each keystroke is normalized the same way as the lookups, so matching ignores case and
        // accents.
        search.setResponder(value -> applyFilter(activeList, rows, normalize(value), originalLanguage));
        addWidget.accept(search);
        Button clear = Button.builder(Component.literal("×"), button -> {
            search.setValue("");
            screen.setFocused(search);
        }).bounds(screen.width / 2 + 105, SEARCH_Y, 25, 20).build();
        addWidget.accept(clear);
        // The list starts below the field and stops above the footer. For a screen height of 240
        // its height is 240 - 59 - 53 = 128, and it is never less than 35.
        activeList.updateSizeAndPosition(screen.width, Math.max(35, screen.height - LIST_Y - FOOTER_HEIGHT), LIST_Y);
        ACTIVE.put(screen, new SearchControls(search, clear, activeList, original));
        return true;
    }

    public static void close(Screen screen) {
        SearchControls controls = ACTIVE.remove(screen);
        if (controls == null) return;
        controls.input().visible = false;
        controls.clear().visible = false;
        // Focus is dropped so that key input does not keep reaching widgets that are no longer
        // children.
        if (screen.getFocused() == controls.input() || screen.getFocused() == controls.clear()) screen.setFocused(null);
        screen.children().remove(controls.input());
        screen.children().remove(controls.clear());
        // The controls keep their typed text, and the list keeps its filtered rows, until resume.
        SUSPENDED.put(screen, controls);
    }

    /**
     * This is called on every render, but it only acts once per close, because the SUSPENDED entry
     * is removed here.
     */
    public static boolean resume(Screen screen) {
        if (!(screen instanceof LanguageSelectScreen)) return false;
        SearchControls controls = SUSPENDED.remove(screen);
        if (controls == null) return false;
        @SuppressWarnings("unchecked") List<GuiEventListener> children = (List<GuiEventListener>) screen.children();
        if (!children.contains(controls.input())) children.add(controls.input());
        if (!children.contains(controls.clear())) children.add(controls.clear());
        // Positions are recomputed from the current width, since the screen may have been resized
        // meanwhile.
        controls.input().setX(screen.width / 2 - 130);
        controls.input().setY(SEARCH_Y);
        controls.clear().setX(screen.width / 2 + 105);
        controls.clear().setY(SEARCH_Y);
        controls.list().updateSizeAndPosition(screen.width, Math.max(35, screen.height - LIST_Y - FOOTER_HEIGHT), LIST_Y);
        controls.input().visible = true;
        controls.clear().visible = true;
        ACTIVE.put(screen, controls);
        return true;
    }

    private static void applyFilter(ObjectSelectionList<?> list, List<SearchableLanguage> rows, String filter,
                                    Object originalLanguage) {
        Object selected = list.getSelected();
        // The list's own child list is edited in place. rows keeps the full set in the original
        // order, so hidden rows come back in place when the filter widens.
        List<Object> backing = (List<Object>) list.children();
        backing.clear();
        for (SearchableLanguage row : rows) {
            if (filter.isEmpty() || row.matches(filter)) backing.add(row.widget());
        }
        // Clears a selection whose row is now hidden.
        if (selected != null && !backing.contains(selected)) list.setSelected(null);
        // Scrolls back to the top so that a shorter list is not left scrolled past its end.
        list.setScrollAmount(0.0D);
    }

    private static String normalize(String value) {
        String expanded = Normalizer.normalize(value, Normalizer.Form.NFD);
        // NFD splits accented letters into a base letter plus combining marks, and \p{M}+ strips
        // those marks, so "Español" becomes "espanol".
        return expanded.replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT).trim();
    }

    private record SearchableLanguage(Object widget, String lookup) {
        /**
         * This is a substring test, so "en" matches any lookup containing it anywhere.
         */
        boolean matches(String query) { return lookup.contains(query); }
    }

    private record SearchControls(EditBox input, Button clear, ObjectSelectionList<?> list, List<?> originalRows) {}
}
