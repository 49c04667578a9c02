// Stand-in for Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    /**
     * Starts null in this stub, unlike Minecraft, where it starts as the player's own inventory
     * menu.
     */
    public AbstractContainerMenu containerMenu;
    public Player(Level level) { super(level); }
    public Inventory getInventory() { return inventory; }
    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
}
