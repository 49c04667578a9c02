// Stand-in for Minecraft's PlacementInfo: how the recipe book places a recipe (never, here).
package net.minecraft.world.item.crafting;

public final class PlacementInfo {
    public static final PlacementInfo NOT_PLACEABLE = new PlacementInfo();
}
