// Stand-in for Minecraft Component: a line of text; the stand-in keeps only its formatting.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent();
    }
}
