/*
 * Ties the search to the client screen lifecycle. Each screen init tries to install the controls,
 * each closing suspends them, and each pre-render tries to resume them. The calls on other screens
 * return at once.
 */
package fr.selneria.neooriginslocalization.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

/** Attaches the language search field to the language selection screen. */
@EventBusSubscriber(modid = "neoorigins_localization", value = Dist.CLIENT)
public final class LanguageSearchEvents {
    private LanguageSearchEvents() {}

    @SubscribeEvent
    public static void onInit(ScreenEvent.Init.Post event) {
        LanguageSearch1211.install(event.getScreen(), event::addListener);
    }

    @SubscribeEvent
    public static void onClosing(ScreenEvent.Closing event) {
        LanguageSearch1211.close(event.getScreen());
    }

    @SubscribeEvent
    public static void onRender(ScreenEvent.Render.Pre event) {
        // Reattaches controls on the first frame after a close that left the screen alive.
        LanguageSearch1211.resume(event.getScreen());
    }
}
