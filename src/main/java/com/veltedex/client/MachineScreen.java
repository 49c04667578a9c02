/*
 * Base screen for machine menus: each subclass passes a texture name, and the whole 176x166 panel
 * is blitted from textures/gui/<name>.png in the veltedex namespace.
 */
package com.veltedex.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

// A 176x166 machine screen drawn from textures/gui/<texture>.png
public abstract class MachineScreen<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {
    protected final Identifier texture;

    protected MachineScreen(M menu, Inventory inv, Component title, String texture) {
        super(menu, inv, title, 176, 166);
        this.texture = Identifier.fromNamespaceAndPath("veltedex", "textures/gui/" + texture + ".png");
        // imageHeight - 94 is 72, which puts the Inventory label just above the player inventory
        // rows.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Only the top-left 176x166 region of the 256x256 sheet is drawn here; the alloy furnace
        // screen takes its overlays from the space to the right.
        graphics.blit(RenderPipelines.GUI_TEXTURED, texture, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
    }
}
