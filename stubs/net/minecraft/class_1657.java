// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 {
    private final class_1937 world = new class_1937(false);
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    /**
     * Here the open screen handler is the inventory itself, unlike Minecraft.
     */
    public final class_1661 field_7512 = inventory;
    public int permissionLevel;

    class_1657(String name) { this.name = name; }
    public String method_5820() { return name; }
    public boolean method_5687(int level) { return permissionLevel >= level; }
    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[chat to " + name + "] " + message.string()); }
    public class_1661 method_31548() { return inventory; }
    public class_1937 method_37908() { return world; }
}
