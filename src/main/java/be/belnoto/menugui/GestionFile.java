/*
 * Keeps the relative menu and template folder paths, creates any that are missing, and exposes the
 * menu folder to readers.
 */
package be.belnoto.menugui;

import java.io.File;

public class GestionFile {
    private final static File dosGui = new File("plugins/MenuGui/GUI");
    private final static File dosTemplate = new File("plugins/MenuGui/Template");

    public static void setupFile() {
        if(!dosGui.exists()) dosGui.mkdir();
        if(!dosTemplate.exists()) dosTemplate.mkdir();
    }

    public static File getDosGui() { return dosGui; }


}
