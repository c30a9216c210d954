/*
 * Keeps one sharing state per server: an on/off flag, opted-out names and shared lists of 36 main,
 * 4 armor and 1 off-hand slots. Each operator menu action updates that state, binds or restores
 * every online player to match, and replies with the new state. Inventory changes sync the other
 * bound players.
 */
package com.ralmenia.sharedinventory;

import com.ralmenia.sharedinventory.network.SharedInventoryNetworking;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class SharedInventoryManager {
    private static final Map<MinecraftServer, SharedInventoryManager> MANAGERS = new HashMap<>();

    private final Set<String> optedOut = new LinkedHashSet<>();
    private final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    private final class_2371<class_1799> armor = class_2371.method_10213(4, class_1799.field_8037);
    private final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);
    /**
     * Each bound player's own main, armor and off-hand lists, in that order, kept until restore.
     */
    private final Map<class_3222, List<class_2371<class_1799>>> ownInventories = new HashMap<>();
    private boolean active;

    public static SharedInventoryManager get(MinecraftServer server) {
        return MANAGERS.computeIfAbsent(server, key -> new SharedInventoryManager());
    }

    public void handleMenuAction(class_3222 player, String action, String value) {
        // Below permission level 2 nothing changes and no reply is sent.
        if (!player.method_5687(2)) {
            return;
        }

        switch (action) {
            case "start" -> active = true;
            case "stop" -> active = false;
            case "opt_out" -> {
                if (!value.isBlank()) {
                    optedOut.add(value);
                }
            }
            case "bring_back" -> optedOut.remove(value);
        }

        List<class_3222> players = player.field_13995.method_3760().method_14571();
        for (class_3222 online : players) {
            class_1661 inventory = online.method_31548();
            PlayerInventoryAccess access = (PlayerInventoryAccess) inventory;
            // For example, with sharing on and Steve opted out, Alex and Zoe share and Steve does
            // not.
            boolean sharing = active && !optedOut.contains(online.method_5820());
            // Only a switch acts, so a second start can't save the shared lists as someone's own.
            if (sharing && !access.sharedinventory$isBound()) {
                ownInventories.put(online, List.of(inventory.field_7547, inventory.field_7548, inventory.field_7544));
                access.sharedinventory$bind(main, armor, offHand);
            } else if (!sharing && access.sharedinventory$isBound()) {
                List<class_2371<class_1799>> own = ownInventories.remove(online);
                access.sharedinventory$restore(own.get(0), own.get(1), own.get(2));
            }
        }

        // Opted-out names are copied in insertion order.
        SharedInventoryNetworking.sendState(player, new SharedInventoryNetworking.MenuStatePayload(active, players.stream().map(class_3222::method_5820).toList(), List.copyOf(optedOut)));
    }

    /**
     * Syncs every other online player whose inventory is bound; the passed player is skipped.
     */
    public static void onInventoryMutated(class_3222 player) {
        for (class_3222 online : player.field_13995.method_3760().method_14571()) {
            if (online != player && ((PlayerInventoryAccess) online.method_31548()).sharedinventory$isBound()) {
                online.field_7512.method_7623();
            }
        }
    }
}
