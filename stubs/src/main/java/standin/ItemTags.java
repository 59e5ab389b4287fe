// Stand-in for the game's tag loading: item tags from data/<ns>/tags/items/<path>.json in every classpath root, stacked as data packs.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags {
    private static final Map<ResourceLocation, Set<Item>> CACHE = new HashMap<>();

    public static synchronized boolean contains(TagKey<Item> tag, Item item) {
        return CACHE.computeIfAbsent(tag.location(), ItemTags::read).contains(item);
    }

    private static Set<Item> read(ResourceLocation id) {
        Set<Item> items = new HashSet<>();
        String path = "data/" + id.getNamespace() + "/tags/items/" + id.getPath() + ".json";
        try {
            for (URL url : Collections.list(ItemTags.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) items.clear();
                    // Only plain item ids are handled, and an unknown id is dropped; vanilla also
                    // reads #tag references and optional entries, and fails a tag that misses a
                    // required id.
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(value.getAsString()));
                        if (item != null) items.add(item);
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return items;
    }
}
