// Stand-in for Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraft.world.level.block.state.*;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5f, 6f)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().strength(2f, 6f)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5f)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1f, 3600000f)));
    public static final Block FIRE = register("fire", new Block(Properties.of().replaceable()));
    public static final Block NETHER_PORTAL = register("nether_portal", new Block(Properties.of().strength(-1f)));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of().strength(2.5f)));
    /**
     * Only getSignal is overridden, so isSignalSource stays false here, unlike Minecraft's
     * redstone block, which reports itself as a source.
     */
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of().strength(5f, 6f)) {
        @Override protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 15; }
    });

    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block); }

    static final class ChestBlock extends Block implements EntityBlock {
        ChestBlock(Properties p) { super(p); }
        @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
    }
}
