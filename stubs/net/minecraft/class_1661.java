// Stand-in for Minecraft's PlayerInventory and screen handler.
package net.minecraft;

import java.util.List;

public class class_1661 {
    public final class_1657 field_7546;
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> field_7543 = List.of(field_7547, field_7548, field_7544);

    public class_1661(class_1657 player) { field_7546 = player; }
    /**
     * Empty here; Minecraft's markDirty raises the inventory's change count.
     */
    public void method_5431() {}
    public void method_7623() { System.out.println("sent to " + field_7546.method_5820() + "'s client: " + this); }
    public String toString() { return field_7547.stream().filter(stack -> !stack.method_7960()).toList().toString(); }
}
