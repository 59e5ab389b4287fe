/*
 * Defines a single Forge common config spec in a static initializer, split into a like_like
 * section holding a list of enchantment IDs and a spawns section holding one bounded integer
 * weight per mob. Each field is a handle whose get() returns the loaded value. The spawn modifier
 * reads the weight handles each time it modifies a biome.
 */
package pelvinex;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class PelviNexConfig {
    /**
     * This is the built spec, assigned last in the static block once every value has been defined
     * on the builder.
     */
    public static final ForgeConfigSpec COMMON_SPEC;

    // Like-Like enchantment immunity
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> LIKE_LIKE_IMMUNE_ENCHANTMENTS;

    // Spawn weights
    public static final ForgeConfigSpec.IntValue TEKTITE_SPAWN_WEIGHT;
    public static final ForgeConfigSpec.IntValue DEKU_BABA_SPAWN_WEIGHT;
    public static final ForgeConfigSpec.IntValue DEKU_SCRUB_SPAWN_WEIGHT;
    public static final ForgeConfigSpec.IntValue CAVE_DODONGO_SPAWN_WEIGHT;
    public static final ForgeConfigSpec.IntValue LIKE_LIKE_SPAWN_WEIGHT;
    public static final ForgeConfigSpec.IntValue REDEAD_SPAWN_WEIGHT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // --- Like-Like ---
        builder.push("like_like");

        // The validator accepts any String, so IDs are not checked against the enchantment
        // registry here. The full key is like_like.immuneEnchantments, and its default holds the
        // one entry minecraft:binding_curse.
        LIKE_LIKE_IMMUNE_ENCHANTMENTS = builder
                .comment(
                    "Enchantment IDs that make items immune to Like-Like consumption.",
                    "Loyalty is always immune and does not need to be listed here.",
                    "Format: \"modid:enchantment_name\" (e.g., \"minecraft:mending\")"
                )
                .defineList("immuneEnchantments",
                        List.of("minecraft:binding_curse"),
                        obj -> obj instanceof String);

        // Each push must be matched by a pop before build, or later values land inside the wrong
        // section.
        builder.pop();

        // --- Spawn Rates ---
        builder.comment(
                "Spawn weights for each mob. Set to 0 to disable natural spawning.",
                "Higher values = more common. For reference, vanilla Zombies are ~100."
        ).push("spawns");

        // Each weight is an integer in the range 0 to 1000 under the spawns section, for example
        // spawns.caveDodongo with default 10. A value of 0 makes the spawn modifier skip that mob.
        CAVE_DODONGO_SPAWN_WEIGHT = builder
                .comment("Cave Dodongo spawn weight (all biomes, underground only)")
                .defineInRange("caveDodongo", 10, 0, 1000);

        DEKU_BABA_SPAWN_WEIGHT = builder
                .comment("Deku Baba spawn weight (forest biomes)")
                .defineInRange("dekuBaba", 95, 0, 1000);

        DEKU_SCRUB_SPAWN_WEIGHT = builder
                .comment("Deku Scrub spawn weight (forest biomes)")
                .defineInRange("dekuScrub", 80, 0, 1000);

        LIKE_LIKE_SPAWN_WEIGHT = builder
                .comment("Like-Like spawn weight (overworld, underground)")
                .defineInRange("likeLike", 30, 0, 1000);

        REDEAD_SPAWN_WEIGHT = builder
                .comment("Redead spawn weight (all biomes)")
                .defineInRange("redead", 75, 0, 1000);

        TEKTITE_SPAWN_WEIGHT = builder
                .comment("Tektite spawn weight (all biomes)")
                .defineInRange("tektite", 90, 0, 1000);

        builder.pop();

        // Building after both sections are popped fixes the key layout that the config file and
        // the handles above use.
        COMMON_SPEC = builder.build();
    }
}
