// Stand-in for Minecraft IntegerProperty: an integer property within a range.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    private final int min, max;

    public IntegerProperty(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean isValid(Integer value) { return value >= min && value <= max; }
}
