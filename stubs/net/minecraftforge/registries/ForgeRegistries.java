// Stand-in.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry ITEMS = new Registry();

    public static class Registry extends HashMap<ResourceLocation, Item> {
        /**
         * Null when absent; Forge's item registry returns air.
         */
        public Item getValue(ResourceLocation name) { return get(name); }
    }
}
