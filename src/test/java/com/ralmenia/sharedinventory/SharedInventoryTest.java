/*
 * Plays scripted console commands on a three-player game and checks what is printed: operator-only
 * menu access, opening and closing the menu, and starting, stopping, opting out and bringing back
 * sharing.
 */
package com.ralmenia.sharedinventory;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SharedInventoryTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private MinecraftServer game;

    @BeforeEach
    void start() throws Exception {
        // Alex is the client's own player, so presses and clicks act as Alex.
        game = MinecraftServer.start("Alex", "Steve", "Zoe");
        System.setOut(new PrintStream(out));
    }

    private void startSharingAs(int player) {
        SharedInventoryManager.get(game).handleMenuAction(game.method_3760().method_14571().get(player), "start", "");
    }

    /**
     * The buffer is reset before each line, so only the last line's output comes back.
     */
    private String run(String... lines) {
        for (String line : lines) {
            out.reset();
            game.run(line);
        }
        return out.toString();
    }

    @Test
    void nonOperatorIsRefused() {
        assertEquals("[chat to Alex] Shared Inventory is for server operators only.\n", run("press o"));
        startSharingAs(0);
        // The start came from a non-operator and was ignored, so giving Alex diamonds prints no
        // sync.
        assertEquals("", run("give Alex diamond 1"));
    }

    @Test
    void menuOpensClosesAndRefreshes() {
        String menu = run("op Alex", "press o");
        assertTrue(menu.lastIndexOf("fill") < menu.indexOf("is off"));
        assertEquals("", run("click Close") + run("press o", "press escape"));
        run("op Steve", "press o");
        startSharingAs(1);
        assertTrue(run("click Refresh List").contains("is on"));
    }

    @Test
    void startSharesAndStopGivesBack() {
        run("op Alex", "give Steve apple 1", "press o");
        assertTrue(run("click Start Sharing").contains("[Stop Sharing]"));
        // All three share, so Alex's 3 diamonds sync to Steve and Zoe but not to Alex.
        assertEquals("sent to Steve's client: [3 diamond]\nsent to Zoe's client: [3 diamond]\n", run("click Close", "give Alex diamond 3"));
        assertTrue(run("press o", "click Stop Sharing").contains("[Start Sharing]"));
        // Stopping restores Steve's own list, still holding his apple.
        assertEquals("Steve: [1 apple]\n", run("click Close", "inv Steve"));
    }

    @Test
    void optOutAndBringBack() {
        assertTrue(run("op Alex", "give Steve apple 1", "press o", "click Opt Out", "type Steve").contains("not sharing"));
        assertTrue(run("click Start Sharing", "click Opt Out").contains("is opted out"));
        assertTrue(run("type Bob").contains("not online"));
        // Steve was opted out before the start, so only Zoe gets Alex's stone synced.
        assertEquals("sent to Zoe's client: [2 stone]\n", run("click Close", "give Alex stone 2"));
        assertEquals("Steve: [1 apple]\n", run("inv Steve"));
        // Bringing Steve back binds him to the shared list, which holds the 2 stone.
        assertEquals("Steve: [2 stone]\n", run("press o", "type Steve", "click Bring Back", "click Close", "inv Steve"));
    }
}
