package com.veltedex.api;

import com.veltedex.tube.ITubeConnectable;
import com.veltedex.tube.TubeItem;
import com.veltedex.tube.TubeLib;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class VelteDexApi {

    /** Mod id. */
    public static final String MOD_ID = "veltedex";

    private VelteDexApi() { }

    /** Un bloc est-il un connecteur de tube. */
    public static boolean isTubeConnectable(Level level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof ITubeConnectable;
    }

    /** Le tube connectable en `pos` accepte-t-il de se connecter sur la face `side` ? */
    public static boolean canConnect(Level level, BlockPos pos, Direction side) {
        return TubeLib.canConnect(level, pos, side);
    }

    /** Injecte un stack dans le réseau de tubes comme si une machine à sa portée l'avait émis. */
    public static boolean injectItem(Level level, BlockPos sourcePos, Direction toward, ItemStack stack) {
        return injectItem(level, sourcePos, toward, stack, null);
    }

    /** Comme {@link #injectItem(Level, BlockPos, Direction, ItemStack)} mais en marquant le stack
     *  d'une teinte {@link DyeColor} (ou {@code null} pour l'incolore). */
    public static boolean injectItem(Level level, BlockPos sourcePos, Direction toward, ItemStack stack, @Nullable DyeColor paint) {
        if (level.isClientSide() || stack.isEmpty()) return false;
        BlockPos tubePos = sourcePos.relative(toward);
        Direction enterSide = toward.getOpposite();
        TubeItem ti = new TubeItem(enterSide.ordinal(), stack.copy());
        ti.color = paintValue(paint);
        return TubeLib.addToTubeRoute(level, ti, sourcePos, tubePos, enterSide);
    }

    /** Encode un {@link DyeColor} ({@code null} = incolore) dans le champ {@code color} d'un TubeItem. */
    public static byte paintValue(@Nullable DyeColor color) {
        return color == null ? 0 : (byte) (color.getId() + 1);
    }
}
