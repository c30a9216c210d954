// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    /**
     * Built from a name, not a game profile.
     */
    public class_3222(MinecraftServer server, String name) { super(name); field_13995 = server; }
}
