/*
 * Holds a 3x3 crafting pattern and exposes it to automation through a one-slot item handler.
 * Reading that slot previews the recipe output. Inserting spreads matching items over the pattern
 * slots. Extracting crafts one result. Crafting takes one item from each used slot, or from an
 * adjacent non-tube inventory when the slot would drop below the amount it must keep. Every taken
 * item is recorded so it can be put back if the craft fails or is only a preview. The class also
 * serves as a nine-slot Container and menu for players, and it saves the grid with the block.
 */
package com.veltedex.blockentity;

import com.veltedex.inventory.IItemHandler;
import com.veltedex.inventory.ItemHandlerHelper;
import com.veltedex.inventory.ItemHandlerProvider;
import com.veltedex.menu.AutoCraftingTableMenu;
import com.veltedex.registry.ModBlockEntities;
import com.veltedex.tube.ITubeConnectable;
import com.veltedex.tube.MachineLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;

public class AutoCraftingTableBlockEntity extends BlockEntity implements ItemHandlerProvider, Container, MenuProvider {
    /**
     * The same handler serves every side; the side argument is ignored.
     */
    @Override public IItemHandler getItemHandler(Direction side){ return handler; }

    /**
     * Nine slots in row-major order, so index = row*3 + col; loadAdditional replaces the whole
     * list.
     */
    private NonNullList<ItemStack> grid = NonNullList.withSize(9, ItemStack.EMPTY);
    private final IItemHandler handler = new AutoCraftHandler();

    public AutoCraftingTableBlockEntity(BlockPos p, BlockState s){
        this(ModBlockEntities.AUTO_CRAFTING_TABLE,p,s);
    }

    protected AutoCraftingTableBlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s){
        super(t,p,s);
    }

    /**
     * Works on copies of the grid, so assembling cannot alter the stored stacks. Returns EMPTY
     * when there is no level or no server, which includes the client.
     */
    public ItemStack findRecipe(){
        if (level==null||level.getServer()==null) return ItemStack.EMPTY;
        List<ItemStack> items=new ArrayList<>(9);
        for (int i=0;i<9;i++) items.add(grid.get(i).copy());
        CraftingInput input=CraftingInput.of(3,3,items);
        return level.getServer().getRecipeManager().getRecipeFor(RecipeType.CRAFTING,input,level)
                .map(r->r.value().assemble(input)).orElse(ItemStack.EMPTY);
    }

    public ItemStack craftOne(boolean doRemove, boolean removeRecipe){
        if (level==null||level.isClientSide()) return ItemStack.EMPTY;

        NonNullList<ItemStack> matrixItems=NonNullList.withSize(9,ItemStack.EMPTY);
        List<StackPointer> pointers=new ArrayList<>();
        StackPointer[] byMatrixSlot=new StackPointer[9];
        // With removeRecipe false, a slot holding 1 item pulls from a neighbour instead, while a
        // slot holding 3 gives one and keeps 2.
        int itemsToLeave=removeRecipe?0:1;

        for (int i=0;i<9;i++){
            ItemStack stack=grid.get(i);
            if (stack.isEmpty()) continue;

            StackPointer pointer;
            if (stack.getCount()<=itemsToLeave){
                pointer=takeNearbyItem(stack);
                if (pointer==null){
                    rollback(pointers);
                    // Items already taken from earlier slots have been returned by rollback before
                    // this return.
                    return ItemStack.EMPTY; // Craft impossible faute de stock.
                }
            } else {
                // split removes one item from the grid stack in place; rollback grows it back if
                // needed.
                ItemStack taken=stack.split(1);
                pointer=new StackPointer(null,i,taken);
            }

            pointers.add(pointer);
            byMatrixSlot[i]=pointer;
            // The copy keeps pointer.taken untouched, so rollback returns exactly what was
            // removed.
            matrixItems.set(i,pointer.taken.copy());
        }

        // ofPositioned trims empty rows and columns; top and left record the offset needed to map
        // remainders back to grid slots.
        CraftingInput.Positioned positioned=CraftingInput.ofPositioned(3,3,matrixItems);
        CraftingInput input=positioned.input();
        Optional<RecipeHolder<CraftingRecipe>> recipe=level.getServer().getRecipeManager()
                .getRecipeFor(RecipeType.CRAFTING,input,level);

        if (recipe.isEmpty()){
            rollback(pointers);
            return ItemStack.EMPTY;
        }

        ItemStack result=recipe.get().value().assemble(input);
        // A preview (doRemove false) or an empty result puts every item back but still reports the
        // result.
        if (result.isEmpty()||!doRemove){
            rollback(pointers);
            return result;
        }

        NonNullList<ItemStack> remaining=recipe.get().value().getRemainingItems(input);
        for (int i=0;i<remaining.size();i++){
            ItemStack remainder=remaining.get(i);
            if (remainder.isEmpty()) continue;

            // Example: a one-column recipe in the right column has width 1 and left 2, so
            // remainder i=1 maps to row 1, col 2 and gridIndex 5.
            int row=i/input.width()+positioned.top();
            int col=i%input.width()+positioned.left();
            int gridIndex=row*3+col;
            // Only slots that supplied an ingredient receive a remainder; others are skipped.
            if (gridIndex>=9||byMatrixSlot[gridIndex]==null) continue;
            returnRemainder(byMatrixSlot[gridIndex],remainder);
        }

        setChanged();
        return result;
    }

    /**
     * Scans the six neighbours and skips tubes and other crafting tables. Takes one matching item
     * and returns a pointer to its source slot, or null if none is found.
     */
    private StackPointer takeNearbyItem(ItemStack want){
        for (Direction dir:Direction.values()){
            BlockPos npos=worldPosition.relative(dir);
            BlockEntity nbe=level.getBlockEntity(npos);
            if (nbe==null||nbe instanceof ITubeConnectable||nbe instanceof AutoCraftingTableBlockEntity)
                continue;

            IItemHandler neighbor=MachineLib.getHandler(level,npos,dir.getOpposite());
            if (neighbor==null) continue;

            for (int s=0;s<neighbor.getSlots();s++){
                if (!ItemStack.isSameItemSameComponents(neighbor.getStackInSlot(s),want))
                    continue;
                ItemStack taken=neighbor.extractItem(s,1,false);
                if (taken.isEmpty()) continue;
                // If the extracted stack differs from what the slot showed, it is inserted back
                // into the neighbour and the scan goes on.
                if (ItemStack.isSameItemSameComponents(taken,want))
                    return new StackPointer(neighbor,s,taken);
                ItemHandlerHelper.insertItem(neighbor,taken,false);
            }
        }
        return null;
    }

    /**
     * Returns each taken item to where it came from. Grid items grow back, or refill a slot that
     * split emptied. Neighbour items go to their original slot, then any slot, and whatever is
     * left is dropped at the table.
     */
    private void rollback(List<StackPointer> pointers){
        for (StackPointer p:pointers){
            if (p.handler==null){
                ItemStack current=grid.get(p.index);
                if (current.isEmpty()) grid.set(p.index,p.taken);
                else current.grow(p.taken.getCount());
            } else {
                ItemStack leftover=p.handler.insertItem(p.index,p.taken,false);
                if (!leftover.isEmpty()) leftover=ItemHandlerHelper.insertItem(p.handler,leftover,false);
                if (!leftover.isEmpty()) dropAtSelf(leftover);
            }
        }
    }

    /**
     * A grid remainder goes into an empty slot, or merges when it is the same item and fits within
     * the stack limit. Otherwise it is dropped, as is anything a neighbour cannot take back.
     */
    private void returnRemainder(StackPointer p, ItemStack remainder){
        if (p.handler==null){
            ItemStack current=grid.get(p.index);
            if (current.isEmpty()) grid.set(p.index,remainder);
            else if (ItemStack.isSameItemSameComponents(current,remainder)
                    && current.getCount()+remainder.getCount()<=current.getMaxStackSize())
                current.grow(remainder.getCount());
            else dropAtSelf(remainder);
            return;
        }

        ItemStack leftover=p.handler.insertItem(p.index,remainder,false);
        if (!leftover.isEmpty()) leftover=ItemHandlerHelper.insertItem(p.handler,leftover,false);
        if (!leftover.isEmpty()) dropAtSelf(leftover);
    }

    private void dropAtSelf(ItemStack stack){
        Containers.dropItemStack(level,worldPosition.getX(),worldPosition.getY(),worldPosition.getZ(),stack);
    }

    // Répartit les items un par un vers la case compatible la moins remplie.
    public ItemStack insertBalanced(ItemStack stack, boolean simulate){
        if (stack.isEmpty()) return ItemStack.EMPTY;

        // Only non-empty slots with the same item count as room, so empty slots are never filled
        // and the pattern keeps its shape.
        int space=0;
        for (ItemStack g:grid)
            if (!g.isEmpty()&&ItemStack.isSameItemSameComponents(g,stack))
                space+=g.getMaxStackSize()-g.getCount();

        int toInsert=Math.min(space,stack.getCount());
        // With no room, the caller gets its own stack back, unchanged.
        if (toInsert<=0) return stack;

        if (!simulate){
            // Each item goes to the least-filled slot, and ties go to the lower index because of
            // the strict less-than. Example: slots holding 10 and 12, inserting 3, end at 13 and
            // 12.
            for (int n=0;n<toInsert;n++){
                int minSlot=-1,minCount=Integer.MAX_VALUE;
                for (int i=0;i<9;i++){
                    ItemStack g=grid.get(i);
                    if (!g.isEmpty()&&ItemStack.isSameItemSameComponents(g,stack)
                            &&g.getCount()<g.getMaxStackSize()&&g.getCount()<minCount){
                        minCount=g.getCount();
                        minSlot=i;
                    }
                }
                if (minSlot<0) break;
                grid.get(minSlot).grow(1);
            }
            setChanged();
        }

        // Simulation returns the same leftover a real insert would, because toInsert is computed
        // before the simulate check.
        ItemStack leftover=stack.copy();
        leftover.shrink(toInsert);
        return leftover.isEmpty()?ItemStack.EMPTY:leftover;
    }

    /**
     * A null handler means index is a grid slot; otherwise index is a slot in that neighbour's
     * handler.
     */
    private record StackPointer(IItemHandler handler,int index,ItemStack taken){}

    public class AutoCraftHandler implements IItemHandler {
        @Override public int getSlots(){return 1;}

        @Override @NotNull public ItemStack getStackInSlot(int slot){
            // Nothing is stored here; each read recomputes the recipe result from the grid.
            return findRecipe();
        }

        @Override
        @NotNull public ItemStack insertItem(int slot,@NotNull ItemStack stack,boolean simulate){
            return insertBalanced(stack,simulate);
        }

        @Override @NotNull public ItemStack extractItem(int slot,int amount,boolean simulate){
            if (amount<=0) return ItemStack.EMPTY;
            ItemStack preview=findRecipe();
            // Crafts only when a whole result fits in amount; a recipe yielding 4 with amount 1
            // extracts nothing.
            if (preview.isEmpty()||preview.getCount()>amount) return ItemStack.EMPTY;
            // removeRecipe false keeps at least one of each pattern item in the grid and pulls the
            // rest from neighbours.
            return craftOne(!simulate,false);
        }

        @Override public int getSlotLimit(int slot){return 64;}

        @Override
        public boolean isItemValid(int slot,@NotNull ItemStack stack){
            // Accepts only items already present in the grid, which matches what insertBalanced
            // can place.
            for (ItemStack g:grid)
                if (!g.isEmpty()&&ItemStack.isSameItemSameComponents(g,stack))
                    return true;
            return false;
        }
    }

    @Override public int getContainerSize(){return 9;}

    @Override public boolean isEmpty(){
        for (ItemStack s:grid) if(!s.isEmpty()) return false;
        return true;
    }

    @Override public ItemStack getItem(int slot){return grid.get(slot);}

    @Override public ItemStack removeItem(int slot,int amount){
        return ContainerHelper.removeItem(grid,slot,amount);
    }

    @Override public ItemStack removeItemNoUpdate(int slot){
        return ContainerHelper.takeItem(grid,slot);
    }

    @Override public void setItem(int slot,ItemStack stack){
        grid.set(slot,stack);
        setChanged();
    }

    /**
     * 64.0 is the squared distance, so the player must be within 8 blocks of the block centre.
     */
    @Override public boolean stillValid(Player player){
        return level!=null
                &&level.getBlockEntity(worldPosition)==this
                &&player.distanceToSqr(worldPosition.getX()+0.5,
                worldPosition.getY()+0.5,
                worldPosition.getZ()+0.5)<=64.0;
    }

    @Override public void clearContent(){grid.clear();}

    @Override public Component getDisplayName(){
        return Component.translatable("container.crafting");
    }

    @Override public AbstractContainerMenu createMenu(int id,Inventory inv,Player player){
        return new AutoCraftingTableMenu(id,inv,this);
    }

    @Override
    protected void saveAdditional(ValueOutput tag){
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag,grid);
    }

    @Override
    protected void loadAdditional(ValueInput tag){
        super.loadAdditional(tag);
        // A fresh list ensures slots missing from the saved data load as empty.
        grid=NonNullList.withSize(9,ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag,grid);
    }

    @Override
    public void setRemoved(){
        super.setRemoved();
    }
}
