/*
 * Client entry point for the shared inventory panel: it registers the state receiver and a key
 * binding on O, and at the end of each client tick turns key presses into opening the panel. The
 * last menu state from the server is cached in a static field, so a newly opened screen can show
 * it at once, and each incoming state is also pushed into the panel if it is the open screen.
 */
package com.ralmenia.sharedinventory.client;

import com.ralmenia.sharedinventory.network.SharedInventoryNetworking;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class SharedInventoryClient implements ClientModInitializer {
    private static class_304 openMenuKey;
    /**
     * Starts inactive with empty lists, so a panel opened before any reply shows sharing off and
     * no names.
     */
    private static SharedInventoryNetworking.MenuStatePayload latestState = new SharedInventoryNetworking.MenuStatePayload(false, List.of(), List.of());

    @Override
    public void onInitializeClient() {
        SharedInventoryNetworking.registerClientReceivers();
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.sharedinventory.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "key.categories.sharedinventory"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A loop rather than an if, so each press queued since the last tick is handled.
            while (openMenuKey.method_1436()) {
                openMenu(client);
            }
        });
    }

    public static void onMenuState(SharedInventoryNetworking.MenuStatePayload payload) {
        latestState = payload;
        class_310 client = class_310.method_1551();
        // Only an open panel is updated; otherwise the state just waits in the cache for the next
        // open.
        if (client.field_1755 instanceof SharedInventoryScreen screen) {
            screen.setState(payload);
        }
    }

    public static SharedInventoryNetworking.MenuStatePayload latestState() {
        return latestState;
    }

    private static void openMenu(class_310 client) {
        if (client.field_1724 == null || client.method_1562() == null) {
            return;
        }

        // Requires permission level 2 on the client side; anyone below gets a chat message and no
        // screen.
        if (!client.field_1724.method_5687(2)) {
            client.field_1724.method_7353(class_2561.method_43470("Shared Inventory is for server operators only."), false);
            return;
        }

        // The screen opens with the cached state first, then a fresh state is requested; the reply
        // replaces it through onMenuState.
        client.method_1507(new SharedInventoryScreen());
        SharedInventoryNetworking.requestMenuState();
    }
}
