/*
 * Draws the alloy furnace's flame and progress arrow over the shared background, sized from the
 * menu's burn and cook ratios.
 */
package com.veltedex.client;

import com.veltedex.menu.AlloyFurnaceMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AlloyFurnaceScreen extends MachineScreen<AlloyFurnaceMenu> {
    public AlloyFurnaceScreen(AlloyFurnaceMenu menu, Inventory inv, Component title) { super(menu, inv, title, "alloy_furnace"); }

    // Flame (176, 0) over the fuel slot, arrow (176, 14) in JEI's click area
    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        // Flame height is burnTime * 14 / burnTotal; 800 of 1600 ticks gives 7, drawn from texture
        // row 7 at y 43, so the flame sinks from the top down as fuel burns.
        int flame = menu.getBurnLeft(14);
        if (flame > 0)
            graphics.blit(RenderPipelines.GUI_TEXTURED, texture, leftPos + 22, topPos + 50 - flame, 176, 14 - flame, 14, flame, 256, 256);
        graphics.blit(RenderPipelines.GUI_TEXTURED, texture, leftPos + 97, topPos + 34, 176, 14, menu.getCookProgress(24), 17, 256, 256);
    }
}
