/*
 * Client screen for the sorting machine menu, drawn from the mode, column and color values the
 * menu exposes: a column highlight in modes 0 and 1, eight paint swatches, a mode icon and, in
 * mode 4 only, a default-color swatch. Clicks on the mode button, the swatches or the default
 * swatch become numbered button clicks sent to the server with a click sound.
 */
package com.veltedex.client;

import com.veltedex.menu.SortingMachineMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class SortingMachineScreen extends AbstractContainerScreen<SortingMachineMenu> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("veltedex", "textures/gui/sorting_machine.png");
    /**
     * Paint colors for indices 1 to 16; index 0 draws the unpainted swatch from the texture
     * instead.
     */
    private static final int[] PAINT_COLORS = {
            0xFFFFFF, 0xFF8000, 0xFF00FF, 0x6C83FF, 0xFFFF00, 0x00FF00, 0xFF6480,
            0x535353, 0x939393, 0x00FFFF, 0x8000FF, 0x0000FF, 0x4F2700, 0x008000, 0xFF0000, 0x1F1F1F
    };

    public SortingMachineScreen(SortingMachineMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, 176, 222);
        this.titleLabelX = 50;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;

        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0, 0, imageWidth, imageHeight, 256, 256);

        int mode = menu.getMode();
        // Modes below 2 highlight one 20 by 92 column; column c starts 24 + 18c pixels in, e.g.
        // column 2 at 60.
        if (mode < 2)
            graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 24 + 18 * menu.getColumn(), y + 16, 176, 0, 20, 92, 256, 256);

        // Eight swatches 18 pixels apart, each filled opaque with PAINT_COLORS[color - 1] or, for
        // 0, the texture's blank swatch at (187, 92).
        for (int n = 0; n < 8; n++) {
            int color = menu.getColor(n);
            if (color > 0)
                graphics.fill(x + 32 + n * 18, y + 114, x + 36 + n * 18, y + 118, 0xFF000000 | PAINT_COLORS[color - 1]);
            else
                graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 32 + n * 18, y + 114, 187, 92, 4, 4, 256, 256);
        }

        // Mode icons sit 14 pixels apart vertically at texture column 196, indexed by mode.
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 7, y + 91, 196, 14 * mode, 14, 14, 256, 256);

        if (mode == 4) {
            graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 7, y + 109, 27, 109, 14, 14, 256, 256);
            int defColor = menu.getDefColor();
            if (defColor > 0)
                graphics.fill(x + 12, y + 114, x + 16, y + 118, 0xFF000000 | PAINT_COLORS[defColor - 1]);
            else
                graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 12, y + 114, 187, 92, 4, 4, 256, 256);
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x();
        double mouseY = event.y();
        int button = event.button();

        double rx = mouseX - leftPos;
        double ry = mouseY - topPos;
        if (button == 0 || button == 1) {
            if (rx >= 7 && rx <= 21 && ry >= 91 && ry <= 105) {
                sendButton(button == 0 ? 0 : 1);
                return true;
            }
            if (ry >= 110 && ry <= 121) {
                // Swatch n accepts x from 28 + 18n to 39 + 18n; left clicks send 10 + n and right
                // clicks 20 + n, so a right click at x 85 hits n = 3 and sends 23.
                for (int n = 0; n < 8; n++)
                    if (rx >= 28 + n * 18 && rx <= 39 + n * 18) {
                        sendButton((button == 0 ? 10 : 20) + n);
                        return true;
                    }
                // The default swatch only responds while mode 4 shows it, sending 30 or 31.
                if (menu.getMode() == 4 && rx >= 7 && rx <= 21) {
                    sendButton(button == 0 ? 30 : 31);
                    return true;
                }
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    private void sendButton(int id) {
        minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
    }
}
