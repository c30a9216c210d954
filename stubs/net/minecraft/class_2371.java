// Stand-in for Minecraft's DefaultedList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Resizable, unlike DefaultedList, whose add throws.
 */
public class class_2371<E> extends ArrayList<E> {
    private class_2371(int size, E fill) { super(Collections.nCopies(size, fill)); }
    public static <E> class_2371<E> method_10213(int size, E fill) { return new class_2371<>(size, fill); }
}
