// Stand-in for ContainerLevelAccess.
package net.minecraft.world.inventory;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public interface ContainerLevelAccess {
    <T> T evaluate(BiFunction<Level, BlockPos, T> action, T defaultValue);

    static ContainerLevelAccess create(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            public <T> T evaluate(BiFunction<Level, BlockPos, T> action, T defaultValue) { return action.apply(level, pos); }
        };
    }
}
