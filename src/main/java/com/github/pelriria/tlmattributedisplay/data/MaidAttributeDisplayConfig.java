/*
 * Builds the list of attribute rows shown for a maid. get walks every registered attribute, keeps
 * those the maid returns an instance for, filters them by the two common config flags and the
 * curated METADATA keys, and attaches each row's percent flag and intrinsic value. The rows are
 * then sorted by two parts of their registry key. The config is read on every call, so a flag
 * change shows up in the next list built.
 */
package com.github.pelriria.tlmattributedisplay.data;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.pelriria.tlmattributedisplay.client.gui.MaidAttributeEntry;
import com.github.pelriria.tlmattributedisplay.config.ModConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.registries.ForgeRegistries;

public final class MaidAttributeDisplayConfig {
    /**
     * Keys are registry ids in "namespace:path" form and make the curated list. Any attribute not
     * listed here falls back to `EntryMeta.DEFAULT`. Only knockback resistance is shown as a percentage.
     */
    private static final Map<String, EntryMeta> METADATA = Map.ofEntries(
            Map.entry("minecraft:generic.knockback_resistance", new EntryMeta(true, 0.0D)),
            Map.entry("touhou_little_maid:maid_use_item_speed", new EntryMeta(false, 0.0D)),
            Map.entry("touhou_little_maid:maid_crossbow_attack_speed", new EntryMeta(false, 0.0D)),
            Map.entry("touhou_little_maid:maid_gun_attack_speed", new EntryMeta(false, 0.0D)),
            Map.entry("touhou_little_maid:maid_shoot_cooldown", new EntryMeta(false, 0.0D)),
            Map.entry("touhou_little_maid:maid_trident_cooldown", new EntryMeta(false, 0.0D)),
            Map.entry("touhou_little_maid:maid_pickup_range", new EntryMeta(false, 0.0D)),
            Map.entry("touhou_little_maid:maid_passive_use_shield_tick", new EntryMeta(false, 0.0D)),
            Map.entry("touhou_little_maid:maid_hunger", new EntryMeta(false, 0.0D))
    );

    private MaidAttributeDisplayConfig() {
    }

    /**
     * Returns a new list on each call; it is empty when no attribute passes the filters.
     */
    public static List<MaidAttributeEntry> get(EntityMaid maid) {
        List<MaidAttributeEntry> entries = new ArrayList<>();
        boolean generateAll = ModConfig.COMMON.generateAllAttributes.get();

        for (Attribute attribute : ForgeRegistries.ATTRIBUTES.getValues()) {
            ResourceLocation key = ForgeRegistries.ATTRIBUTES.getKey(attribute);
            if (key == null) {
                continue;
            }

            // Attributes for which the maid returns a null instance are skipped before any
            // filtering.
            AttributeInstance instance = maid.m_21051_(attribute);
            if (instance == null) {
                continue;
            }
            // Without generateAllAttributes only the curated attributes (the keys of METADATA) are
            // listed; with it, all of them, less the unchanged ones when generateAllAttributesHideUnchanged is on.
            if (!generateAll && !METADATA.containsKey(key.toString())) {
                continue;
            }
            // The hide-unchanged flag matters only in generate-all mode; with generateAll off,
            // curated attributes are listed even when unchanged.
            if (generateAll && ModConfig.COMMON.generateAllAttributesHideUnchanged.get() && isUnchanged(instance, attribute)) {
                continue;
            }

            // Curated keys get their own metadata, while extra attributes listed in generate-all
            // mode fall back to DEFAULT, which is not a percentage and has intrinsic 0.
            EntryMeta meta = METADATA.getOrDefault(key.toString(), EntryMeta.DEFAULT);
            entries.add(new MaidAttributeEntry(() -> attribute, meta.usePercent(), 0, meta.intrinsic()));
        }

        // Registry iteration order is not relied on: rows are ordered by the key's m_135827_
        // string, then by its m_135815_ string, and a null key maps to "", which sorts first. For
        // example, two keys sharing the same first string are ordered by the second string alone.
        entries.sort(
                Comparator.comparing((MaidAttributeEntry entry) -> {
                            ResourceLocation key = ForgeRegistries.ATTRIBUTES.getKey(entry.resolve());
                            return key == null ? "" : key.m_135827_();
                        })
                        .thenComparing(entry -> {
                            ResourceLocation key = ForgeRegistries.ATTRIBUTES.getKey(entry.resolve());
                            return key == null ? "" : key.m_135815_();
                        })
        );

        return entries;
    }

    /**
     * An attribute counts as unchanged only when m_22122_() is empty and Mth.m_14033_ accepts the
     * pair of values. Both doubles are narrowed to float first, so differences finer than float
     * precision are lost before that comparison.
     */
    private static boolean isUnchanged(AttributeInstance instance, Attribute attribute) {
        return instance.m_22122_().isEmpty()
                && Mth.m_14033_((float) instance.m_22115_(), (float) attribute.m_22082_());
    }

    /**
     * Per-attribute display settings; DEFAULT holds the same values as every curated entry except
     * knockback resistance.
     */
    private record EntryMeta(boolean usePercent, double intrinsic) {
        private static final EntryMeta DEFAULT = new EntryMeta(false, 0.0D);
    }
}
