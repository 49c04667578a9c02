package com.veltedex.menu;

import com.veltedex.blockentity.DeployerBlockEntity;
import com.veltedex.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class DeployerMenu extends MachineMenu {

    public DeployerMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, blockEntity(playerInv, pos, DeployerBlockEntity.class));
    }

    public DeployerMenu(int id, Inventory playerInv, DeployerBlockEntity deployer) {
        super(ModMenus.DEPLOYER, id, deployer);
        // Deployer grid: 3 x 3 at GUI coords (62, 17)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                this.addSlot(new Slot(deployer, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }
        addPlayerInventory(playerInv, 8, 84);
    }
}
