// Stand-in for Fabric's BlockApiLookup: providers by block entity type.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;

public final class BlockApiLookup<A, C> {
    private final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, A>> providers = new HashMap<>();

    public void registerForBlockEntity(BiFunction<BlockEntity, C, A> provider, BlockEntityType<?>... types) {
        for (BlockEntityType<?> type : types) providers.put(type, provider);
    }

    public A find(Level level, BlockPos pos, C context) {
        BlockEntity be = level.getBlockEntity(pos);
        // Only block entity providers are consulted; Fabric's lookup also tries block and fallback
        // providers.
        BiFunction<BlockEntity, C, A> provider = be == null ? null : providers.get(be.getType());
        return provider == null ? null : provider.apply(be, context);
    }
}
