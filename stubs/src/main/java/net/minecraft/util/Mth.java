// Stand-in for Minecraft Mth: the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin and cos; the game reads a sine table.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }

    public static float m_14089_(float v) { return (float) Math.cos(v); }

    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
