// Stand-in for InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS, FAIL;

    public boolean consumesAction() { return this == SUCCESS; }
}
