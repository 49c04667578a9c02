/*
 * Client-side proxy that, during preInit, reserves a render id for the tube block, registers the
 * block renderer that reports that id, and binds a special renderer for tube tile entities.
 */
package com.veltedex.client;

import com.veltedex.CommonProxy;
import com.veltedex.block.PneumaticTubeBlock;
import com.veltedex.blockentity.PneumaticTubeBlockEntity;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

public class ClientProxy extends CommonProxy {

  @Override
  public void preInit() {
    // The id must be stored before registering TubeRenderer, because registerBlockHandler takes
    // the handler's id from its getRenderId, which reads PneumaticTubeBlock.renderId.
    PneumaticTubeBlock.renderId = RenderingRegistry.getNextAvailableRenderId();
    RenderingRegistry.registerBlockHandler(new TubeRenderer());

    ClientRegistry.bindTileEntitySpecialRenderer(PneumaticTubeBlockEntity.class, new TubeItemRenderer<>(null));
  }
}
