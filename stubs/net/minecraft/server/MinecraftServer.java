// Stand-in for Minecraft's integrated server, with the game's console.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;

public class MinecraftServer {
    private final List<class_3222> players = new ArrayList<>();
    private final class_310 client = class_310.method_1551();

    public static void main(String[] names) throws Exception {
        MinecraftServer server = start(names);
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) server.run(input.nextLine());
    }

    public static MinecraftServer start(String... names) throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        for (String name : names) server.players.add(new class_3222(server, name));
        // The client's player is this server player itself; Minecraft's client keeps a separate
        // client-side player.
        server.client.field_1724 = server.client.connection = server.players.get(0);
        server.client.field_1755 = null;
        return server;
    }

    /**
     * Wraps the live list anew on each call; Minecraft keeps one player manager.
     */
    public class_3324 method_3760() { return new class_3324(players); }
    public void execute(Runnable task) { task.run(); }

    public void run(String line) {
        String command = line.split(" ")[0], rest = line.substring(command.length()).trim(), args[] = rest.split(" ");
        class_3222 player = players.stream().filter(online -> online.method_5820().equals(args[0])).findFirst().orElse(null);
        class_437 screen = client.field_1755;
        int key = rest.equals("escape") ? 256 : rest.equals("backspace") ? 259 : rest.length() == 1 ? rest.toUpperCase().charAt(0) : 0;
        if (command.equals("press") && key > 0 && screen != null) screen.method_25404(key, 0, 0);
        else if (command.equals("press") && key > 0) { class_304.press(key); ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client)); }
        else if (command.equals("type") && screen != null) rest.chars().forEach(chr -> screen.method_25400((char) chr, 0));
        else if (command.equals("click") && screen != null) screen.children.stream().filter(child -> child.toString().equals("[" + rest + "]")).forEach(button -> ((class_4185) button).press());
        else if (command.equals("give") && player != null && rest.matches("\\S+ \\S+ [1-9]\\d{0,8}")) give(player.method_31548(), new class_1799(args[1], Integer.parseInt(args[2])));
        else if (command.equals("op") && player != null) player.permissionLevel = 2;
        else if (command.equals("inv") && player != null) System.out.println(rest + ": " + player.method_31548());
        else System.out.println("usage: press KEY | type TEXT | click LABEL | give PLAYER ITEM COUNT | op PLAYER | inv PLAYER");
        if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 0);
    }

    private static void give(class_1661 inventory, class_1799 stack) {
        int slot = inventory.field_7547.indexOf(class_1799.field_8037);
        if (slot >= 0) inventory.field_7547.set(slot, stack);
        inventory.method_5431();
    }
}
