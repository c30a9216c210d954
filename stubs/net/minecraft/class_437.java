// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789 = 400, field_22790 = 300;
    protected class_327 field_22793;
    public final ArrayList<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }
    protected void method_25426() {}
    protected <T> T method_37063(T child) { children.add(child); return child; }
    /**
     * Does nothing; Minecraft focuses the given element.
     */
    protected void method_48265(Object child) {}
    /**
     * Escape always closes; Minecraft first asks shouldCloseOnEsc.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) { if (keyCode == 256) method_25419(); return keyCode == 256; }
    public boolean method_25400(char chr, int modifiers) { return false; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { method_25420(context, mouseX, mouseY, delta); children.forEach(child -> System.out.println("| " + child)); }
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}
    public void method_25419() { class_310.method_1551().method_1507(null); }
}
