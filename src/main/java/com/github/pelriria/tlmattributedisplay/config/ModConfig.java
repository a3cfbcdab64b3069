/*
 * Declares the mod's two Forge config specs, one client and one common, each paired with a holder
 * whose fields are the typed values. The static block builds both pairs when the class loads, so
 * CLIENT and COMMON exist before init is called. init then registers each spec with the current
 * mod loading context under its own fixed file name, and the values are read from those files.
 */
package com.github.pelriria.tlmattributedisplay.config;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

public final class ModConfig {
    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final Client CLIENT;

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // configure runs the holder's constructor against the builder and returns both the holder
        // and the spec built from the entries that constructor defined.
        Pair<Client, ForgeConfigSpec> clientPair = new ForgeConfigSpec.Builder().configure(Client::new);
        CLIENT = clientPair.getLeft();
        CLIENT_SPEC = clientPair.getRight();

        Pair<Common, ForgeConfigSpec> commonPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = commonPair.getLeft();
        COMMON_SPEC = commonPair.getRight();
    }

    private ModConfig() {
    }

    public static void init() {
        ModLoadingContext context = ModLoadingContext.get();
        // Client values go into the client-type file and common values into the common-type file,
        // so each holder is read from its own file.
        context.registerConfig(net.minecraftforge.fml.config.ModConfig.Type.CLIENT, CLIENT_SPEC, "tlm_atrribute_display-client.toml");
        context.registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, COMMON_SPEC, "tlm_atrribute_display-common.toml");
    }

    public static final class Client {
        public final ForgeConfigSpec.IntValue attributeLinePerPage;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> favoriteAttributes;

        private Client(ForgeConfigSpec.Builder builder) {
            // The range is 1 to 7 and the default is 7, so by default a page shows the most lines
            // the config allows; Forge corrects out-of-range values on load.
            this.attributeLinePerPage = builder
                    .comment("Number of maid attribute lines shown on one page.")
                    .defineInRange("attributeLinePerPage", 7, 1, 7);
            // The list may be empty and defaults to an empty list via List::of; an element is
            // accepted only if it is a String that also parses as a ResourceLocation.
            this.favoriteAttributes = builder
                    .comment("Favorited maid attributes stored as registry ids.")
                    .defineListAllowEmpty(
                            List.of("favoriteAttributes"),
                            List::of,
                            value -> value instanceof String id && isValidResourceLocation(id)
                    );
        }

        /**
         * Validates by constructing a ResourceLocation and catching any RuntimeException it
         * throws, so an id with characters the constructor rejects, such as a space, returns
         * false.
         */
        private static boolean isValidResourceLocation(String id) {
            try {
                new ResourceLocation(id);
                return true;
            } catch (RuntimeException ignored) {
                return false;
            }
        }
    }

    public static final class Common {
        public final ForgeConfigSpec.BooleanValue generateAllAttributes;
        public final ForgeConfigSpec.BooleanValue generateAllAttributesHideUnchanged;

        /**
         * Both flags default to false; in MaidAttributeDisplayConfig.get the second is consulted
         * only when the first is true.
         */
        private Common(ForgeConfigSpec.Builder builder) {
            this.generateAllAttributes = builder
                    .comment("Show all registered attributes owned by the maid, not only the default curated list.")
                    .define("generateAllAttributes", false);
            this.generateAllAttributesHideUnchanged = builder
                    .comment("When generateAllAttributes is enabled, hide attributes that still match their default values and have no modifiers.")
                    .define("generateAllAttributesHideUnchanged", false);
        }
    }
}
