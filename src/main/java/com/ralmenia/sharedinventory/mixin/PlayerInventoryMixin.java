/*
 * Mixin on the player inventory that lets its main, armor and offhand lists be swapped for lists
 * supplied from outside and later swapped back. Binding and restoring both rebuild the combined
 * list the inventory walks, and a flag records whether outside lists are in place. While that flag
 * is set, each change notification on a server-side player's inventory is reported to the manager.
 */
package com.ralmenia.sharedinventory.mixin;

import com.ralmenia.sharedinventory.PlayerInventoryAccess;
import com.ralmenia.sharedinventory.SharedInventoryManager;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public abstract class PlayerInventoryMixin implements PlayerInventoryAccess {
    @Shadow
    @Final
    public class_1657 field_7546;

    /**
     * Mutable allows these final fields to be reassigned at runtime by bind and restore.
     */
    @Shadow
    @Final
    @Mutable
    public class_2371<class_1799> field_7547;

    @Shadow
    @Final
    @Mutable
    public class_2371<class_1799> field_7548;

    @Shadow
    @Final
    @Mutable
    public class_2371<class_1799> field_7544;

    @Shadow
    @Final
    @Mutable
    private List<class_2371<class_1799>> field_7543;

    @Unique
    private boolean sharedinventory$bound;

    @Override
    public void sharedinventory$bind(
            class_2371<class_1799> mainInventory,
            class_2371<class_1799> armorInventory,
            class_2371<class_1799> offHandInventory
    ) {
        // The lists are stored by reference, so any other inventory bound to the same lists sees
        // this one's edits and the other way round.
        this.field_7547 = mainInventory;
        this.field_7548 = armorInventory;
        this.field_7544 = offHandInventory;
        // The combined list still holds the old list objects, so it must be rebuilt or code
        // walking it would keep reading and writing the replaced lists.
        this.field_7543 = ImmutableList.of(this.field_7547, this.field_7548, this.field_7544);
        this.sharedinventory$bound = true;
    }

    @Override
    public void sharedinventory$restore(
            class_2371<class_1799> mainInventory,
            class_2371<class_1799> armorInventory,
            class_2371<class_1799> offHandInventory
    ) {
        this.field_7547 = mainInventory;
        this.field_7548 = armorInventory;
        this.field_7544 = offHandInventory;
        this.field_7543 = ImmutableList.of(this.field_7547, this.field_7548, this.field_7544);
        this.sharedinventory$bound = false;
    }

    @Override
    public boolean sharedinventory$isBound() {
        return this.sharedinventory$bound;
    }

    @Inject(method = "method_5431", at = @At("TAIL"))
    private void sharedinventory$onMarkDirty(CallbackInfo ci) {
        // Skips unbound inventories, client-side worlds and players that are not server players,
        // so only bound server-side inventories report changes.
        if (!this.sharedinventory$bound || this.field_7546.method_37908().method_8608() || !(this.field_7546 instanceof class_3222 serverPlayer)) {
            return;
        }

        SharedInventoryManager.onInventoryMutated(serverPlayer);
    }
}
