/*
 * Maps an integer GUI id and a block position to the matching machine's menu on the server and to
 * a screen on the client. The server path looks up the tile entity at the position and casts it to
 * the block-entity type that id expects. The client path reuses that server factory against the
 * client world and wraps the resulting menu in the paired screen class. Both switches must cover
 * the same ids, each id naming one block-entity, menu and screen triple, or a GUI opens on one
 * side and not the other.
 */
package com.veltedex.network;

import com.veltedex.blockentity.AlloyFurnaceBlockEntity;
import com.veltedex.blockentity.AutoCraftingTableBlockEntity;
import com.veltedex.blockentity.AutoCraftingTableMk2BlockEntity;
import com.veltedex.blockentity.BufferBlockEntity;
import com.veltedex.blockentity.DeployerBlockEntity;
import com.veltedex.blockentity.EjectorBlockEntity;
import com.veltedex.blockentity.FilterBlockEntity;
import com.veltedex.blockentity.ItemDetectorBlockEntity;
import com.veltedex.blockentity.RegulatorBlockEntity;
import com.veltedex.blockentity.RelayBlockEntity;
import com.veltedex.blockentity.RetrieverBlockEntity;
import com.veltedex.blockentity.SortingMachineBlockEntity;
import com.veltedex.client.AlloyFurnaceScreen;
import com.veltedex.client.AutoCraftingTableMk2Screen;
import com.veltedex.client.AutoCraftingTableScreen;
import com.veltedex.client.BufferScreen;
import com.veltedex.client.DeployerScreen;
import com.veltedex.client.EjectorScreen;
import com.veltedex.client.FilterScreen;
import com.veltedex.client.ItemDetectorScreen;
import com.veltedex.client.RegulatorScreen;
import com.veltedex.client.RelayScreen;
import com.veltedex.client.RetrieverScreen;
import com.veltedex.client.SortingMachineScreen;
import com.veltedex.menu.AlloyFurnaceMenu;
import com.veltedex.menu.AutoCraftingTableMenu;
import com.veltedex.menu.AutoCraftingTableMk2Menu;
import com.veltedex.menu.BufferMenu;
import com.veltedex.menu.DeployerMenu;
import com.veltedex.menu.EjectorMenu;
import com.veltedex.menu.FilterMenu;
import com.veltedex.menu.ItemDetectorMenu;
import com.veltedex.menu.RegulatorMenu;
import com.veltedex.menu.RelayMenu;
import com.veltedex.menu.RetrieverMenu;
import com.veltedex.menu.SortingMachineMenu;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Server-side container factory + client-side screen factory, keyed by the
 * GUI_* ids.
 */
public class GuiHandler implements IGuiHandler {

    /**
     * Ids are matched by value in both switches below, so they must stay distinct, and each new
     * GUI needs an unused value plus a case in both methods.
     */
    public static final int GUI_ALLOY_FURNACE = 0;
    public static final int GUI_FILTER = 1;
    public static final int GUI_EJECTOR = 2;
    public static final int GUI_DEPLOYER = 3;
    public static final int GUI_BUFFER = 4;
    public static final int GUI_ITEM_DETECTOR = 5;
    public static final int GUI_RELAY = 6;
    public static final int GUI_RETRIEVER = 7;
    public static final int GUI_REGULATOR = 8;
    public static final int GUI_SORTING_MACHINE = 9;
    public static final int GUI_AUTO_CRAFTING_TABLE = 10;
    public static final int GUI_ACT_MK2 = 11;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Looked up once whatever the id; it is null if no tile entity is at the position, and a
        // cast of null passes null into the menu constructor rather than failing here.
        TileEntity be = world.getTileEntity(new BlockPos(x, y, z));
        switch (id) {
            // Each cast assumes the tile entity at the position is of the type this id names; a
            // tile entity of any other type throws ClassCastException.
            case GUI_ALLOY_FURNACE:
                return new AlloyFurnaceMenu(player.inventory, (AlloyFurnaceBlockEntity) be);
            case GUI_FILTER:
                return new FilterMenu(player.inventory, (FilterBlockEntity) be);
            case GUI_EJECTOR:
                return new EjectorMenu(player.inventory, (EjectorBlockEntity) be);
            case GUI_DEPLOYER:
                return new DeployerMenu(player.inventory, (DeployerBlockEntity) be);
            case GUI_BUFFER:
                return new BufferMenu(player.inventory, (BufferBlockEntity) be);
            case GUI_ITEM_DETECTOR:
                return new ItemDetectorMenu(player.inventory, (ItemDetectorBlockEntity) be);
            case GUI_RELAY:
                return new RelayMenu(player.inventory, (RelayBlockEntity) be);
            case GUI_RETRIEVER:
                return new RetrieverMenu(player.inventory, (RetrieverBlockEntity) be);
            case GUI_REGULATOR:
                return new RegulatorMenu(player.inventory, (RegulatorBlockEntity) be);
            case GUI_SORTING_MACHINE:
                return new SortingMachineMenu(player.inventory, (SortingMachineBlockEntity) be);
            case GUI_AUTO_CRAFTING_TABLE:
                return new AutoCraftingTableMenu(player.inventory, (AutoCraftingTableBlockEntity) be);
            case GUI_ACT_MK2:
                return new AutoCraftingTableMk2Menu(player.inventory, (AutoCraftingTableMk2BlockEntity) be);
            // Unknown ids yield null, which the client method also treats as no GUI.
            default:
                return null;
        }
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Builds the client-side menu through the same factory, so menu construction and the
        // block-entity cast live in one place; here the world argument is the client world, so the
        // tile entity comes from it.
        Object menu = getServerGuiElement(id, player, world, x, y, z);
        // An unknown id stops here, before the second switch.
        if (menu == null) return null;
        // The id picks the screen, and the cast to its menu type holds because the first switch
        // built that exact menu class for the same id; for example id 9 yields a
        // SortingMachineMenu, which is wrapped in a SortingMachineScreen.
        switch (id) {
            case GUI_ALLOY_FURNACE:
                return new AlloyFurnaceScreen((AlloyFurnaceMenu) menu);
            case GUI_FILTER:
                return new FilterScreen((FilterMenu) menu);
            case GUI_EJECTOR:
                return new EjectorScreen((EjectorMenu) menu);
            case GUI_DEPLOYER:
                return new DeployerScreen((DeployerMenu) menu);
            case GUI_BUFFER:
                return new BufferScreen((BufferMenu) menu);
            case GUI_ITEM_DETECTOR:
                return new ItemDetectorScreen((ItemDetectorMenu) menu);
            case GUI_RELAY:
                return new RelayScreen((RelayMenu) menu);
            case GUI_RETRIEVER:
                return new RetrieverScreen((RetrieverMenu) menu);
            case GUI_REGULATOR:
                return new RegulatorScreen((RegulatorMenu) menu);
            case GUI_SORTING_MACHINE:
                return new SortingMachineScreen((SortingMachineMenu) menu);
            case GUI_AUTO_CRAFTING_TABLE:
                return new AutoCraftingTableScreen((AutoCraftingTableMenu) menu);
            case GUI_ACT_MK2:
                return new AutoCraftingTableMk2Screen((AutoCraftingTableMk2Menu) menu);
            // Ids rejected by the first switch have already returned at the null check, so this is
            // reached only if an id has a menu case but no screen case.
            default:
                return null;
        }
    }
}
