/*
 * Tests the mod through Example. Before each test, start sets a 100 percent drop chance and a pool
 * of three known item names plus one unknown name. The tests cover config registration and pool
 * order, drop counts and contents, the cases that must drop nothing, and how stats render as exact
 * text.
 */
package com.example.diabloloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DiabloLootTest {
    @BeforeEach
    void start() {
        Example.start("100", "minecraft:iron_sword", "minecraft:nothing", "minecraft:bow", "minecraft:iron_chestplate");
    }

    /**
     * index follows the resolved pool: 0 is the sword, 1 the bow and 2 the chestplate. The stats
     * are stored in a compound under DiabloStats.
     */
    static String describe(int index, Map<String, Integer> stats) {
        ItemStack stack = new ItemStack(Config.resolvedLootPool.get(index));
        CompoundTag tag = new CompoundTag();
        tag.putAll(stats);
        stack.m_41784_().m_128365_("DiabloStats", tag);
        return Example.describe(stack);
    }

    @Test
    void startRegistersConfigAndLoadsKnownNamesInOrder() {
        assertTrue(ModLoadingContext.get().containsValue(Config.SPEC));
        // substring(15) strips the 15-character prefix "item.minecraft." from each description id.
        assertEquals(List.of("iron_sword", "bow", "iron_chestplate"), Config.resolvedLootPool.stream().map(item -> item.m_5524_().substring(15)).toList());
    }

    @Test
    void monstersDropLootOfTheirKind() {
        Monster monster = new Monster(new Level(false));
        for (int n = 0; n < 100; n++) {
            List<String> drops = Example.kill(monster);
            assertTrue(drops.size() >= 1 && drops.size() <= Config.MAX_DROP_COUNT.get());
            // Each drop must show exactly one of NORMAL or a plus sign. A chestplate may not
            // mention damage or speed, and any other item may not mention health or armor. (?s)
            // lets the pattern match across lines.
            drops.forEach(drop -> assertTrue(drop.contains("NORMAL") != drop.contains("+") && !drop.matches(drop.contains("chestplate") ? "(?s).*(Damage|peed).*" : "(?s).*(Health|Armor).*")));
        }
        assertTrue(Example.kill(() -> new Level(false)).isEmpty());
        assertTrue(Example.kill(new Monster(new Level(true))).isEmpty());
        // Each call to start replaces the config. Neither a zero chance nor a pool whose only name
        // is unknown may yield any drops.
        Example.start("0", "minecraft:bow");
        assertTrue(Example.kill(monster).isEmpty());
        Example.start("100", "minecraft:nothing");
        assertTrue(Example.kill(monster).isEmpty());
    }

    @Test
    void statsBecomeTooltipLinesAndModifiersInTheItemsSlot() {
        String armor = "  item.minecraft.iron_chestplate []\n    \n    +8 Maximum Health\n    +3 Extra Armor\n    CHEST: Diablo Health +8.00 (f_22276_)\n    CHEST: Diablo Armor +3.00 (f_22284_)";
        assertEquals(armor, describe(2, Map.of("Health", 8, "Armor", 3)));
        // A Speed stat of 3 must show as +0.45. The bow gets it in both hands and the sword in the
        // main hand only.
        String speed = "speed\n    MAINHAND: Diablo Speed +0.45 (f_22283_)";
        assertTrue(describe(1, Map.of("Speed", 3)).endsWith(speed + "\n    OFFHAND: Diablo Speed +0.45 (f_22283_)"));
        assertTrue(describe(0, Map.of("Speed", 3)).endsWith(speed));
    }
}
