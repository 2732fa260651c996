/*
 * Mod entry point whose constructor registers Config's spec as the mod's common config.
 */
package com.example.diabloloot;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("diabloloot")
public class DiabloLoot {
    public DiabloLoot() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
