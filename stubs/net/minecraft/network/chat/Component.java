// Stand-in.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public record Component(String text, List<ChatFormatting> formats) {
    public static Component m_237113_(String text) { return new Component(text, new ArrayList<>()); }
    /**
     * The key stays untranslated text, unlike in the game.
     */
    public static Component m_237115_(String key) { return m_237113_(key); }
    public Component m_130944_(ChatFormatting... more) { formats.addAll(List.of(more)); return this; }
    public Component m_130940_(ChatFormatting format) { return m_130944_(format); }
    public Component m_7220_(Component sibling) { return new Component(text + sibling.text, formats); }
}
