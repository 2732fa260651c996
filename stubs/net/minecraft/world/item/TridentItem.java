// Stand-in.
package net.minecraft.world.item;

public class TridentItem extends Item {}
