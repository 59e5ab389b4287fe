// Stand-in for Minecraft ChatFormatting: text colours and styles.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, ITALIC
}
