/*
 * Computes a redstone-carrying tube's power level and makes the tube a weak signal source. Power
 * is stored in the block entity, and a 0..3 POWER state mirrors it for visuals. On placement and
 * on every neighbour change, updatePower recomputes the target. The target is the stronger of two
 * values: the strongest adjacent tube minus one, or the strongest external signal. While external
 * signals are read, the static shouldSignal flag is cleared so tubes report zero to each other.
 */
package com.veltedex.block;

import com.veltedex.blockentity.RedstoneTubeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.redstone.Orientation;

public class RedstoneTubeBlock extends PneumaticTubeBlock {
    public static final IntegerProperty POWER = IntegerProperty.create("power", 0, 3);
    /**
     * Shared by every instance; calculateTargetPower sets it false only inside its try block and
     * restores it in finally.
     */
    private static boolean shouldSignal = true;

    public RedstoneTubeBlock(BlockBehaviour.Properties p){
        super(p, RedstoneTubeBlockEntity::new);
        registerDefaultState(defaultBlockState().setValue(POWER,0));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block,BlockState> b){
        super.createBlockStateDefinition(b);
        b.add(POWER);
    }

    @Override public boolean isSignalSource(BlockState s) { return true; }

    @Override
    public int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction side) {
        // Returns 0 while calculateTargetPower is sampling, so a tube's own output is not counted
        // as an external source.
        if (!shouldSignal) return 0;
        BlockEntity be = l.getBlockEntity(p);
        return be instanceof RedstoneTubeBlockEntity tube ? tube.getPower() : 0;
    }

    /**
     * Always 0, so the tube gives only weak power and never strongly powers the block beside it.
     */
    @Override public int getDirectSignal(BlockState s, BlockGetter l, BlockPos p, Direction side) { return 0; }

    @Override
    public void onPlace(BlockState s, net.minecraft.world.level.Level l, BlockPos p, BlockState old, boolean moved) {
        super.onPlace(s,l,p,old,moved);
        // The old.is(this) check skips the case where setBlock only changed POWER on this same
        // block, avoiding a recompute from that self-update.
        if (!l.isClientSide() && !old.is(this)) updatePower(l,p);
    }

    @Override
    public void neighborChanged(BlockState s, net.minecraft.world.level.Level l, BlockPos p, Block b,
                                Orientation wire, boolean moved) {
        super.neighborChanged(s,l,p,b,wire,moved);
        if (!l.isClientSide()) updatePower(l,p);
    }

    private void updatePower(net.minecraft.world.level.Level l, BlockPos p){
        BlockEntity be = l.getBlockEntity(p);
        if (!(be instanceof RedstoneTubeBlockEntity tube)) return;
        int target = calculateTargetPower(l,p);
        // Returning when power is unchanged stops the chain, because updateNeighborsAt below
        // triggers neighborChanged on adjacent tubes again.
        if (tube.getPower() == target) return;
        tube.setPower(target);
        // Niveau d'éclairage visuel (0..3) dérivé de la puissance 0..15.
        int glow = target==0?0:Math.min(3,(target+4)/5);
        BlockState s = l.getBlockState(p);
        if (s.is(this) && s.getValue(POWER)!=glow) l.setBlock(p,s.setValue(POWER,glow),UPDATE_CLIENTS);
        l.updateNeighborsAt(p,this);
    }

    private static int calculateTargetPower(net.minecraft.world.level.Level l, BlockPos p){
        int wire=0;
        for (Direction dir: Direction.values()){
            BlockPos np=p.relative(dir);
            // Power drops by one per tube, so a neighbour at 15 gives 14 and a neighbour at 0
            // gives -1, which max ignores.
            if (l.getBlockState(np).getBlock() instanceof RedstoneTubeBlock
                    && l.getBlockEntity(np) instanceof RedstoneTubeBlockEntity t)
                wire=Math.max(wire,t.getPower()-1);
        }
        // Coupe le signal propre des tubes pour ne lire que les sources externes.
        int external=0; shouldSignal=false;
        try {
            for (Direction dir: Direction.values()){
                BlockPos np=p.relative(dir);
                if (!(l.getBlockState(np).getBlock() instanceof RedstoneTubeBlock))
                    external=Math.max(external,l.getSignal(np,dir));
            }
        } finally { shouldSignal=true; }
        // External 7 with wire 12 yields 12; the cap keeps the result at 15 or below.
        return Math.min(15,Math.max(external,wire));
    }
}
