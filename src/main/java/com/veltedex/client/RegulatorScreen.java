/*
 * Client screen for the regulator menu: it draws a paint-color swatch and a mode icon from values
 * the menu exposes. It turns left and right clicks on those two spots into numbered button clicks
 * sent to the server with a click sound, and keeps no state of its own.
 */
package com.veltedex.client;

import com.veltedex.menu.RegulatorMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class RegulatorScreen extends AbstractContainerScreen<RegulatorMenu> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("veltedex", "textures/gui/regulator.png");
    /**
     * Colors for paint indices 1 to 16, looked up as PAINT_COLORS[color - 1]; index 0 means no
     * paint.
     */
    private static final int[] PAINT_COLORS = {
            0xFFFFFF, 0xFF8000, 0xFF00FF, 0x6C83FF, 0xFFFF00, 0x00FF00, 0xFF6480,
            0x535353, 0x939393, 0x00FFFF, 0x8000FF, 0x0000FF, 0x4F2700, 0x008000, 0xFF0000, 0x1F1F1F
    };

    public RegulatorScreen(RegulatorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, 211, 167);
    }

    @Override
    protected void init() {
        super.init();
        this.titleLabelX = 79;
        this.inventoryLabelX = 25;
        this.inventoryLabelY = this.imageHeight - 93;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;

        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0, 0, imageWidth, imageHeight, 256, 256);

        int color = menu.getColor();
        // A painted color fills a 4 by 4 square with the RGB value made opaque by OR-ing
        // 0xFF000000, e.g. color 3 fills with PAINT_COLORS[2]; color 0 instead copies the
        // unpainted swatch from texture column 212.
        if (color > 0)
            graphics.fill(x + 140, y + 60, x + 144, y + 64, 0xFF000000 | PAINT_COLORS[color - 1]);
        else
            graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 140, y + 60, 212, 0, 4, 4, 256, 256);

        // Mode icons are stacked vertically in the texture at u 216, 14 pixels apart, so mode 2
        // reads from v 28.
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 135, y + 19, 216, 14 * menu.getMode(), 14, 14, 256, 256);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x();
        double mouseY = event.y();
        int button = event.button();

        double rx = mouseX - leftPos;
        double ry = mouseY - topPos;
        // Only left (0) and right (1) clicks inside columns 136 to 147 of the GUI are handled: the
        // swatch rows send ids 0 or 1, the mode rows ids 2 or 3.
        if (rx >= 136 && rx <= 147 && (button == 0 || button == 1)) {
            if (ry >= 56 && ry <= 67) {
                sendButton(button == 0 ? 0 : 1);
                return true;
            } else if (ry >= 19 && ry <= 32) {
                sendButton(button == 0 ? 2 : 3);
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    private void sendButton(int id) {
        minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
    }
}
