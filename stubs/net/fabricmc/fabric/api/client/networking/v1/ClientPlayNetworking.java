// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public final class ClientPlayNetworking {
    public static final HashMap<Object, BiConsumer> RECEIVERS = new HashMap<>();

    public record Context(class_310 client) {}

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> handler) { RECEIVERS.put(id, handler); }
    public static boolean canSend(class_8710.class_9154<?> id) { return class_310.method_1551().method_1562() != null; }

    /**
     * Calls the server receiver in place; Fabric sends the payload over the connection.
     */
    public static void send(class_8710 payload) {
        class_3222 player = class_310.method_1551().method_1562();
        ServerPlayNetworking.RECEIVERS.get(payload.method_56479()).accept(payload, new ServerPlayNetworking.Context(player.field_13995, player));
    }
}
