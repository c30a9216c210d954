// Stand-in for Minecraft's PacketCodec; payloads stay objects here.
package net.minecraft;

import java.util.function.*;

/**
 * Holds no encoder or decoder; Minecraft's codec turns values into bytes.
 */
public record class_9139<B, V>() {
    public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

    public static <B, C, T1, T2> class_9139<B, C> method_56435(Object codec1, Function<C, T1> from1, Object codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) { return new class_9139<>(); }
    public static <B, C, T1, T2, T3> class_9139<B, C> method_56436(Object codec1, Function<C, T1> from1, Object codec2, Function<C, T2> from2, Object codec3, Function<C, T3> from3, Function3<T1, T2, T3, C> to) { return new class_9139<>(); }
}
