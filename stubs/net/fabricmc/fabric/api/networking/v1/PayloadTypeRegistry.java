// Stand-in for Fabric API's PayloadTypeRegistry; payloads stay objects here.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

public final class PayloadTypeRegistry {
    public static PayloadTypeRegistry playC2S() { return new PayloadTypeRegistry(); }
    public static PayloadTypeRegistry playS2C() { return new PayloadTypeRegistry(); }
    /**
     * Ignores the codec, unlike Fabric, which registers it for encoding payloads.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_2540, T> codec) {}
}
