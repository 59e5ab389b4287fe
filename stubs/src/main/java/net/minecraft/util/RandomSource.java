// Stand-in for Minecraft RandomSource: a java.util.Random behind the game's names.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        Random random = new Random();
        return new RandomSource() {
            public double m_188500_() { return random.nextDouble(); }
            public float m_188501_() { return random.nextFloat(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public double nextGaussian() { return random.nextGaussian(); }
        };
    }

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);

    double nextGaussian();
}
