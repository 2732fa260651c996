// Example: plays the game's part.
package com.example.diabloloot;

import com.example.diabloloot.event.MobDropHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs the mod's handlers outside the game. It registers items and loads config, then builds
 * events by hand, passes them to MobDropHandler and renders the results as text.
 */
public class Example {
    /**
     * args[0] is the drop chance in percent, and the remaining args are item names for the loot
     * pool.
     */
    public static void main(String[] args) {
        start(args);
        for (int i = 1; i <= 5; i++) {
            System.out.println("Monster " + i + ":");
            kill(new Monster(new Level(false))).forEach(System.out::println);
        }
    }

    /**
     * Order matters here. Items enter the registry before onLoad, which keeps only registered
     * names, and the DiabloLoot constructor registers the spec. A repeat call puts new item
     * instances under the same keys. An empty args throws at args[0].
     */
    public static void start(String... args) {
        Map.of("iron_sword", new TieredItem(), "bow", new BowItem(), "iron_chestplate", new ArmorItem(EquipmentSlot.CHEST)).forEach((name, item) -> ForgeRegistries.ITEMS.put(new ResourceLocation("minecraft:" + name), item));
        new DiabloLoot();
        Config.DROP_CHANCE_PERCENT.set(Integer.parseInt(args[0]));
        Config.LOOT_POOL.set(List.of(args).subList(1, args.length));
        Config.onLoad(new ModConfigEvent());
    }

    /**
     * The drop list starts empty, so the result holds only what the handler adds, as one text
     * block per drop.
     */
    public static List<String> kill(LivingEntity entity) {
        LivingDropsEvent event = new LivingDropsEvent(entity, new ArrayList<>());
        MobDropHandler.onMobDrops(event);
        return event.getDrops().stream().map(drop -> describe(drop.stack())).toList();
    }

    /**
     * The text is the name line, then each tooltip line indented four spaces, then one line per
     * modifier in every slot, with the slots in enum order.
     */
    public static String describe(ItemStack stack) {
        StringBuilder s = new StringBuilder("  " + stack.m_41786_().text() + " " + stack.m_41786_().formats());
        ItemTooltipEvent tooltip = new ItemTooltipEvent(stack, new ArrayList<>());
        MobDropHandler.onTooltip(tooltip);
        tooltip.getToolTip().forEach(line -> s.append("\n    " + line.text()));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // A TreeMap sorts modifiers by the Attributes enum's declared order, so f_22276_
            // prints before f_22284_.
            ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(stack, slot, new TreeMap<>());
            MobDropHandler.onAttributeModify(event);
            // %+.2f always prints a sign and two decimals, so 8 prints as +8.00.
            event.modifiers().forEach((attribute, m) -> s.append(String.format("\n    %s: %s %+.2f (%s)", slot, m.name(), m.amount(), attribute)));
        }
        return s.toString();
    }
}
