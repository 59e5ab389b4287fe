// Stand-in for Minecraft SoundSource: the sound categories the mod names.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE, PLAYERS
}
