/*
 * Declares the calls the manager makes on a player inventory: hand it shared main, armor and
 * off-hand lists, give back its own, and ask which it holds.
 */
package com.ralmenia.sharedinventory;

import net.minecraft.class_1799;
import net.minecraft.class_2371;

public interface PlayerInventoryAccess {
    void sharedinventory$bind(class_2371<class_1799> mainInventory, class_2371<class_1799> armorInventory, class_2371<class_1799> offHandInventory);

    void sharedinventory$restore(class_2371<class_1799> mainInventory, class_2371<class_1799> armorInventory, class_2371<class_1799> offHandInventory);

    boolean sharedinventory$isBound();
}
