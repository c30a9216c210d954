// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    public class_1657 field_1724;
    public class_3222 connection;

    public static class_310 method_1551() { return INSTANCE; }
    /**
     * Returns the server player, not Minecraft's network handler.
     */
    public class_3222 method_1562() { return connection; }
    public void method_1507(class_437 screen) { field_1755 = screen; if (screen != null) screen.method_25426(); }
    public void execute(Runnable task) { task.run(); }
}
