// Stand-in.
package net.minecraftforge.event;

import java.util.Map;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public record ItemAttributeModifierEvent(ItemStack getItemStack, EquipmentSlot getSlotType, Map<Attributes, AttributeModifier> modifiers) {
    /**
     * Replaces an earlier modifier, whereas Forge's multimap keeps both.
     */
    public void addModifier(Attributes attribute, AttributeModifier modifier) { modifiers.put(attribute, modifier); }
}
