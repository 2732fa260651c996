// Stand-in.
package net.minecraft;

/**
 * Holds only nine of Minecraft's formatting constants.
 */
public enum ChatFormatting { WHITE, GREEN, BLUE, DARK_PURPLE, GOLD, RED, DARK_RED, YELLOW, BOLD }
