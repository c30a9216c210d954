// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import java.util.function.IntFunction;

public final class class_9135 {
    public static final class_9139<class_2540, Boolean> field_48547 = new class_9139<>();
    public static final class_9139<class_2540, String> field_48554 = new class_9139<>();

    /**
     * Ignores both arguments; the codec encodes nothing.
     */
    public static <C> class_9139<class_2540, C> method_56376(IntFunction<C> factory, Object element) { return new class_9139<>(); }
}
