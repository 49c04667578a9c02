// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public MultiPlayerGameMode gameMode;

    public static Minecraft getInstance() { return INSTANCE; }

    // the GUI of an 854x480 window at scale 2
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public SoundManager getSoundManager() { return new SoundManager(); }
    public ItemModelResolver getItemModelResolver() { return new ItemModelResolver(); }
    /**
     * Runs the task at once; the game may queue it for its client thread.
     */
    public void execute(Runnable task) { task.run(); }
}
