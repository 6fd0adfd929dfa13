/*
 * Each test wipes plugins/, starts a fresh Server that enables the plug-in from the test class
 * path, writes menu YAML under plugins/MenuGui, then types chat and click lines and compares the
 * log lines they print. Menu YAML counts slots from 1, while the log and click lines count from 0.
 */
package be.belnoto.menugui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the plug-in in the stand-in server, from the working folder target/run. */
class MenuGuiTest {
    /**
     * Shared by the click tests: YAML slots 1 to 5 land in slots 0 to 4, so "click Alex 0" hits
     * give and "click Steve 4" hits close; lost points at a menu that no file defines.
     */
    private static final String MENU = """
        command-open-gui: /menu
        title: Menu
        items:
          give: {slot: 1, material: DIAMOND, displayname: Give, actions: {commands-console: [give %player_name% diamond, say hi]}}
          spawn: {slot: 2, material: COMPASS, displayname: Spawn, actions: {commands-player: [spawn, home]}}
          next: {slot: 3, material: BOOK, displayname: Next, actions: {open-gui: shop}}
          lost: {slot: 4, material: BOOK, displayname: Lost, actions: {open-gui: nowhere}}
          close: {slot: 5, material: BARRIER, displayname: Close, actions: {close-gui: true}}
        """;
    private Server server;

    @BeforeEach
    void enable() throws Exception {
        // Reverse order puts files ahead of the folders that hold them, since File.delete cannot
        // remove a folder that still has files in it.
        if (Files.exists(Path.of("plugins"))) {
            try (Stream<Path> s = Files.walk(Path.of("plugins"))) {
                s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // Must come before load: the constructor makes this the server that Bukkit.getServer
        // returns, through which players print what they open.
        server = new Server();
        server.load(getClass().getClassLoader());
    }

    private void write(String file, String yml) throws IOException {
        // The GUI and Template subfolders exist only because enabling the plug-in made them, as
        // enableCreatesFolders checks.
        Files.writeString(Path.of("plugins/MenuGui", file), yml);
    }

    private List<String> type(String line) {
        // Clearing first and copying after keeps just the lines this one input produced, untouched
        // by the next call's clear.
        server.log.clear();
        server.type(line);
        return List.copyOf(server.log);
    }

    @Test
    void enableCreatesFolders() {
        assertTrue(new File("plugins/MenuGui/GUI").isDirectory());
        assertTrue(new File("plugins/MenuGui/Template").isDirectory());
    }

    @Test
    void commandOpensMenu() throws IOException {
        write("GUI/shop.yml", """
            command-open-gui: /menu
            title: Shop
            size: 3
            items:
              buy: {slot: 1, material: DIAMOND, amount: 2, displayname: Buy}
              info: {slot: 27, material: PAPER, amount: 1, displayname: Info}
            """);
        write("GUI/bare.yml", "command-open-gui: /bare\nitems: {x: {slot: 2}}\n");
        // The command matches regardless of case; size 3 gives 27 slots, and YAML slot 27 is the
        // last one, 26.
        assertEquals(List.of("Steve opens 'Shop' (27 slots)", "  slot 0: DIAMOND x2 'Buy'", "  slot 26: PAPER x1 'Info'"), type("chat Steve /MENU"));
        // With only a slot given, the expected defaults are the title Titre Menu, 9 slots and one
        // STONE named Displayname.
        assertEquals(List.of("Steve opens 'Titre Menu' (9 slots)", "  slot 1: STONE x1 'Displayname'"), type("chat Steve /bare"));
        assertEquals(List.of("Steve runs: other"), type("chat Steve /other"));
    }

    @Test
    void matrixFillsConsecutiveSlots() throws IOException {
        write("GUI/m.yml", """
            command-open-gui: /m
            matrice:
              lines: [ab, -a]
              items:
                a: {material: PAPER, amount: 1, displayname: A}
                b: {material: BOOK, amount: 3, displayname: B}
            """);
        // Each character of a matrix line takes the next slot: "ab" fills 0 and 1, then "-a"
        // leaves 2 empty and puts a in 3.
        assertEquals(List.of("Steve opens 'Titre Menu' (9 slots)", "  slot 0: PAPER x1 'A'", "  slot 1: BOOK x3 'B'", "  slot 3: PAPER x1 'A'"), type("chat Steve /m"));
    }

    @Test
    void templateIsLaidUnderTheMenuItems() throws IOException {
        write("Template/frame.yml", """
            matrice: {lines: [xx], items: {x: {material: BARRIER, amount: 1, displayname: X}}}
            items: {t: {slot: 3, material: BOOK, displayname: T}}
            """);
        write("GUI/t.yml", "command-open-gui: /t\ntemplate: frame\nitems: {own: {slot: 2, material: PAPER, displayname: Own}}\n");
        write("GUI/u.yml", "command-open-gui: /u\ntemplate: none\nitems: {own: {slot: 1}}\n");
        // The template's matrix fills slots 0 and 1 with X and its item T takes slot 2; the menu's
        // own item at YAML slot 2 then replaces the X in slot 1.
        assertEquals(List.of("Steve opens 'Titre Menu' (9 slots)", "  slot 0: BARRIER x1 'X'", "  slot 1: PAPER x1 'Own'", "  slot 2: BOOK x1 'T'"), type("chat Steve /t"));
        // A template name with no file is expected to be skipped, not to break the menu.
        assertEquals(List.of("Steve opens 'Titre Menu' (9 slots)", "  slot 0: STONE x1 'Displayname'"), type("chat Steve /u"));
    }

    @Test
    void menuItemsAreProtected() throws IOException {
        write("GUI/guard.yml", "command-open-gui: /guard\ntitle: Guard\nitems: {x: {slot: 1}}\n");
        write("GUI/untitled.yml", "command-open-gui: /untitled\nitems: {x: {slot: 1}}\n");
        type("chat Steve /guard");
        // Clicks in the menu are cancelled even on an empty slot such as 5, clicks in the player's
        // own inventory are not, and a menu with the default title is guarded too.
        assertEquals(List.of("click cancelled"), type("click Steve 0"));
        assertEquals(List.of("click cancelled"), type("click Steve 5"));
        assertEquals(List.of("click not cancelled"), type("click Steve own"));
        type("chat Steve /untitled");
        assertEquals(List.of("click cancelled"), type("click Steve 0"));
    }

    @Test
    void consoleCommandsRunWithPlaceholders() throws IOException {
        write("GUI/menu.yml", MENU);
        type("chat Alex /menu");
        // %player_name% becomes the clicker's name, the commands run in their listed order, and
        // the click is still cancelled afterwards.
        assertEquals(List.of("CONSOLE runs: give Alex diamond", "CONSOLE runs: say hi", "click cancelled"), type("click Alex 0"));
    }

    @Test
    void playerCommandsRunAsPlayer() throws IOException {
        write("GUI/menu.yml", MENU);
        type("chat Alex /menu");
        assertEquals(List.of("Alex runs: spawn", "Alex runs: home", "click cancelled"), type("click Alex 1"));
    }

    @Test
    void openGuiOpensNamedMenu() throws IOException {
        write("GUI/menu.yml", MENU);
        write("GUI/shop.yml", "title: Shop\nitems: {x: {slot: 1, material: PAPER, displayname: P}}\n");
        type("chat Steve /menu");
        // A menu with no file only cancels the click and opens nothing.
        assertEquals(List.of("click cancelled"), type("click Steve 3"));
        // shop.yml has no command, yet open-gui finds it by its file name.
        assertEquals(List.of("Steve opens 'Shop' (9 slots)", "  slot 0: PAPER x1 'P'", "click cancelled"), type("click Steve 2"));
    }

    @Test
    void closeGuiClosesMenu() throws IOException {
        write("GUI/menu.yml", MENU);
        type("chat Steve /menu");
        assertEquals(List.of("Steve closes 'Menu'", "click cancelled"), type("click Steve 4"));
    }
}
