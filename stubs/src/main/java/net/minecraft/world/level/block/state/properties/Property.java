// Stand-in for Minecraft Property: a named block-state property.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public abstract boolean isValid(T value);

    @Override
    public String toString() { return name; }
}
