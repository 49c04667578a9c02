// Stand-in for BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) { super(level, player, hand, stack, hit); }

    @Override public BlockPos getClickedPos() {
        BlockPos hitPos = getHitResult().getBlockPos();
        return getLevel().getBlockState(hitPos).canBeReplaced() ? hitPos : hitPos.relative(getClickedFace());
    }

    // the stand-in's placers don't turn: they look against the clicked face
    public Direction getNearestLookingDirection() { return getClickedFace().getOpposite(); }
}
