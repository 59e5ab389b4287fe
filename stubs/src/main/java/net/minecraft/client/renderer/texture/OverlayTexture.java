// Stand-in for Minecraft OverlayTexture: the packed overlay coordinate for "no hurt or white flash".
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // u 0, v 10 packed as u | v << 16
    public static final int f_118083_ = 10 << 16;
}
