/*
 * Rolls random loot when a monster dies, tags each stack with a rarity and bonus stats in its item
 * tag, and later reads those tags back. onMobDrops writes a "Rarity" string and a coloured name.
 * For any tier above NORMAL it also writes a "DiabloStats" compound holding only the stats that
 * came out above zero. onAttributeModify turns those stored integers into additive attribute
 * modifiers when the item sits in a fitting slot, and onTooltip lists them under the item. The
 * handlers share only the tag keys and the fixed UUIDs, so their call order does not matter.
 */
package com.example.diabloloot.event;

import com.example.diabloloot.Config;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "diabloloot", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MobDropHandler {
    /**
     * Base ids for the four bonus kinds; forSlot mixes each with a slot name, so changing one
     * changes every modifier id built from it.
     */
    private static final UUID HEALTH_UUID = UUID.fromString("6a047d1b-8c85-4bd0-b3b3-84061a525164");
    private static final UUID DAMAGE_UUID = UUID.fromString("49e1eeb8-9ba5-4f48-a006-25cb9a548c26");
    private static final UUID ARMOR_UUID = UUID.fromString("f420e6e7-fa66-41f2-95b0-3773e3c631a9");
    private static final UUID SPEED_UUID = UUID.fromString("d6dbab2d-eb3b-4861-abeb-61be2db54070");

    /**
     * Builds a name-based UUID from the base id's text plus the slot name, so one stat gets one
     * fixed id per slot: Damage in MAINHAND and Damage in OFFHAND never share an id.
     */
    private static UUID forSlot(UUID id, EquipmentSlot slot) { return UUID.nameUUIDFromBytes((id + slot.name()).getBytes()); }

    @SubscribeEvent
    public static void onMobDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        // Leaves the drop list untouched for any entity that is not a Monster, or when the level
        // check holds.
        if (level.m_5776_() || !(entity instanceof Monster)) return;

        Random random = new Random();
        int dropChance = Config.DROP_CHANCE_PERCENT.get();
        // Passes when the roll 0..99 is below the percent, so 25 lets rolls 0..24 through; 0 or
        // less never drops, 100 or more always does.
        if (random.nextInt(100) >= dropChance) return;

        List<Item> lootPool = Config.resolvedLootPool;
        if (lootPool == null || lootPool.isEmpty()) return;

        int maxCount = Config.MAX_DROP_COUNT.get();
        // Gives 1..maxCount stacks; MAX_DROP_COUNT must be at least 1 because nextInt needs a
        // positive bound.
        int dropCount = random.nextInt(maxCount) + 1;

        for (int i = 0; i < dropCount; i++) {
            Item selectedItem = lootPool.get(random.nextInt(lootPool.size()));
            ItemStack lootStack = new ItemStack(selectedItem);

            CompoundTag tag = lootStack.m_41784_();
            int roll = random.nextInt(100);
            String rarityName;
            ChatFormatting color;
            int featureCount;

            // One roll 0..99 picks the tier: 0 is the top tier (1%), 1-5 LEGENDARY (5%), 6-15 EPIC
            // (10%), 16-39 RARE (24%), 40-69 COMMON (30%) and 70-99 NORMAL (30%).
            if (roll < 1) { rarityName = "D\u0130V\u0130NE"; color = ChatFormatting.RED; featureCount = 12; }
            else if (roll < 6) { rarityName = "LEGENDARY"; color = ChatFormatting.GOLD; featureCount = 9; }
            else if (roll < 16) { rarityName = "EP\u0130C"; color = ChatFormatting.DARK_PURPLE; featureCount = 6; }
            else if (roll < 40) { rarityName = "RARE"; color = ChatFormatting.BLUE; featureCount = 4; }
            else if (roll < 70) { rarityName = "COMMON"; color = ChatFormatting.GREEN; featureCount = 2; }
            else { rarityName = "NORMAL"; color = ChatFormatting.WHITE; featureCount = 0; }

            tag.m_128359_("Rarity", rarityName);
            lootStack.m_41714_(
                    Component.m_237113_(rarityName + " ")
                            .m_130944_(color, ChatFormatting.BOLD)
                            .m_7220_(Component.m_237115_(selectedItem.m_5524_()).m_130940_(color))
            );

            // NORMAL stacks get no DiabloStats at all, so both readers below skip them.
            if (featureCount > 0) {
                CompoundTag diabloStats = new CompoundTag();

                // Items that are neither weapon nor armor still get an empty DiabloStats, which
                // later adds a blank tooltip line but no modifiers.
                boolean isWeapon = selectedItem instanceof TieredItem
                        || selectedItem instanceof BowItem
                        || selectedItem instanceof CrossbowItem
                        || selectedItem instanceof TridentItem;
                boolean isArmor = selectedItem instanceof ArmorItem;

                int bonusHealth = 0, bonusDamage = 0, bonusArmor = 0, bonusSpeed = 0;

                // Each feature is a coin flip between two stats: weapons gain 2..5 damage or 1..2
                // speed, armor gains 4..9 health or 2..4 armor. Example: a RARE sword with 4
                // features might roll damage 3 and 5 and speed 1 and 2, stored as Damage 8 and
                // Speed 3.
                for (int f = 0; f < featureCount; f++) {
                    if (isWeapon) {
                        if (random.nextBoolean()) bonusDamage += random.nextInt(4) + 2;
                        else bonusSpeed += random.nextInt(2) + 1;
                    } else if (isArmor) {
                        if (random.nextBoolean()) bonusHealth += random.nextInt(6) + 4;
                        else bonusArmor += random.nextInt(3) + 2;
                    }
                }

                // Keys are written only when positive, so both readers test for the key rather
                // than its value.
                if (bonusHealth > 0) diabloStats.m_128405_("Health", bonusHealth);
                if (bonusDamage > 0) diabloStats.m_128405_("Damage", bonusDamage);
                if (bonusArmor > 0) diabloStats.m_128405_("Armor", bonusArmor);
                if (bonusSpeed > 0) diabloStats.m_128405_("Speed", bonusSpeed);

                tag.m_128365_("DiabloStats", diabloStats);
            }

            // Places the stack at the dying entity's position, raised by 0.5 on the second
            // coordinate, and adds it to the event's drop list.
            ItemEntity itemEntity = new ItemEntity(level, entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), lootStack);
            event.getDrops().add(itemEntity);
        }
    }

    @SubscribeEvent
    public static void onAttributeModify(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        // The first check has to pass before the tag is read for the DiabloStats key.
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_("DiabloStats")) return;

        CompoundTag stats = stack.m_41783_().m_128469_("DiabloStats");
        EquipmentSlot slot = event.getSlotType();
        Item item = stack.m_41720_();
        boolean isCorrectSlot = false;

        // Armor counts only in the slot its item reports; tiered items and tridents only in the
        // main hand; bows and crossbows in either hand. Any other item never gets modifiers.
        if (item instanceof ArmorItem armorItem) {
            isCorrectSlot = armorItem.m_40402_() == slot;
        } else if (item instanceof TieredItem || item instanceof TridentItem) {
            isCorrectSlot = slot == EquipmentSlot.MAINHAND;
        } else if (item instanceof BowItem || item instanceof CrossbowItem) {
            isCorrectSlot = (slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND);
        }

        if (!isCorrectSlot) return;

        // Each modifier uses ADDITION with the stored integer as its amount and a per-slot id from
        // forSlot; speed is scaled, so Speed 3 adds 0.45.
        if (stats.m_128441_("Health")) event.addModifier(Attributes.f_22276_, new AttributeModifier(forSlot(HEALTH_UUID, slot), "Diablo Health", stats.m_128451_("Health"), AttributeModifier.Operation.ADDITION));
        if (stats.m_128441_("Damage")) event.addModifier(Attributes.f_22281_, new AttributeModifier(forSlot(DAMAGE_UUID, slot), "Diablo Damage", stats.m_128451_("Damage"), AttributeModifier.Operation.ADDITION));
        if (stats.m_128441_("Armor")) event.addModifier(Attributes.f_22284_, new AttributeModifier(forSlot(ARMOR_UUID, slot), "Diablo Armor", stats.m_128451_("Armor"), AttributeModifier.Operation.ADDITION));
        // Each speed point adds 0.15 attack speed
        if (stats.m_128441_("Speed")) event.addModifier(Attributes.f_22283_, new AttributeModifier(forSlot(SPEED_UUID, slot), "Diablo Speed", stats.m_128451_("Speed") * 0.15d, AttributeModifier.Operation.ADDITION));
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_("DiabloStats")) return;

        CompoundTag stats = stack.m_41783_().m_128469_("DiabloStats");
        // A blank line separates these stats from the rest of the tooltip; it is added whenever
        // DiabloStats exists, even when the compound is empty.
        event.getToolTip().add(Component.m_237113_(""));

        // Shows the stored integers as they are, so Speed 3 reads "+3 Attack speed" while the
        // modifier adds 0.45.
        if (stats.m_128441_("Damage")) event.getToolTip().add(Component.m_237113_("+" + stats.m_128451_("Damage") + " Extra Damage").m_130940_(ChatFormatting.DARK_RED));
        if (stats.m_128441_("Speed")) event.getToolTip().add(Component.m_237113_("+" + stats.m_128451_("Speed") + " Attack speed").m_130940_(ChatFormatting.YELLOW));
        if (stats.m_128441_("Health")) event.getToolTip().add(Component.m_237113_("+" + stats.m_128451_("Health") + " Maximum Health").m_130940_(ChatFormatting.RED));
        if (stats.m_128441_("Armor")) event.getToolTip().add(Component.m_237113_("+" + stats.m_128451_("Armor") + " Extra Armor").m_130940_(ChatFormatting.BLUE));
    }
}
