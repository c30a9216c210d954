// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(String item, int count) {
    public static final class_1799 field_8037 = new class_1799("air", 0);

    /**
     * Checks count only; Minecraft also treats air as empty.
     */
    public boolean method_7960() { return count <= 0; }
    public String toString() { return count + " " + item; }
}
