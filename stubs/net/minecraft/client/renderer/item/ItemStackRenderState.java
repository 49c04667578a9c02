// Stands in for Minecraft's ItemStackRenderState: the item model to draw; draws nothing.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.Item;

public class ItemStackRenderState {
    Item item;

    // host: the item whose model this state holds
    public Item getModelIdentity() {
        return item;
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
    }
}
