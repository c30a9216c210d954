// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

public class class_342 {
    private final class_2561 message;
    private String text = "";
    /**
     * Zero until set, so typing adds nothing; Minecraft starts at 32.
     */
    private int maxLength;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) { this.message = message; }
    public void method_47404(class_2561 placeholder) {}
    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public String method_1882() { return text; }
    public boolean method_25404(int keyCode, int scanCode, int modifiers) { if (keyCode == 259 && !text.isEmpty()) text = text.substring(0, text.length() - 1); return keyCode == 259; }
    public boolean method_25400(char chr, int modifiers) { if (text.length() < maxLength) text += chr; return true; }
    public String toString() { return message.string() + ": " + text; }
}
