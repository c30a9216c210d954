/*
 * Operator panel that shows whether sharing is on and lets the user type a player name and send
 * start, stop, opt-out, bring-back or refresh requests to the server. The buttons only send menu
 * actions and never change local state, which setState replaces wholesale whenever a state
 * arrives. The cached state seeds the screen during layout, and the typed name is matched against
 * the received online and opted-out lists to build the hint line under the buttons.
 */
package com.ralmenia.sharedinventory.client;

import com.ralmenia.sharedinventory.network.SharedInventoryNetworking;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class SharedInventoryScreen extends class_437 {
    private final List<String> players = new ArrayList<>();
    /**
     * Filled from the last received state; lookups by typed name are exact and case-sensitive.
     */
    private final Set<String> optedOut = new HashSet<>();

    private class_342 targetField;
    private class_4185 startButton;
    /**
     * Mirrors the last received sharing flag and decides both the start button's label and which
     * action it sends.
     */
    private boolean active;

    public SharedInventoryScreen() {
        super(class_2561.method_43470("Shared Inventory"));
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // Every widget is placed relative to a quarter of the screen height: the name field at
        // +26, start/stop at +58, the two target buttons at +90, refresh and close at +122, while
        // render draws text at +0, +10 and +154.
        int top = this.field_22790 / 4;
        this.targetField = new class_342(this.field_22793, centerX - 100, top + 26, 200, 20, class_2561.method_43470("Player name"));
        this.targetField.method_47404(class_2561.method_43470("Type a player name"));
        this.targetField.method_1880(64);
        this.method_37063(this.targetField);

        this.startButton = this.method_37063(class_4185.method_46430(startButtonText(), button -> {
            // Picks stop or start from the last received flag; the value is sent as an empty
            // string for both.
            SharedInventoryNetworking.sendAction(this.active ? "stop" : "start", "");
        }).method_46434(centerX - 100, top + 58, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Opt Out"), button -> {
            sendTargetAction("opt_out");
        }).method_46434(centerX - 100, top + 90, 96, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Bring Back"), button -> {
            sendTargetAction("bring_back");
        }).method_46434(centerX + 4, top + 90, 96, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Refresh List"), button -> {
            SharedInventoryNetworking.requestMenuState();
        }).method_46434(centerX - 100, top + 122, 96, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Close"), button -> {
            method_25419();
        }).method_46434(centerX + 4, top + 122, 96, 20).method_46431());

        // Runs after the start button exists, so its label is set from the cached state rather
        // than left at the default.
        setState(SharedInventoryClient.latestState());
        // Gives the name field initial focus so typing goes straight into it.
        method_48265(this.targetField);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The name field gets keys before the screen does, so a key it consumes is not also
        // handled by the screen.
        if (this.targetField != null && this.targetField.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (this.targetField != null && this.targetField.method_25400(chr, modifiers)) {
            return true;
        }
        return super.method_25400(chr, modifiers);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Widgets are drawn by the superclass first, then the text lines are laid over them.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 18, 0xFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("Operator control panel for the shared inventory."), this.field_22789 / 2, 30, 0xCFCFCF);
        context.method_27534(this.field_22793, class_2561.method_43470(statusLine()), this.field_22789 / 2, this.field_22790 / 4, 0xD0D0D0);
        context.method_27534(this.field_22793, class_2561.method_43470("Type a player name exactly as it appears on the server."), this.field_22789 / 2, this.field_22790 / 4 + 10, 0xD0D0D0);
        context.method_27534(this.field_22793, class_2561.method_43470(selectedTargetStatus()), this.field_22789 / 2, this.field_22790 / 4 + 154, 0xA0A0A0);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Replaces the default background with a half-transparent black fill over the whole
        // screen.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x80000000);
    }

    public void setState(SharedInventoryNetworking.MenuStatePayload state) {
        this.active = state.active();
        this.players.clear();
        this.players.addAll(state.playerNames());
        this.optedOut.clear();
        this.optedOut.addAll(state.optedOutNames());

        // Guards against a call before layout has built the button; once it exists the label is
        // refreshed to match the new flag.
        if (startButton != null) {
            startButton.method_25355(startButtonText());
        }
    }

    private void sendTargetAction(String action) {
        SharedInventoryNetworking.sendAction(action, currentTargetName());
    }

    private String currentTargetName() {
        if (this.targetField != null) {
            // Trimmed so surrounding spaces do not break exact matching; a missing field or blank
            // text gives an empty name, which target actions still send as is.
            String typed = this.targetField.method_1882().trim();
            if (!typed.isEmpty()) {
                return typed;
            }
        }
        return "";
    }

    private String statusLine() {
        return this.active ? "Status: sharing is on" : "Status: sharing is off";
    }

    private String selectedTargetStatus() {
        String name = currentTargetName();
        if (name.isEmpty()) {
            return "Type a player name, then choose Opt Out or Bring Back.";
        }
        // Checks run in order: opted out wins over offline, and only an online name that is not
        // opted out shows the sharing flag. For example, with sharing on, a name in both lists
        // reads opted out, and an online name not opted out reads currently sharing.
        return this.optedOut.contains(name) ? "This player is opted out."
                : !this.players.contains(name) ? "This player is not online."
                : this.active ? "This player is currently sharing." : "This player is not sharing.";
    }

    private class_2561 startButtonText() {
        return this.active ? class_2561.method_43470("Stop Sharing") : class_2561.method_43470("Start Sharing");
    }

}
