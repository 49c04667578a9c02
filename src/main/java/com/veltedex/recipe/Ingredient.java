/*
 * Recipe ingredients are predicates over item stacks, built either from explicit stacks or from an
 * Ore Dictionary name. Both factories reject empty stacks through Stacks.isEmpty before comparing
 * anything.
 */
package com.veltedex.recipe;

import com.veltedex.util.Stacks;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Abstraction of a recipe ingredient that decouples recipe matching from the underlying ingredient system. */
public abstract class Ingredient {

  public abstract boolean apply(ItemStack stack);

  /** Returns an ingredient that matches any of the supplied item stacks (empty stacks never match). */
  public static Ingredient fromStacks(ItemStack... stacks) {
    return new Ingredient() {
      @Override
      public boolean apply(ItemStack stack) {
        if (Stacks.isEmpty(stack)) {
          return false;
        }
        for (ItemStack option : stacks) {
          // An option matches when both give the same getItem result and either the option's
          // getItemDamage value is WILDCARD_VALUE or both getItemDamage values are equal. The
          // stackSize counts are not compared, so a stack of 1 and a stack of 64 match alike.
          if (stack.getItem() == option.getItem() && (option.getItemDamage() == OreDictionary.WILDCARD_VALUE || stack.getItemDamage() == option.getItemDamage())) {
            return true;
          }
        }
        return false;
      }
    };
  }

  /** Returns an ingredient that matches any stack registered under the given Ore Dictionary name. */
  public static Ingredient fromOre(final String oreName) {
    return new Ingredient() {
      @Override
      public boolean apply(ItemStack stack) {
        if (Stacks.isEmpty(stack)) {
          return false;
        }
        // The ore list is looked up on every apply call rather than captured at creation, so ores
        // registered after the ingredient is built are still matched. itemMatches is called with
        // strict set to false.
        List<ItemStack> ores = OreDictionary.getOres(oreName);
        for (ItemStack option : ores) {
          if (OreDictionary.itemMatches(option, stack, false)) {
            return true;
          }
        }
        return false;
      }
    };
  }
}
