// Stand-in for DataFixerUpper Codec: decodes a value from data JSON (the loader decodes biome modifiers with it).
package com.mojang.serialization;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement input);

    /** A codec for a value with no fields: any input decodes to a new value from the supplier. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return input -> value.get();
    }
}
