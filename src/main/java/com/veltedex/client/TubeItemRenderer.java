/*
 * Draws the items travelling through a tube block entity as small item models. Each frame,
 * extractRenderState reads the tube's flow contents and stores, per non-empty item, its
 * interpolated position inside the block, a yaw turning it toward the camera and a resolved item
 * model; submit then draws only from that stored state. The two methods share nothing but the
 * TubeRenderState passed between them.
 */
package com.veltedex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.veltedex.blockentity.PneumaticTubeBlockEntity;
import com.veltedex.tube.TubeItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.Vec3;

/**
 * Renders items travelling inside a pneumatic tube as 3D item models
 * sliding along the tube axis between the tube center and their side.
 */
public class TubeItemRenderer<T extends PneumaticTubeBlockEntity> implements BlockEntityRenderer<T, TubeItemRenderer.TubeRenderState> {

    /**
     * The provider context is not needed; the renderer keeps no fields.
     */
    public TubeItemRenderer(BlockEntityRendererProvider.Context context) {
    }

    /** One travelling item's pose and item-render state, carried by the frame's render state. */
    static class Entry {
        final ItemStackRenderState itemState = new ItemStackRenderState();
        double x;
        double y;
        double z;
        float yaw;
    }

    /** Per-frame render state: the travelling items to draw. */
    public static class TubeRenderState extends BlockEntityRenderState {
        final List<Entry> items = new ArrayList<>();
    }

    @Override
    public TubeRenderState createRenderState() {
        return new TubeRenderState();
    }

    @Override
    public void extractRenderState(T be, TubeRenderState state, float partialTick, Vec3 cameraPos,
                                   ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        BlockEntityRenderer.super.extractRenderState(be, state, partialTick, cameraPos, crumblingOverlay);
        // The state object is reused between frames, so old entries are dropped before refilling.
        state.items.clear();
        ItemModelResolver resolver = Minecraft.getInstance().getItemModelResolver();

        for (TubeItem ti : be.getTubeFlow().contents) {
            if (ti.item.isEmpty()) continue;
            Entry entry = new Entry();

            // progress along the axis: 128 units = half the block from center to side
            double x = 0.5, y = 0.5, z = 0.5;
            // Items with a negative side stay at the block center.
            if (ti.side >= 0) {
                float progress = ti.lastProgress + (ti.progress - ti.lastProgress) * partialTick;
                // Progress is interpolated between ticks and scaled so 128 becomes half a block:
                // last 32, now 64, partial tick 0.5 gives 48 and a distance of 0.1875 from the
                // center.
                double dist = progress / 128.0 * 0.5;
                // Unscheduled items count distance down from the side instead, so with the same
                // numbers they sit 0.3125 from the center and move inward as progress grows.
                if (!ti.scheduled)
                    dist = 0.5 - dist;
                Direction dir = Direction.from3DDataValue(ti.side);
                x += dir.getStepX() * dist;
                y += dir.getStepY() * dist;
                z += dir.getStepZ() * dist;
            }
            entry.x = x;
            entry.y = y;
            entry.z = z;

            // face the camera
            double wx = be.getBlockPos().getX() + x;
            double wz = be.getBlockPos().getZ() + z;
            // atan2 of the horizontal offset from item to camera gives the yaw around the vertical
            // axis that turns the item toward the camera.
            entry.yaw = (float) Math.toDegrees(Math.atan2(cameraPos.x - wx, cameraPos.z - wz));

            // The model is resolved here, during extraction, so submit needs no access to the
            // block entity.
            resolver.updateForTopItem(entry.itemState, ti.item, ItemDisplayContext.FIXED, be.getLevel(), null, 0);
            state.items.add(entry);
        }
    }

    @Override
    public void submit(TubeRenderState state, PoseStack poseStack, SubmitNodeCollector collector,
                       CameraRenderState cameraState) {
        for (Entry entry : state.items) {
            poseStack.pushPose();
            poseStack.translate(entry.x, entry.y, entry.z);
            poseStack.mulPose(Axis.YP.rotationDegrees(entry.yaw));
            // Items are drawn at 0.35 scale, lit with the lightCoords the default extraction
            // stored in the state.
            poseStack.scale(0.35F, 0.35F, 0.35F);
            entry.itemState.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
    }
}
