// Stand-in for BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
    /**
     * Both arguments are ignored, whereas Minecraft keeps them.
     */
    public BlockEntityType(Factory<? extends T> factory, Set<Block> validBlocks) {}

    public interface Factory<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
