/*
 * Drives the shared game from Game with text commands, renders the open screen into a GuiGraphics
 * and checks the texts it logged, so each assertion is about what the player reads. One game and
 * one config serve every test, so reset puts the maid and the config back after each test,
 * whatever order the tests run in.
 */
package com.github.pelriria.tlmattributedisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelriria.tlmattributedisplay.client.gui.MaidAttributeEntry;
import com.github.pelriria.tlmattributedisplay.config.ModConfig;
import com.github.pelriria.tlmattributedisplay.data.MaidAttributeDisplayConfig;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * J5 to J9 and J11: the attribute list, groups, rows and pages, tooltip, favorites and widgets of the
 * attribute screen (at left 112, top 52; group buttons at x 200, favorites y 90, groups from y 120).
 */
class AttributeScreenTest {
    private static final String TLM = "touhou_little_maid:maid_";

    @AfterEach
    void reset() {
        // Clears the shoot cooldown modifiers the tooltip test adds, and restores the bases and
        // shift state that tests change; otherwise a later test would read 39.6, not 20.
        Game.MAIN.maid.m_21051_(attribute(TLM + "shoot_cooldown")).m_22122_().clear();
        Game.run("attribute " + TLM + "shoot_cooldown base 20", "attribute minecraft:generic.knockback_resistance base 0",
                "attribute minecraft:generic.max_health base 20", "shift false");
        // Config defaults, 7 lines a page as LoadTest checks, so each test starts alike.
        ModConfig.COMMON.generateAllAttributes.set(false);
        ModConfig.COMMON.generateAllAttributesHideUnchanged.set(false);
        ModConfig.CLIENT.attributeLinePerPage.set(7);
        ModConfig.CLIENT.favoriteAttributes.set(List.of());
    }

    private static Attribute attribute(String id) {
        return ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(id));
    }

    private static List<String> ids() {
        return MaidAttributeDisplayConfig.get(Game.MAIN.maid).stream()
                .map(entry -> ForgeRegistries.ATTRIBUTES.getKey(entry.resolve()).toString()).toList();
    }

    /** Renders the open screen with the mouse at x, y and gives each text drawn, without its position. */
    private static List<String> shown(int x, int y) {
        GuiGraphics graphics = new GuiGraphics(Screen.WIDTH, Screen.HEIGHT);
        Minecraft.m_91087_().screen.render(graphics, x, y, 0);
        // Texts are logged as "x,y text"; cutting at the first space drops only the position, so
        // "12,40 0 Hunger" gives "0 Hunger".
        return graphics.texts.stream().map(text -> text.substring(text.indexOf(' ') + 1)).toList();
    }

    private static String joined(int x, int y) {
        // Joining with | lets a check prove order, as "|a|b" needs b drawn right after a.
        return String.join("|", shown(x, y));
    }

    @Test
    void listIsCuratedByDefaultAndAllWhenGenerateAll() {
        assertEquals(List.of("minecraft:generic.knockback_resistance", TLM + "crossbow_attack_speed", TLM + "gun_attack_speed",
                TLM + "hunger", TLM + "passive_use_shield_tick", TLM + "pickup_range", TLM + "shoot_cooldown",
                TLM + "trident_cooldown", TLM + "use_item_speed"), ids());
        List<MaidAttributeEntry> entries = MaidAttributeDisplayConfig.get(Game.MAIN.maid);
        assertTrue(entries.get(0).usePercent());
        assertFalse(entries.get(1).usePercent());

        ModConfig.COMMON.generateAllAttributes.set(true);
        List<String> all = ids();
        assertTrue(all.contains("forge:swim_speed") && all.contains("minecraft:generic.max_health"));
        // Generate-all lists more than the curated nine, in id order; luck is expected to be
        // absent.
        assertFalse(all.contains("minecraft:generic.luck"));
        assertEquals(all.stream().sorted().toList(), all);

        Game.run("attribute minecraft:generic.max_health base 30");
        ModConfig.COMMON.generateAllAttributesHideUnchanged.set(true);
        // Only max health, raised from 20 to 30, is expected to survive hide-unchanged.
        assertEquals(List.of("minecraft:generic.max_health"), ids());
        ModConfig.COMMON.generateAllAttributes.set(false);
        // Hide-unchanged is still on, yet all nine curated ids return, so it only acts under
        // generate-all.
        assertEquals(9, ids().size());
    }

    @Test
    void groupsByNamespaceWithIconScrollAndFallBack() {
        for (String namespace : List.of("extra_a", "extra_b", "extra_c", "extra_d")) {
            // Each namespace gets an attribute reusing the vanilla armor name key, so its row
            // reads "0 Armor"; extra_a to extra_c get a creative tab for the group icon, and
            // extra_d gets none.
            Attribute extra = new Attribute("attribute.name.generic.armor", 0);
            ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(namespace, "armor"), extra);
            Game.MAIN.maid.addAttribute(extra);
            if (!namespace.equals("extra_d")) {
                BuiltInRegistries.f_279662_.register(new ResourceLocation(namespace, "tab"), new CreativeModeTab(Items.f_42146_.m_7968_()));
            }
        }
        // This key has no translation, so the row is expected to be left out.
        Attribute untranslated = new Attribute("attribute.name.extra_a.none", 5);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("extra_a", "none"), untranslated);
        Game.MAIN.maid.addAttribute(untranslated);

        // The attribute tab covers x 306 to 329 and y 57 to 82 (left 112 + 194, top 52 + 5, 24 by
        // 26), so a click at 310, 60 presses it.
        Game.run("open", "click 310 60");
        assertTrue(shown(0, 0).containsAll(List.of("Minecraft", "0% Knockback Resistance")));
        Game.run("click 200 142");
        assertTrue(shown(0, 0).containsAll(List.of("Touhou Little Maid", "0 Hunger")));

        ModConfig.COMMON.generateAllAttributes.set(true);
        Game.run("open", "click 310 60");
        // extra_a's untranslated attribute is left out.
        assertTrue(joined(0, 0).endsWith("|extra_a|0 Armor"));
        Screen screen = Minecraft.m_91087_().screen;
        // Six groups (extra_d has no icon): four show, so the wheel moves down twice, then no more.
        assertTrue(screen.m_6050_(200, 120, -1) && screen.m_6050_(200, 120, -1));
        assertFalse(screen.m_6050_(200, 120, -1));
        // Groups are expected to start extra_a, extra_b, extra_c, forge, so after two scroll steps
        // y 120 holds extra_c and y 142 holds Forge.
        Game.run("click 200 120");
        assertTrue(shown(0, 0).contains("extra_c"));
        Game.run("click 200 142");
        assertTrue(shown(0, 0).contains("Forge"));

        ModConfig.COMMON.generateAllAttributes.set(false);
        // Forge has nothing in the curated list, so the open screen falls back to Minecraft.
        assertTrue(shown(0, 0).contains("Minecraft"));
    }

    @Test
    void rowsPageByConfigAndShowLiveValues() {
        ModConfig.CLIENT.attributeLinePerPage.set(3);
        Game.run("attribute minecraft:generic.knockback_resistance base 0.25", "open", "click 310 60");
        assertTrue(shown(0, 0).contains("25% Knockback Resistance"));
        // The one curated Minecraft row fits on a 3-line page, so paging widget 1 is hidden.
        assertFalse(Minecraft.m_91087_().screen.m_6702_().get(1).f_93624_);

        // Touhou Little Maid: 8 rows, 3 a page; "<" at 321 and ">" at 343, y 141.
        Game.run("click 200 142");
        // 8 rows at 3 a page make 3 pages; page 1 holds crossbow, gun and hunger, and "<" (widget
        // 1) is inactive.
        assertTrue(joined(0, 0).contains("|1 Crossbow Attack Speed|1 Gun Attack Speed|0 Hunger|1 / 3"));
        assertFalse(Minecraft.m_91087_().screen.m_6702_().get(1).f_93623_);
        Game.run("click 345 143");
        assertTrue(shown(0, 0).contains("0 Passive Shield Ticks"));
        // Wheel down over the rows turns one more page; page 3 holds two rows, and ">" (widget 2)
        // goes inactive.
        Game.run("scroll 250 100 -1");
        assertTrue(joined(0, 0).contains("|20 Trident Cooldown|1 Use Item Speed|3 / 3"));
        assertFalse(Minecraft.m_91087_().screen.m_6702_().get(2).f_93623_);
    }

    @Test
    void tooltipTakesTheValueApart() {
        Game.run("modifier " + TLM + "shoot_cooldown a 4 addition", "modifier " + TLM + "shoot_cooldown b 0.5 multiply_base",
                "modifier " + TLM + "shoot_cooldown c 0.1 multiply_total", "open", "click 310 60", "click 200 142");
        // Shoot Cooldown is the sixth row: y 52 + 45 + 5 x 14.
        List<String> shown = shown(235, 170);
        // Base 20 plus 4 is 24, times 1 + 0.5 is 36, times 1 + 0.1 is 39.6.
        assertTrue(shown.contains("39.6 Shoot Cooldown"));
        assertEquals(List.of("Shoot Cooldown", "Base: 20", "Addition: +4", "Multiply base: +50%", "Multiply total: x1.1",
                "(20 +4) x (1 +0.5) x 1.1 = 39.6", "Hold Shift to list the modifiers"), shown.subList(shown.size() - 7, shown.size()));

        Game.run("shift true");
        shown = shown(235, 170);
        // With shift held, each group line is followed by its modifiers, amount then name, and the
        // hint gives way, so the formula ends the list.
        assertEquals(List.of("Addition: +4", "+4  (a)", "Multiply base: +50%", "+50%  (b)", "Multiply total: x1.1", "x1.1  (c)",
                "(20 +4) x (1 +0.5) x 1.1 = 39.6"), shown.subList(shown.size() - 7, shown.size()));
    }

    @Test
    void favoritesToggleSaveAndPullThePageBack() throws Exception {
        ModConfig.CLIENT.attributeLinePerPage.set(1);
        Game.run("open", "click 310 60", "click 200 92");
        assertTrue(shown(0, 0).contains("No favorites yet"));

        // One row a page: its "+" at 343,96; ">" at 343,113.
        Game.run("click 200 142", "click 345 100", "click 345 115", "click 345 100");
        assertTrue(shown(0, 0).contains("-"));
        // Stored in the order added: crossbow from page 1, then gun after ">" moved to page 2.
        assertEquals(List.of(TLM + "crossbow_attack_speed", TLM + "gun_attack_speed"), ModConfig.CLIENT.favoriteAttributes.get());

        Game.run("click 200 92", "click 345 115");
        assertTrue(shown(0, 0).containsAll(List.of("Favorites", "1 Gun Attack Speed", "2 / 2")));
        Game.run("click 345 100");
        List<String> shown = shown(0, 0);
        // Removing page 2's only favorite leaves one page, so the view is pulled back to page 1
        // with crossbow, and no "1 / 1" is drawn.
        assertTrue(shown.contains("1 Crossbow Attack Speed") && !shown.contains("1 / 1"));
        String file = Files.readString(Game.CONFIG.resolve("tlm_atrribute_display-client.toml"));
        assertTrue(file.contains("favoriteAttributes = [\"" + TLM + "crossbow_attack_speed\"]"), file);
    }

    @Test
    void buttonsDrawTextAndTooltips() {
        Game.run("open", "click 310 60");
        assertTrue(shown(345, 100).containsAll(List.of("+", "Add to favorites")));
        assertTrue(shown(205, 125).contains("Minecraft"));
        assertTrue(shown(205, 95).contains("Favorites"));
    }
}
