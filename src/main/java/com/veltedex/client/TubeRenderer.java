/*
 * Draws the pneumatic tube block in two ways. In inventories it is a single centred box drawn side
 * by side through the Tessellator. In the world it is a central core plus one arm for each side
 * whose bit is set in PneumaticTubeBlock.getConnectionMask. Each piece is given as six coordinates
 * in block-relative units before it is drawn, and the world path finishes by setting the full 0 to
 * 1 box again.
 */
package com.veltedex.client;

import com.veltedex.block.PneumaticTubeBlock;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class TubeRenderer implements ISimpleBlockRenderingHandler {

  @Override
  public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks render) {
    // The inventory shape is 0.5 wide in x and y and runs the full depth in z, from 0 to 1.
    render.setRenderBounds(0.25, 0.25, 0, 0.75, 0.75, 1);
    drawInventoryBox(block, metadata, render);
    render.setRenderBoundsFromBlock(block);
  }

  /** Draws the six inventory-block faces using {@link Tessellator} directly. */
  private static void drawInventoryBox(Block block, int metadata, RenderBlocks renderer) {
    // Each side index 0 to 5 is handled in its own pass wrapped by startDrawingQuads and draw.
    // The first switch passes the unit axis vector for that side: 0 is -y, 1 is +y, 2 is -z, 3 is
    // +z, 4 is -x and the default is +x.
    Tessellator tes = Tessellator.instance;
    for (int side = 0; side < 6; side++) {
      tes.startDrawingQuads();
      switch (side) {
      case 0: tes.setNormal(0f, -1f, 0f); break;
      case 1: tes.setNormal(0f,  1f, 0f); break;
      case 2: tes.setNormal(0f, 0f, -1f); break;
      case 3: tes.setNormal(0f, 0f,  1f); break;
      case 4: tes.setNormal(-1f, 0f, 0f); break;
      default: tes.setNormal(1f, 0f, 0f); break;
      }
      // Faces are drawn offset by -0.5 so the block is centred on the origin.
      switch (side) {
      // Each face call receives what block.getIcon returns for the same side index and the
      // given metadata.
      case 0: renderer.renderFaceYNeg(block, -0.5, -0.5, -0.5, block.getIcon(0, metadata)); break;
      case 1: renderer.renderFaceYPos(block, -0.5, -0.5, -0.5, block.getIcon(1, metadata)); break;
      case 2: renderer.renderFaceZNeg(block, -0.5, -0.5, -0.5, block.getIcon(2, metadata)); break;
      case 3: renderer.renderFaceZPos(block, -0.5, -0.5, -0.5, block.getIcon(3, metadata)); break;
      case 4: renderer.renderFaceXNeg(block, -0.5, -0.5, -0.5, block.getIcon(4, metadata)); break;
      default: renderer.renderFaceXPos(block, -0.5, -0.5, -0.5, block.getIcon(5, metadata)); break;
      }
      tes.draw();
    }
  }

  @Override
  public boolean shouldRender3DInInventory(int modelId) {
    return true;
  }


  @Override
  public int getRenderId() {
    return PneumaticTubeBlock.renderId;
  }

  @Override
  public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks render) {
    // Only PneumaticTubeBlock instances are drawn, and returning false reports that nothing was
    // rendered for this block.
    if (!(block instanceof PneumaticTubeBlock)) {
      return false;
    }

    // getConnectionMask needs a World. When the renderer's blockAccess is not a World, the
    // client world theWorld from Minecraft.getMinecraft() is used instead.
    int cons = PneumaticTubeBlock.getConnectionMask(render.blockAccess instanceof World ? (World) render.blockAccess : Minecraft.getMinecraft().theWorld, x, y, z);

    // The core is the centre cube from 0.25 to 0.75 on every axis and is always drawn.
    render.setRenderBounds(
        0.25, 0.25, 0.25,
        0.75, 0.75, 0.75
    );
    render.renderStandardBlock(block, x, y, z);

    // One arm for each connected side
    if ((cons & 1) != 0) {
      render.setRenderBounds(0.25, 0, 0.25, 0.75, 0.25, 0.75);
      render.renderStandardBlock(block, x, y, z);
    }
    if ((cons & 2) != 0) {
      render.setRenderBounds(0.25, 0.75, 0.25, 0.75, 1, 0.75);
      render.renderStandardBlock(block, x, y, z);
    }
    if ((cons & 4) != 0) {
      render.setRenderBounds(0.25, 0.25, 0, 0.75, 0.75, 0.25);
      render.renderStandardBlock(block, x, y, z);
    }
    if ((cons & 8) != 0) {
      render.setRenderBounds(0.25, 0.25, 0.75, 0.75, 0.75, 1);
      render.renderStandardBlock(block, x, y, z);
    }
    if ((cons & 16) != 0) {
      render.setRenderBounds(0, 0.25, 0.25, 0.25, 0.75, 0.75);
      render.renderStandardBlock(block, x, y, z);
    }
    if ((cons & 32) != 0) {
      render.setRenderBounds(0.75, 0.25, 0.25, 1, 0.75, 0.75);
      render.renderStandardBlock(block, x, y, z);
    }

    // Setting the full 0 to 1 box leaves the passed-in RenderBlocks with a full cube rather than
    // the last arm's box for whatever uses it next.
    render.setRenderBounds(0, 0, 0, 1, 1, 1);

    return true;
  }

}
