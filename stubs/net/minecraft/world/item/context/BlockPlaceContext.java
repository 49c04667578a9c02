// Stand-in for Minecraft's BlockPlaceContext: where a block is being placed, and how the placer looks.
package net.minecraft.world.item.context;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
    }

    @Override
    public BlockPos getClickedPos() {
        BlockPos hitPos = getHitResult().getBlockPos();
        return getLevel().getBlockState(hitPos).canBeReplaced() ? hitPos : hitPos.relative(getClickedFace());
    }

    /** The direction the placer looks along most; without a placer, against the clicked face. */
    public Direction getNearestLookingDirection() {
        Player p = getPlayer();
        if (p == null) return getClickedFace().getOpposite();
        double yaw = Math.toRadians(p.getYRot()), pitch = Math.toRadians(p.getXRot());
        return Direction.getApproximateNearest(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch),
                Math.cos(yaw) * Math.cos(pitch));
    }
}
