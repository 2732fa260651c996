/*
 * Defines three config values on one Forge builder and, whenever the config loads, turns the loot
 * pool's name strings into registered items. Example and the test read these values and
 * resolvedLootPool, which stays null until onLoad first runs.
 */
package com.example.diabloloot;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "diabloloot", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.ConfigValue<Integer> DROP_CHANCE_PERCENT = BUILDER.defineInRange("dropChancePercent", 10, 0, 100);
    public static final ForgeConfigSpec.ConfigValue<Integer> MAX_DROP_COUNT = BUILDER.defineInRange("maxDropCount", 3, 1, 64);
    public static final ForgeConfigSpec.ConfigValue<List<String>> LOOT_POOL = BUILDER.define("lootPool", List.of("minecraft:iron_sword"));
    /**
     * This line must come after every define call, because static fields initialize from top to
     * bottom.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static List<Item> resolvedLootPool;

    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        // Unknown names are filtered out and the remaining names keep their order, so [iron_sword,
        // nothing, bow] gives two items. Stream.toList returns an unmodifiable list.
        resolvedLootPool = LOOT_POOL.get().stream().map(ResourceLocation::new).filter(ForgeRegistries.ITEMS::containsKey).map(ForgeRegistries.ITEMS::getValue).toList();
    }
}
