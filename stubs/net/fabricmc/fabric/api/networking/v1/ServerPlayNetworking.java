// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final HashMap<Object, BiConsumer> RECEIVERS = new HashMap<>();

    public record Context(MinecraftServer server, class_3222 player) {}

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> handler) { RECEIVERS.put(id, handler); }

    public static void send(class_3222 player, class_8710 payload) {
        class_310 client = class_310.method_1551();
        // Only the local client's player receives; Fabric sends to any player's own connection.
        if (client.method_1562() == player) ClientPlayNetworking.RECEIVERS.get(payload.method_56479()).accept(payload, new ClientPlayNetworking.Context(client));
    }
}
