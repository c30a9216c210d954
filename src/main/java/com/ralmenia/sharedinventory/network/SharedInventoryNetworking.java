/*
 * Defines the panel's two custom packets and wires them up: clients send an action packet of two
 * strings, and the server answers with a state packet holding a flag and two name lists. Payload
 * types have to be registered on both sides before receivers are registered or packets are sent.
 * Received packets are queued onto the server or client task queue before they reach the manager
 * or the screen, and client sends are skipped when the action channel cannot be sent on.
 */
package com.ralmenia.sharedinventory.network;

import com.ralmenia.sharedinventory.SharedInventoryManager;
import com.ralmenia.sharedinventory.client.SharedInventoryClient;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class SharedInventoryNetworking {
    public static final class_8710.class_9154<MenuActionPayload> MENU_ACTION_ID =
            new class_8710.class_9154<>(class_2960.method_60655("sharedinventory", "menu_action"));
    public static final class_8710.class_9154<MenuStatePayload> MENU_STATE_ID =
            new class_8710.class_9154<>(class_2960.method_60655("sharedinventory", "menu_state"));

    /**
     * Decodes into a new ArrayList, with each element read by the string codec.
     */
    private static final class_9139<class_2540, List<String>> STRING_LIST_CODEC =
            class_9135.method_56376(ArrayList::new, class_9135.field_48554);

    /**
     * Wire order is action, then value, both strings.
     */
    private static final class_9139<class_2540, MenuActionPayload> MENU_ACTION_CODEC =
            class_9139.method_56435(
                    class_9135.field_48554,
                    MenuActionPayload::action,
                    class_9135.field_48554,
                    MenuActionPayload::value,
                    MenuActionPayload::new
            );

    /**
     * Wire order is the sharing flag, the online names, then the opted-out names, matching the
     * record's components.
     */
    private static final class_9139<class_2540, MenuStatePayload> MENU_STATE_CODEC =
            class_9139.method_56436(
                    class_9135.field_48547,
                    MenuStatePayload::active,
                    STRING_LIST_CODEC,
                    MenuStatePayload::playerNames,
                    STRING_LIST_CODEC,
                    MenuStatePayload::optedOutNames,
                    MenuStatePayload::new
            );

    private SharedInventoryNetworking() {
    }

    public static void registerCommonPayloads() {
        PayloadTypeRegistry.playC2S().register(MENU_ACTION_ID, MENU_ACTION_CODEC);
        PayloadTypeRegistry.playS2C().register(MENU_STATE_ID, MENU_STATE_CODEC);
    }

    public static void registerServerReceivers() {
        // The handler queues the work on the server with execute before the manager sees the
        // action.
        ServerPlayNetworking.registerGlobalReceiver(MENU_ACTION_ID, (payload, context) -> context.server().execute(() -> {
            SharedInventoryManager.get(context.server()).handleMenuAction(context.player(), payload.action(), payload.value());
        }));
    }

    public static void registerClientReceivers() {
        // Queued on the client with execute before the cached state and the open screen are
        // updated.
        ClientPlayNetworking.registerGlobalReceiver(MENU_STATE_ID, (payload, context) -> context.client().execute(() -> SharedInventoryClient.onMenuState(payload)));
    }

    /**
     * The request carries an empty value; the reply comes back through the client receiver.
     */
    public static void requestMenuState() {
        // canSend is false when the server has not registered the action channel, and then the
        // request is dropped without notice.
        if (ClientPlayNetworking.canSend(MENU_ACTION_ID)) {
            ClientPlayNetworking.send(new MenuActionPayload("request_state", ""));
        }
    }

    public static void sendAction(String action, String value) {
        if (ClientPlayNetworking.canSend(MENU_ACTION_ID)) {
            ClientPlayNetworking.send(new MenuActionPayload(action, value));
        }
    }

    public static void sendState(class_3222 player, MenuStatePayload state) {
        ServerPlayNetworking.send(player, state);
    }

    public record MenuActionPayload(String action, String value) implements class_8710 {
        /**
         * Repeats the outer constants so each record carries its own type id and codec.
         */
        public static final class_8710.class_9154<MenuActionPayload> ID = MENU_ACTION_ID;
        public static final class_9139<class_2540, MenuActionPayload> CODEC = MENU_ACTION_CODEC;

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record MenuStatePayload(boolean active, List<String> playerNames, List<String> optedOutNames) implements class_8710 {
        public static final class_8710.class_9154<MenuStatePayload> ID = MENU_STATE_ID;
        public static final class_9139<class_2540, MenuStatePayload> CODEC = MENU_STATE_CODEC;

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
