/*
 * Main entrypoint that registers the common payloads and then the server-side receivers.
 */
package com.ralmenia.sharedinventory;

import com.ralmenia.sharedinventory.network.SharedInventoryNetworking;

import net.fabricmc.api.ModInitializer;

public final class SharedInventoryMod implements ModInitializer {
    @Override
    public void onInitialize() {
        SharedInventoryNetworking.registerCommonPayloads();
        SharedInventoryNetworking.registerServerReceivers();
    }
}
