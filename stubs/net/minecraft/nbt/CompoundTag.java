// Stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Unlike Minecraft's tag, this is a plain HashMap.
 */
public class CompoundTag extends HashMap<String, Object> {
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }
    public void m_128365_(String key, CompoundTag value) { put(key, value); }
    public boolean m_128441_(String key) { return containsKey(key); }
    public int m_128451_(String key) { return (int) get(key); }
    public CompoundTag m_128469_(String key) { return (CompoundTag) get(key); }
}
