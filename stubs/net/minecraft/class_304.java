// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.ArrayList;

public class class_304 {
    private static final ArrayList<class_304> BINDINGS = new ArrayList<>();
    private final int key;
    private int presses;

    /**
     * Drops id and category; Minecraft records both.
     */
    public class_304(String id, class_3675.class_307 type, int key, String category) { this.key = key; BINDINGS.add(this); }
    public static void press(int key) { BINDINGS.forEach(binding -> binding.presses += binding.key == key ? 1 : 0); }
    public boolean method_1436() { return presses > 0 && presses-- > 0; }
}
